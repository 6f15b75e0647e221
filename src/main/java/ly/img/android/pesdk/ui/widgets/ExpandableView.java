/*
 * Shows or hides itself by animating its layout height, and starts out GONE. expand measures the
 * content height, grows from 1 px to it over 500 ms with a bounce interpolator, and ends at
 * WRAP_CONTENT. collapse shrinks from the current measured height and sets GONE on the final
 * frame. Each step goes through setHeight, which requests layout again on the whole subtree.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class ExpandableView extends RelativeLayout {
    public ExpandableView(Context context) {
        this(context, null, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        // Posted so it runs after construction, when layout params exist; setHeight reads
        // getLayoutParams.
        post(new Runnable() {
            @Override
            public void run() {
                setHeight(1);
            }
        });
    }

    public void expand() {
        measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final int targetHeight = getMeasuredHeight();
        setHeight(1);
        setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view follows later content
                // changes; before that, a target of 300 at time 0.5 gives 150.
                setHeight(interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT : (int) (targetHeight
                        * interpolatedTime));
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new BounceInterpolator());
        a.setDuration(500);
        startAnimation(a);
    }

    public void collapse() {
        final int initialHeight = getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (interpolatedTime == 1) {
                    setVisibility(GONE);
                } else {
                    setHeight(initialHeight - (int) (initialHeight * interpolatedTime));
                }

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new BounceInterpolator());
        a.setDuration(500);
        startAnimation(a);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A height of 0 is stored as 1 px, so setHeight never sets a zero height.
        layoutParams.height = height == 0 ? 1 : height;
        setLayoutParams(layoutParams);
        requestLayout(this);
    }

    /**
     * Depth first: every descendant requests layout before the view itself does.
     */
    private void requestLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                requestLayout(child);
            }
        }
        view.requestLayout();
    }
}
