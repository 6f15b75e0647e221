/*
 * Binds a ColorItem to a small swatch. The item's colour fills colorView as its background, the
 * name is used only as the content description, and the selected state goes to contentHolder. A
 * click on contentHolder dispatches selection and then the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.text_design.R;

/**
 * A small colour swatch without a label, for the colour row of the text design tool.
 */
@Keep
public class SmallColorViewHolder extends DataSourceListAdapter.DataSourceViewHolder<ColorItem, Void> implements View.OnClickListener {
    @NonNull
    public final View contentHolder;
    @NonNull
    private final View colorView;

    @Keep
    public SmallColorViewHolder(@NonNull View itemView) {
        super(itemView);
        // Neither view is null-checked, so the layout must contain both ids or binding throws.
        contentHolder = itemView.findViewById(R.id.contentHolder);
        colorView = itemView.findViewById(R.id.colorView);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected void bindData(@NonNull ColorItem item) {
        itemView.setContentDescription(item.getName());
        // getData returns the colour object, whose int colour becomes the swatch background.
        colorView.setBackgroundColor(item.getData().getColor());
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
