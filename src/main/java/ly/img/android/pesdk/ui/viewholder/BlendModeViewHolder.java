/*
 * Shows a blend-mode item as a label and marks the selected entry by scaling its whole row to full
 * size, while unselected rows stay shrunk. A click on the content holder reports the selection
 * first and then the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

@Keep
public class BlendModeViewHolder extends DataSourceListAdapter.DataSourceViewHolder<AbstractItem, Void> implements View.OnClickListener {
    /**
     * Float division gives about 0.778; both scales are public static and not final, so changing
     * one affects every holder.
     */
    public static float DESELECTED_SCALE_VALUE = 70/90.f;
    public static float SELECTED_SCALE_VALUE = 1;

    public final View contentHolder;
    @Nullable
    private final TextView textView;

    @Keep
    public BlendModeViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.label);
        contentHolder = itemView.findViewById(R.id.contentHolder);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected void bindData(@NonNull AbstractItem item) {
        itemView.setContentDescription(item.getName());
        if (textView != null) {
            textView.setText(item.getName());
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);

        // Scaling itemView on both axes keeps the row's proportions: a selected row gets 1 and any
        // other row about 0.778.
        float scale = selected ? SELECTED_SCALE_VALUE : DESELECTED_SCALE_VALUE;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }
}
