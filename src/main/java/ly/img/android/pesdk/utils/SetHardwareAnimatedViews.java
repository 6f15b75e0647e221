package ly.img.android.pesdk.utils;

import android.animation.Animator;
import android.view.View;

/**
 * Lets the views render into a hardware layer while an animation runs, which makes animating
 * their alpha and translation cheap; afterwards they get back the layer type they had.
 */
public class SetHardwareAnimatedViews implements Animator.AnimatorListener {

    private final View[] views;
    private final int[] layerTypes;

    public SetHardwareAnimatedViews(View... views) {
        this.views = views;
        // One saved layer type per view, matched by index.
        this.layerTypes = new int[views.length];
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (int i = 0; i < views.length; i++) {
            // The type is saved at each start, so a reused listener restores what the view had
            // before that run.
            layerTypes[i] = views[i].getLayerType();
            views[i].setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = 0; i < views.length; i++) {
            views[i].setLayerType(layerTypes[i], null);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // onAnimationEnd follows and gives the layer types back.
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
