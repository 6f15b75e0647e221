/*
 * Shows a color item as a label and a swatch filled with the item's ColorAsset color, plus an
 * option icon that is visible only while the item is selected. The label, swatch and icon are
 * optional in the layout and are skipped when missing. The content holder is required because its
 * click listener is set unconditionally. Clicks report the selection and then the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

@Keep
public class ColorViewHolder extends DataSourceListAdapter.DataSourceViewHolder<ColorItem, Void> implements View.OnClickListener {
    public final View contentHolder;
    @Nullable
    private final View itemOptionIcon;
    @Nullable
    private final TextView textView;
    @Nullable
    private final View colorView;

    @Keep
    public ColorViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.label);
        colorView = itemView.findViewById(R.id.colorView);
        contentHolder = itemView.findViewById(R.id.contentHolder);
        itemOptionIcon = itemView.findViewById(R.id.itemOptionIcon);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected void bindData(@NonNull ColorItem item) {
        // The name also becomes the content description that accessibility services read, even
        // when there is no label view.
        itemView.setContentDescription(item.getName());
        if (textView != null) {
            textView.setText(item.getName());
        }
        if (colorView != null) {
            ColorAsset data = item.getData();
            colorView.setBackgroundColor(data.getColor());
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        if (itemOptionIcon != null) {
            // GONE takes the icon out of the layout instead of only hiding it.
            itemOptionIcon.setVisibility(selected? View.VISIBLE : View.GONE);
        }
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }
}
