/*
 * Binds one text design item to a list cell. The item's name becomes the label text and the cell's
 * content description, and its thumbnail goes into the image view. A tap on the content holder
 * first dispatches the selection and then the item click through the base holder.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

/**
 * Shows a text design with its preview image and name.
 */
@Keep
public class TextDesignViewHolder extends DataSourceListAdapter.DataSourceViewHolder<TextDesignItem, Void> implements View.OnClickListener {
    /**
     * Never null: the constructor calls setOnClickListener on it right away, so a layout without
     * R.id.contentHolder fails with a NullPointerException.
     */
    @NonNull
    public final View contentHolder;
    /**
     * May be missing from the layout, so bindData skips it when null; the same holds for textView.
     */
    @Nullable
    private final ImageSourceView imageView;
    @Nullable
    private final TextView textView;

    @Keep
    public TextDesignViewHolder(@NonNull View itemView) {
        super(itemView);
        contentHolder = itemView.findViewById(R.id.contentHolder);
        imageView = itemView.findViewById(R.id.image);
        textView = itemView.findViewById(R.id.label);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected void bindData(@NonNull TextDesignItem item) {
        // The content description is set even when the layout has no label, so accessibility still
        // gets the name.
        itemView.setContentDescription(item.getName());
        if (textView != null) {
            textView.setText(item.getName());
        }
        if (imageView != null) {
            imageView.setImageSource(item.getThumbnailSource());
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        // Selection is shown on the content holder, the view that also takes the clicks, rather
        // than on itemView.
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // Selection is dispatched before the click.
        dispatchSelection();
        dispatchOnItemClick();
    }
}
