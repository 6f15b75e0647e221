/*
 * Turns a RecyclerView into a vertical grid whose column count follows the available width. The
 * spanSize attribute, read as a pixel dimension, is the column width. GridAutofitLayoutManager
 * divides the padded width by it at layout time and sets the span count. When no positive width is
 * given, columns default to 48dp.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.EmptyAdapter;

public class GridListView extends RecyclerView {
    public GridListView(Context context) {
        this(context, null);
    }

    public GridListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray weThemeAttr = null;
        if (attrs != null) {
            weThemeAttr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridListView, defStyleAttr, 0);
        }
        // -1 marks a missing attribute; checkedColumnWidth replaces any value of 0 or less with
        // 48dp.
        int spanSize = -1;
        if (weThemeAttr != null) {
            spanSize = weThemeAttr.getDimensionPixelSize(R.styleable.GridListView_spanSize, spanSize);
        }

        setHasFixedSize(true);
        setAdapter(new EmptyAdapter());

        LinearLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), spanSize);
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);

        // Without an item animator, adapter changes show up without change animations.
        setItemAnimator(null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * LayoutManager for dynamically calculation of the colSpanSize
     */
    public class GridAutofitLayoutManager extends GridLayoutManager {
        private int columnSize;

        /**
         * Starts true so the first layout with a positive size computes the span count; only a new
         * positive width sets it again.
         */
        private boolean columnSizeChanged = true;

        public GridAutofitLayoutManager(Context context, int columnWidth) {
            super(context, 1);

            /* Initially set spanCount to 1, will be changed automatically later. */
            columnWidth = checkedColumnWidth(context, columnWidth);
            setColumnWidth(columnWidth);
        }

        public void setColumnWidth(int newColumnWidth) {
            // Widths of 0 or less, and the width already in use, are ignored, so the current span
            // count stays.
            if (newColumnWidth > 0 && newColumnWidth != columnSize) {
                columnSize = newColumnWidth;
                columnSizeChanged = true;
            }
        }

        private int checkedColumnWidth(Context context, int columnWidth) {
            if (columnWidth <= 0) {
                /* Set default columnWidth value (48dp here). */
                columnWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics()
                );
            }
            return columnWidth;
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            int width = getWidth();
            int height = getHeight();
            // The count is recomputed only once per column-width change; after the flag clears, a
            // size change on its own keeps the old count.
            if (columnSizeChanged && columnSize > 0 && width > 0 && height > 0) {
                int orientation = getOrientation();
                int widthOrHeight = orientation == GridLayoutManager.VERTICAL
                        ? width - getPaddingRight() - getPaddingLeft()
                        : height - getPaddingTop() - getPaddingBottom();

                // For example, 1080 px wide with 24 px padding on each side and 144 px columns
                // gives 1032 / 144 = 7 spans; a space narrower than one column still gets 1.
                int spanCount = Math.max(1, widthOrHeight / columnSize);
                setSpanCount(spanCount);
                columnSizeChanged = false;
            }
            super.onLayoutChildren(recycler, state);
        }
    }
}
