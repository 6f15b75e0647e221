package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A slider for an adjustment around a neutral value, e.g. the straighten angle. It tells its
 * {@link AdjustBarChangeListener} about each value the user drags it to; values set by code are
 * not reported.
 */
public class AdjustSlider extends SeekSlider implements SeekSlider.OnSeekBarChangeListener {

    public interface AdjustBarChangeListener {
        /**
         * @param slider   the slider
         * @param value    the new value
         * @param fromUser true when the user moved the slider
         */
        void onProgressChanged(AdjustSlider slider, float value, boolean fromUser);
    }

    private AdjustBarChangeListener changeListener = null;

    public AdjustSlider(Context context) {
        this(context, null);
    }

    public AdjustSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The slider listens to itself and turns SeekSlider callbacks into AdjustBarChangeListener
        // calls.
        setOnSeekBarChangeListener(this);
    }

    public void setChangeListener(AdjustBarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onOnSeekBarValueChange(SeekSlider seekSlider, float value) {
        if (changeListener != null) {
            changeListener.onProgressChanged(this, value, true);
        }
    }

    /**
     * Releasing the thumb is not reported; the listener hears only value changes.
     */
    @Override
    public void onOnSeekBarThumbLeaved(SeekSlider seekSlider, float value) {
    }
}
