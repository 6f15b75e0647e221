/*
 * Shows a generic item as a label and a thumbnail, bound in two phases. bindData(item) either
 * shows a static thumbnail source at once or hides the image with alpha 0. For items without a
 * static thumbnail, createAsyncData renders a bitmap, and bindData(item, bitmap) sets it and makes
 * it visible. Clicks report the selection and then the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

@Keep
public class DefaultViewHolder extends DataSourceListAdapter.DataSourceViewHolder<AbstractItem, Bitmap> implements View.OnClickListener {
    public final View contentHolder;
    @Nullable
    private final ImageSourceView imageView;
    @Nullable
    private final TextView textView;


    @Keep
    public DefaultViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.label);
        imageView = itemView.findViewById(R.id.image);
        contentHolder = itemView.findViewById(R.id.contentHolder);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected Bitmap createAsyncData(@NonNull AbstractItem item) {
        if(item.hasStaticThumbnail()) {
            // Static thumbnails are set directly in bindData, so no bitmap is rendered here.
            return null;
        } else {
            // The thumbnail edge is 64 scaled by the screen density and rounded; for example, a
            // uiDensity of 2.625 gives Math.round(168.0) = 168 pixels.
            return item.getThumbnailBitmap(Math.round(64 * uiDensity));
        }
    }

    @Override
    protected void bindData(@NonNull AbstractItem item) {
        itemView.setContentDescription(item.getName());
        if(textView != null) { textView.setText(item.getName()); }
        if(imageView != null) {
            if(item.hasStaticThumbnail()) {
                imageView.setAlpha(1f);
                imageView.setImageSource(item.getThumbnailSource());
            } else {
                // Alpha 0 keeps the view's space but hides any image it still shows until the
                // async bitmap arrives.
                imageView.setAlpha(0f);
            }
        }
    }

    @Override
    protected void bindData(@NonNull AbstractItem item, @Nullable Bitmap asyncData) {
        if(imageView != null) {
            imageView.setAlpha(1f);
            imageView.setImageBitmap(asyncData);
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }
}
