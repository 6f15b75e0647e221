/*
 * Slides the children of this container vertically between an open offset of 0 and a closed offset
 * that leaves only the thumb child inside its bounds. A touch that lands in the thumb's band
 * starts a drag that moves the offset with the finger, clamped to those two positions, and
 * releasing animates to one of them. The offset lives in a private field: setTranslationY copies
 * it to every child, so the container stays still while its content moves. open and close animate
 * the "translationY" property, so every animation frame also goes through that override.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ly.img.android.pesdk.backend.views.abstracts.ImgLyUIRelativeContainer;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public class DraggableExpandView extends ImgLyUIRelativeContainer {
    /**
     * The offset when the drag began; move events add finger travel to it, and release reads it to
     * pick a direction.
     */
    private float inStartY = 0;
    private View thumbView;
    private Animator currentAnimation = null;

    private float translationY = 0;

    public DraggableExpandView(Context context) {
        this(context, null, 0);
    }

    public DraggableExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first child carrying draggerThumb is kept; thumbRange dereferences it, so touch
        // handling needs that child to have been added.
        if (thumbView == null) {
            thumbView = findViewById(R.id.draggerThumb);
        }
    }

    public void close() {
        close(false);
    }

    /**
     * An instant close still runs as an animation, over 10 ms instead of 400, so it goes through
     * setTranslationY like any other close.
     */
    public void close(boolean instant) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        getTranslationY(),
                        getClosePos()
                )
        );
        animatorSet.setDuration(instant ? 10 : 400);
        animatorSet.start();
    }

    public void open() {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        getTranslationY(),
                        getOpenPos()
                )
        );
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Deprecated
    public float[] thumpRange() {
        return thumbRange();
    }

    /**
     * The thumb's bounds, shifted by the current offset and widened by 10 density units on each
     * side; at density 2, a thumb from 100 to 140 at offset 300 gives 380 to 460.
     */
    public float[] thumbRange() {
        return new float[]{
                translationY + thumbView.getTop() - uiDensity * 10,
                translationY + thumbView.getBottom() + uiDensity * 10
        };
    }


    public boolean inInteractionMode = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TransformedMotionEvent tEvent = TransformedMotionEvent.obtain(event);
        if (tEvent.isCheckpoint()) {
            float[] xy = tEvent.getPosition(0);
            float[] thumbRange = thumbRange();

            if (xy[1] < thumbRange[0] || xy[1] > thumbRange[1]) {
                inInteractionMode = false;
                return super.onTouchEvent(event);
            }

            inInteractionMode = true;
            inStartY = getTranslationY();
            return true;
        } else if (tEvent.isRelease()) {
            inInteractionMode = false;
            // The snap follows the offset where the drag started, not where it ended: a start
            // offset above half the measured height opens, otherwise it closes.
            if (inStartY > getMeasuredHeight() / 2) {
                open();
            } else {
                close();
            }
            return true;
        } else if (inInteractionMode) {
            TransformedMotionEvent.TransformDiff transformDiff = tEvent.getTransformDifference();
            // With height 800 and a 60 px thumb, the clamp turns y = -50 into 0 and y = 900 into
            // 740.
            float y = inStartY + transformDiff.yDiff;
            transformDiff.recycle();
            setTranslationY(Math.min(
                    Math.max(getOpenPos(), y),
                    getClosePos()
            ));
            return true;
        }
        tEvent.recycle();
        return super.onTouchEvent(event);
    }

    private float getClosePos() {
        return getMeasuredHeight() - (thumbView != null ? thumbView.getMeasuredHeight() : 0);
    }


    private float getOpenPos() {
        return 0;
    }

    @Override
    public float getTranslationY() {
        return translationY;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setTranslationY(translationY);
        }
    }
}
