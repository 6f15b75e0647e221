package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.FocusUILayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The focus (tilt shift) of the image: outside a sharp area around the focus point the image is
 * blurred, with a gradient between the inner and the outer radius.
 * <p>
 * The focus point is kept relative to the image (0 to 1 on each side), the radii relative to the
 * height of the image, and the angle in degrees. {@link #generateScaledContext(Rect)} gives them in
 * the pixels of an image rect. While edited, the focus is shown and moved by the
 * {@link FocusUILayer}.
 */
public class FocusSettings extends LayerListSettings.LayerSettings<FocusSettings.Event> {

    public static final Parcelable.Creator<FocusSettings> CREATOR = new Parcelable.Creator<FocusSettings>() {
        @Override
        public FocusSettings createFromParcel(Parcel in) {
            return new FocusSettings(in);
        }

        @Override
        public FocusSettings[] newArray(int size) {
            return new FocusSettings[size];
        }
    };

    /**
     * Defaults place the focus in the centre of the image, with radii of 0.2 and 0.3 of the image
     * height.
     */
    @Settings.RevertibleField
    private MODE focusMode = MODE.NO_FOCUS;
    @Settings.RevertibleField
    private float intensity = 0.5f;
    @Settings.RevertibleField
    private float focusX = 0.5f;
    @Settings.RevertibleField
    private float focusY = 0.5f;
    @Settings.RevertibleField
    private float focusAngle = 0f;
    @Settings.RevertibleField
    private float focusInnerRadius = 0.2f;
    @Settings.RevertibleField
    private float focusOuterRadius = 0.3f;

    public FocusSettings() {
        super(Event.class);
    }

    /**
     * Reading order must match writeToParcel.
     */
    protected FocusSettings(Parcel in) {
        super(in);
        int tmpFocusMode = in.readInt();
        // -1 stands for no mode and matches writeToParcel. Other values are indexes into MODE, so
        // a value outside it throws.
        focusMode = tmpFocusMode == -1 ? null : MODE.values()[tmpFocusMode];
        intensity = in.readFloat();
        focusX = in.readFloat();
        focusY = in.readFloat();
        focusAngle = in.readFloat();
        focusInnerRadius = in.readFloat();
        focusOuterRadius = in.readFloat();
    }

    /**
     * @return the kind of focus, {@link MODE#NO_FOCUS} for none.
     */
    @NonNull
    public MODE getFocusMode() {
        return focusMode;
    }

    /**
     * @param focusMode the kind of focus, {@link MODE#NO_FOCUS} for none
     */
    public void setFocusMode(@NonNull MODE focusMode) {
        this.focusMode = focusMode;
        notifyPropertyChanged(Event.MODE);
    }

    /**
     * @return the strength of the blur, 0 to 1.
     */
    public float getFocusIntensity() {
        return intensity;
    }

    /**
     * @param intensity the strength of the blur, 0 to 1
     */
    public void setIntensity(@FloatRange(from = 0, to = 1) float intensity) {
        this.intensity = intensity;
        notifyPropertyChanged(Event.INTENSITY);
    }

    /**
     * Places the focus.
     *
     * @param x           the x of the focus point, relative to the image width
     * @param y           the y of the focus point, relative to the image height
     * @param angle       the angle in degrees
     * @param innerRadius the radius of the sharp area, relative to the image height
     * @param outerRadius the radius where the blur is complete, relative to the image height
     */
    public void setFocusPosition(float x, float y, float angle, double innerRadius, double outerRadius) {
        // The radii arrive as doubles and are stored as floats.
        this.focusX = x;
        this.focusY = y;
        this.focusAngle = angle;
        this.focusInnerRadius = (float) innerRadius;
        this.focusOuterRadius = (float) outerRadius;
        notifyPropertyChanged(Event.POSITION);
        // Both events are raised even when only the point moves.
        notifyPropertyChanged(Event.GRADIENT_RADIUS);
    }

    /**
     * Asks for a new render of the preview.
     */
    public void callPreviewDirty() {
        // Without a state handler nothing is rendered, so the call does nothing.
        if (hasStateHandler()) {
            getStateModel(EditorShowState.class).callPreviewDirty();
        }
    }

    /**
     * The focus values in the pixels of an image rect.
     *
     * @param imageRect the rect of the whole image; its values are copied
     * @return a context that reads and writes these settings
     */
    @NonNull
    public ScaleContext generateScaledContext(@NonNull Rect imageRect) {
        return new ScaleContext(imageRect);
    }

    @Override
    public boolean hasNonDefaults() {
        // Only the mode counts. A moved focus with NO_FOCUS is still a default state.
        return focusMode != MODE.NO_FOCUS;
    }

    @NonNull
    @Override
    protected LayerI createLayer() {
        return new FocusUILayer(getSettingsHandler());
    }

    @Nullable
    @Override
    public String getLayerToolId() {
        return null;
    }

    @Override
    public boolean isSingleton() {
        // There is at most one focus layer.
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The ordinal is written, so the order of MODE must not change.
        dest.writeInt(focusMode == null ? -1 : focusMode.ordinal());
        dest.writeFloat(intensity);
        dest.writeFloat(focusX);
        dest.writeFloat(focusY);
        dest.writeFloat(focusAngle);
        dest.writeFloat(focusInnerRadius);
        dest.writeFloat(focusOuterRadius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The focus values of the settings in the pixels of an image rect. The getters read the current
     * settings and the setters change them.
     */
    public class ScaleContext {
        private final int left;
        private final int top;
        private final int width;
        private final int height;

        /**
         * The rect is copied, so later changes to it do not affect this context.
         */
        private ScaleContext(@NonNull Rect imageRect) {
            this.left = imageRect.left;
            this.top = imageRect.top;
            this.width = imageRect.width();
            this.height = imageRect.height();
        }

        public float getFocusX() {
            // For example, left 100, width 800 and focusX 0.5 give 500.
            return left + focusX * width;
        }

        public float getFocusY() {
            return top + focusY * height;
        }

        /**
         * @return the angle in degrees.
         */
        public float getFocusAngle() {
            return focusAngle;
        }

        public float getFocusInnerRadius() {
            // Both radii scale with the height only. For example, 0.2 at a height of 600 gives 120
            // pixels.
            return focusInnerRadius * height;
        }

        /**
         * @return the outer radius as it is drawn and rendered: never less than the inner radius.
         */
        public float getFocusOuterRadius() {
            // For example, inner 0.3 and outer 0.2 at a height of 600 give 180, not 120.
            return Math.max(focusInnerRadius, focusOuterRadius) * height;
        }

        /**
         * @return the outer radius as it was set, which may be less than the inner radius.
         */
        public float getRealFocusOuterRadius() {
            return focusOuterRadius * height;
        }

        /**
         * Moves and turns the focus and sets the radius of the sharp area. The outer radius keeps
         * its ratio to the inner radius, so the whole focus scales.
         */
        public void setFocusPosition(float x, float y, float angle, float innerRadius) {
            // This must run before focusInnerRadius is overwritten. For example, inner 0.2, outer
            // 0.3 and a new inner of 0.4 give an outer of 0.6. With an inner of 0 the outer stays
            // as it is.
            float relativeInnerRadius = innerRadius / height;
            if (focusInnerRadius != 0) {
                focusOuterRadius *= relativeInnerRadius / focusInnerRadius;
            }
            focusX = (x - left) / width;
            focusY = (y - top) / height;
            focusAngle = angle;
            focusInnerRadius = relativeInnerRadius;
            notifyPropertyChanged(Event.POSITION);
            notifyPropertyChanged(Event.GRADIENT_RADIUS);
        }

        /**
         * Turns the focus and sets the outer radius.
         */
        public void setAngleAndRadius(float angle, float outerRadius) {
            focusAngle = angle;
            // The outer radius may fall below the inner one. getFocusOuterRadius clamps it when
            // drawn.
            focusOuterRadius = outerRadius / height;
            notifyPropertyChanged(Event.POSITION);
            notifyPropertyChanged(Event.GRADIENT_RADIUS);
        }

        /**
         * Turns the focus and sets both radii.
         */
        public void setAngleAndRadius(float angle, float innerRadius, float outerRadius) {
            focusAngle = angle;
            focusInnerRadius = innerRadius / height;
            focusOuterRadius = outerRadius / height;
            notifyPropertyChanged(Event.POSITION);
            notifyPropertyChanged(Event.GRADIENT_RADIUS);
        }

        /**
         * Sets the radius of the sharp area; the outer radius stays.
         */
        public void setFocusInnerRadius(float innerRadius) {
            focusInnerRadius = innerRadius / height;
            // Only POSITION is raised, not GRADIENT_RADIUS.
            notifyPropertyChanged(Event.POSITION);
        }
    }

    /**
     * The kinds of focus. The ordinal is parcelled, so the order must not change.
     */
    public enum MODE {
        NO_FOCUS,
        RADIAL,
        MIRRORED,
        LINEAR,
        GAUSSIAN
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        MODE,
        POSITION,
        GRADIENT_RADIUS,
        INTENSITY,
    }
}
