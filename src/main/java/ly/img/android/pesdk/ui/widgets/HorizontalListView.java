/*
 * Turns a RecyclerView into a horizontal list for DataSourceListAdapter items and changes how it
 * scrolls. Touches are refused when their time matches the shared ignoredEvent or when they use
 * more than one pointer, and flings run at half horizontal speed. Scrolls started from code use a
 * smooth scroller with fixed timing that either brings an item into view or centers it.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.adapter.EmptyAdapter;

public class HorizontalListView extends RecyclerView {

    /**
     * Event time of a touch event that this view should ignore
     */
    public static long ignoredEvent = -1;

    private int[] viewPosDummy = new int[2];

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdapter(new EmptyAdapter());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(6);

        setLayoutManager(layoutManager);

        setItemAnimator(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // ignoredEvent is static, so the event with that time is refused in every instance, as is
        // any multi-pointer event, before RecyclerView sees it.
        return ignoredEvent != e.getEventTime()
                && e.getPointerCount() == 1
                && super.onTouchEvent(e);
    }


    @Override
    @Deprecated
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    public void setAdapter(DataSourceListAdapter adapter) {
        super.setAdapter(adapter);
    }


    /**
     * center picks a scroller that lines up the item's middle with the list's middle; otherwise
     * the default LinearSmoothScroller placement applies, with only its timing changed.
     */
    public void smoothScrollToPosition(final int position, boolean center) {
        SmoothScroller smoothScroller;

        if (center) {
            smoothScroller = new CenterSmoothScroller(getContext());
        } else {
            smoothScroller = new SmoothScroller(getContext());
        }
        smoothScroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @Override
    public void smoothScrollToPosition(final int position) {
        smoothScrollToPosition(position, false);
    }

    public void scrollItemToVisibleArea(@NonNull DataSourceInterface dsi) {
        scrollItemToVisibleArea(dsi, false);
    }

    public void scrollItemToVisibleArea(
            @NonNull DataSourceInterface dsi,
            boolean center
    ) {
        Adapter adapter = getAdapter();
        if (adapter instanceof DataSourceListAdapter) {
            DataSourceListAdapter dataSourceAdapter = (DataSourceListAdapter) adapter;
            int indexOf = dataSourceAdapter.getPosition(dsi);

            if (center) {
                smoothScrollToPosition(indexOf, true);
            } else {
                // Aims one item past dsi so that the next item also comes into view; index 3 of 10
                // scrolls to 4, and the bound keeps the target at most the item count.
                smoothScrollToPosition(Math.min(indexOf + 1, dataSourceAdapter.getItemCount()), false);
            }
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the horizontal velocity is halved, so 3000 px/s becomes 1500; the vertical velocity
        // passes through unchanged.
        return super.fling((int) (velocityX * 0.5), velocityY);
    }

    private static class CenterSmoothScroller extends SmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(
                int viewStart, int viewEnd,
                int boxStart, int boxEnd,
                int snapPreference
        ) {
            // Gives the shift that puts the view's center on the box center and ignores
            // snapPreference: a box of 0–1000 and a view at 1200–1300 give 500 − 1250 = −750.
            int half = (boxEnd - boxStart) / 2;
            int ishHalf = (viewEnd - viewStart) / 2;

            int target = boxStart + half;
            int is = viewStart + ishHalf;


            return target - is;
        }
    }


    private static class SmoothScroller extends LinearSmoothScroller {
        SmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Every scroll step takes a fixed 60 ms, or 5 ms when under one pixel, rather than a
            // time that grows with distance.
            return dx < 1 ? 5 : 60;
        }
    }
}
