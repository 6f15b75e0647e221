package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.panels.item.SpaceItem;

/**
 * An empty gap in a horizontal list, as wide as its item's size. A {@link SpaceFillItem} takes its
 * weighted share of the width that the other entries on screen leave free; the share is worked
 * out again after each layout of the list.
 */
@Keep
public class SpaceFillViewHolder extends DataSourceListAdapter.DataSourceViewHolder<SpaceItem, Void> implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

    private SpaceItem item;

    @Keep
    public SpaceFillViewHolder(@NonNull View itemView) {
        super(itemView);
        // Registered once per holder. The layout listener itself is added on each attach and
        // removed on each detach.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    protected void bindData(@NonNull SpaceItem item) {
        this.item = item;
        // A plain SpaceItem has a fixed width; only fill items follow the layout.
        if (item instanceof SpaceFillItem) {
            fitFillItem();
        } else {
            setWidth(item.getSize());
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Only attached holders react to layouts; a detached holder stays off the observer.
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Before the first bind item is null, and instanceof is then false, so nothing happens.
        if (item instanceof SpaceFillItem) {
            fitFillItem();
        }
    }

    /**
     * Gives the fill item its share of the list width left by the entries that aren't fill items;
     * the weights of all fill items on screen make up the whole.
     */
    private void fitFillItem() {
        // Until the view sits in a RecyclerView its width is left as it is.
        if (!(itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView listView = (RecyclerView) itemView.getParent();

        // Only the width inside the list's padding is shared out.
        int spaceRemaining = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        int weightSum = 0;
        // Only the entries on screen are counted, not every item of the adapter.
        for (int i = 0, count = listView.getChildCount(); i < count; i++) {
            View child = listView.getChildAt(i);
            RecyclerView.ViewHolder holder = listView.getChildViewHolder(child);
            if (holder instanceof SpaceFillViewHolder && ((SpaceFillViewHolder) holder).item instanceof SpaceFillItem) {
                weightSum += ((SpaceFillItem) ((SpaceFillViewHolder) holder).item).getWeight();
            } else {
                // The cast holds because RecyclerView.LayoutParams extends MarginLayoutParams.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Plain spaces count as fixed entries here, with their margins.
                spaceRemaining -= child.getWidth() + params.leftMargin + params.rightMargin;
            }
        }
        // For example, a width of 1040 inside the padding, fixed entries of 300 and 200, and two
        // fill items of weight 1 pass on 540 and 2. If all weights are 0, the width is left
        // unchanged.
        if (weightSum > 0) {
            ((SpaceFillItem) item).setSpaceRemaining(Math.max(spaceRemaining, 0), weightSum);
            setWidth(item.getSize());
        }
    }

    private void setWidth(int width) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // setLayoutParams requests a new layout, which fires onGlobalLayout again. Skipping an
        // equal width stops that from looping.
        if (params.width != width) {
            params.width = width;
            itemView.setLayoutParams(params);
        }
    }
}
