package ly.img.android.pesdk.ui.utils;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the view visible when a fade animation starts, and invisible when it ends fully faded
 * out, so a hidden view doesn't take touches. A cancelled animation leaves the visibility to the
 * animation that follows it.
 */
public class SetVisibilityAfterAnimation implements Animator.AnimatorListener {

    private final View view;
    private boolean isCanceled = false;

    public SetVisibilityAfterAnimation(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Reset on each start so a listener reused for the next run isn't stuck as cancelled.
        isCanceled = false;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!isCanceled) {
            // The alpha at the end decides: only exactly 0 hides the view, and even 0.01 keeps it
            // visible.
            view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The next onAnimationEnd then leaves the visibility unchanged.
        isCanceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
