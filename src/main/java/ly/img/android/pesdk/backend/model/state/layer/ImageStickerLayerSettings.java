package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The settings of an image sticker: the sticker, the position of its centre (normalized to the
 * image), its rotation, its size (relative to the smaller side of the image), the mirror and the
 * colour effects (tint or ink, brightness, contrast, saturation, opacity).
 */
public class ImageStickerLayerSettings extends SpriteLayerSettings<ImageStickerLayerSettings.Event> {

    /**
     * Android rebuilds instances through this public static field; createFromParcel must use the
     * Parcel constructor so the reads follow the write order.
     */
    public static final Parcelable.Creator<ImageStickerLayerSettings> CREATOR = new Parcelable.Creator<ImageStickerLayerSettings>() {
        @Override
        public ImageStickerLayerSettings createFromParcel(Parcel source) {
            return new ImageStickerLayerSettings(source);
        }

        @Override
        public ImageStickerLayerSettings[] newArray(int size) {
            return new ImageStickerLayerSettings[size];
        }
    };

    @Settings.RevertibleField
    private float stickerRotation = 0;

    @Settings.RevertibleField
    private double normalizedX = 0.5;

    @Settings.RevertibleField
    private double normalizedY = 0.5;

    @Settings.RevertibleField
    private double stickerSize = 0.75;

    @Settings.RevertibleField
    private boolean horizontalMirrored = false;

    @Settings.RevertibleField
    private int tintColor = 0;

    @Settings.RevertibleField
    private int inkColor = 0;

    @Settings.RevertibleField
    private float opacity = 1f;

    @Settings.RevertibleField
    private float brightness = 0f;

    @Settings.RevertibleField
    private float contrast = 0f;

    @Settings.RevertibleField
    private float saturation = 0f;

    /**
     * Rebuilt in place by {@link #updateColorMatrix()} from the colour values.
     */
    @Settings.RevertibleField
    @NonNull
    private final ColorMatrix colorMatrix = new ColorMatrix();

    /**
     * This is kept as given, not copied, and has no RevertibleField mark. Later changes to the
     * passed matrix show at the next rebuild, and an undo keeps the current extra matrix.
     */
    @Nullable
    private ColorMatrix extraColorMatrix = null;

    @Settings.RevertibleField
    @NonNull
    private ImageStickerAsset stickerConfig;

    /**
     * This has no RevertibleField mark, unlike the placement values, so an undo leaves it as it
     * is. Only setPosition sets it, and the parcel carries it.
     */
    private boolean hasInitialPosition = false;

    /**
     * @param stickerConfig the sticker, not null
     */
    public ImageStickerLayerSettings(@NonNull ImageStickerAsset stickerConfig) {
        super(Event.class);
        this.stickerConfig = stickerConfig;
    }

    /**
     * Reads in the order of {@link #writeToParcel(Parcel, int)}; both are guarded by the sticker
     * feature.
     */
    protected ImageStickerLayerSettings(Parcel source) {
        super(source);
        // Writer and reader must see the same feature state: the fields below are either all in
        // the parcel or all absent, and a mismatch shifts every later read.
        if (PESDK.hasFeature(Feature.STICKER)) {
            stickerRotation = source.readFloat();
            normalizedX = source.readDouble();
            normalizedY = source.readDouble();
            stickerSize = source.readDouble();
            horizontalMirrored = source.readByte() != 0;
            hasInitialPosition = source.readByte() != 0;
            stickerConfig = source.readParcelable(ImageStickerAsset.class.getClassLoader());
            tintColor = source.readInt();
            inkColor = source.readInt();
            opacity = source.readFloat();
            brightness = source.readFloat();
            contrast = source.readFloat();
            saturation = source.readFloat();
            // A flag int of 1 is followed by the 20 floats of the 4×5 matrix; 0 means there is no
            // extra matrix.
            if (source.readInt() == 1) {
                float[] matrixData = new float[20];
                source.readFloatArray(matrixData);
                extraColorMatrix = new ColorMatrix(matrixData);
            }
            // The combined matrix is never parcelled, so it is rebuilt from the values just read.
            updateColorMatrix();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (PESDK.hasFeature(Feature.STICKER)) {
            dest.writeFloat(stickerRotation);
            dest.writeDouble(normalizedX);
            dest.writeDouble(normalizedY);
            dest.writeDouble(stickerSize);
            dest.writeByte(horizontalMirrored ? (byte) 1 : (byte) 0);
            dest.writeByte(hasInitialPosition ? (byte) 1 : (byte) 0);
            dest.writeParcelable(stickerConfig, flags);
            dest.writeInt(tintColor);
            dest.writeInt(inkColor);
            dest.writeFloat(opacity);
            dest.writeFloat(brightness);
            dest.writeFloat(contrast);
            dest.writeFloat(saturation);
            // Keep this flag paired with the check in the Parcel constructor.
            if (extraColorMatrix != null) {
                dest.writeInt(1);
                dest.writeFloatArray(extraColorMatrix.getArray());
            } else {
                dest.writeInt(0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public ImageStickerAsset getStickerConfig() {
        return stickerConfig;
    }

    /**
     * Replaces the sticker and keeps its placement.
     *
     * @param stickerConfig the new sticker
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public ImageStickerLayerSettings setStickerConfig(@NonNull ImageStickerAsset stickerConfig) {
        this.stickerConfig = stickerConfig;
        notifyPropertyChanged(Event.CONFIG);
        return this;
    }

    public boolean hasInitialPosition() {
        return hasInitialPosition;
    }

    /**
     * Java's % keeps the sign, so a rotation of -270 becomes -90 and 270 becomes 90; the result
     * may be negative.
     */
    @NonNull
    @Override
    public ImageStickerLayerSettings flipVertical() {
        // A half turn plus a horizontal mirror is a vertical flip.
        stickerRotation = (stickerRotation + 180) % 360;
        horizontalMirrored = !horizontalMirrored;
        notifyPropertyChanged(Event.FLIP_VERTICAL);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    @NonNull
    @Override
    public ImageStickerLayerSettings flipHorizontal() {
        horizontalMirrored = !horizontalMirrored;
        notifyPropertyChanged(Event.FLIP_HORIZONTAL);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    @Override
    public boolean isHorizontalFlipped() {
        return horizontalMirrored;
    }

    @Override
    public double getStickerX() {
        return normalizedX;
    }

    @Override
    public double getStickerY() {
        return normalizedY;
    }

    @Override
    public float getStickerRotation() {
        return stickerRotation;
    }

    @NonNull
    @Override
    public ImageStickerLayerSettings setStickerRotation(float stickerRotation) {
        this.stickerRotation = stickerRotation;
        notifyPropertyChanged(Event.POSITION);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    /**
     * @return the size of the longer side of the sticker, relative to the smaller side of the
     * image.
     */
    public double getStickerSize() {
        return stickerSize;
    }

    /**
     * @param stickerX      the normalized horizontal position of the centre
     * @param stickerY      the normalized vertical position of the centre
     * @param stickerRotate the rotation in degrees
     * @param stickerSize   the size of the longer side of the sticker, relative to the smaller
     *                      side of the image
     * @return <code>this</code> for method stacking
     */
    @NonNull
    @Override
    public ImageStickerLayerSettings setPosition(double stickerX, double stickerY, float stickerRotate, double stickerSize) {
        this.normalizedX = stickerX;
        this.normalizedY = stickerY;
        this.stickerRotation = stickerRotate;
        this.stickerSize = stickerSize;
        // Any call marks the placement as chosen, even one that passes the default values.
        this.hasInitialPosition = true;
        notifyPropertyChanged(Event.POSITION);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    /**
     * Draws the sticker in one colour; a tint that is not 0 wins over it.
     *
     * @param color the ink colour, 0 for none
     */
    @Override
    public void setStickerInk(int color) {
        // setTintOrInk lets a tint that is not 0 win, so a new ink shows only while the tint is 0.
        this.inkColor = color;
        notifyPropertyChanged(Event.INK_COLOR);
        updateColorMatrix();
    }

    /**
     * @param color the tint colour, 0 for none
     */
    @Override
    public void setStickerTint(int color) {
        this.tintColor = color;
        notifyPropertyChanged(Event.TINT_COLOR);
        updateColorMatrix();
    }

    @Override
    public int getTintColor() {
        return tintColor;
    }

    @Override
    public int getInkColor() {
        return inkColor;
    }

    public float getOpacity() {
        return opacity;
    }

    /**
     * @param opacity 0 (invisible) to 1 (opaque)
     */
    public void setOpacity(@FloatRange(from = 0, to = 1) float opacity) {
        // @FloatRange is checked only by lint, so the value is stored without clamping. There is
        // no own event here, and only COLOR_FILTER from the rebuild reports the change; the same
        // holds for the setters below.
        this.opacity = opacity;
        updateColorMatrix();
    }

    public float getBrightness() {
        return brightness;
    }

    /**
     * @param brightness -1 to 1, 0 leaves the sticker as it is
     */
    public void setBrightness(@FloatRange(from = -1, to = 1) float brightness) {
        this.brightness = brightness;
        updateColorMatrix();
    }

    public float getContrast() {
        return contrast;
    }

    /**
     * @param contrast -1 to 2, 0 leaves the sticker as it is
     */
    public void setContrast(@FloatRange(from = -1, to = 2) float contrast) {
        this.contrast = contrast;
        updateColorMatrix();
    }

    public float getSaturation() {
        return saturation;
    }

    /**
     * @param saturation -1 (grey) to 1, 0 leaves the sticker as it is
     */
    public void setSaturation(@FloatRange(from = -1, to = 1) float saturation) {
        this.saturation = saturation;
        updateColorMatrix();
    }

    /**
     * The matrix is applied after all other colour effects.
     *
     * @param colorMatrix the matrix, or null for none
     * @return <code>this</code> for method stacking
     */
    @NonNull
    @Override
    public ImageStickerLayerSettings setColorMatrix(@Nullable ColorMatrix colorMatrix) {
        this.extraColorMatrix = colorMatrix;
        updateColorMatrix();
        return this;
    }

    @NonNull
    @Override
    public ColorMatrix getColorMatrix() {
        // The same object is returned each time and rebuilt in place, so a held reference follows
        // later changes.
        return colorMatrix;
    }

    /**
     * Rebuilds the matrix in this order: tint (the sticker in the tint colour) or else ink (the
     * grey sticker multiplied with the ink colour), then saturation, contrast, brightness, the
     * extra matrix and the opacity.
     */
    protected void updateColorMatrix() {
        // setTintOrInk resets the matrix first, so each rebuild starts from scratch instead of
        // stacking on the last result.
        setTintOrInk(colorMatrix, tintColor, inkColor);
        // Each step is skipped at its neutral value (0, or 1 for opacity), which gives the same
        // matrix without the extra concatenation.
        if (saturation != 0f) {
            ColorMatrix saturationMatrix = new ColorMatrix();
            // setSaturation treats 1 as unchanged, so -1 gives 0 (grey) and 1 gives 2 (doubled
            // saturation).
            saturationMatrix.setSaturation(saturation + 1f);
            colorMatrix.postConcat(saturationMatrix);
        }
        if (contrast != 0f) {
            float scale = contrast + 1f;
            // The offset keeps mid-grey fixed: 127.5 × scale + 127.5 × (1 − scale) = 127.5. With
            // contrast 1, scale is 2 and maps 100 to 72.5 and 200 to 272.5. With contrast -1,
            // scale is 0 and every channel becomes 127.5. Alpha is untouched.
            float offset = 127.5f * (1f - scale);
            colorMatrix.postConcat(new ColorMatrix(new float[]{
                    scale, 0f, 0f, 0f, offset,
                    0f, scale, 0f, 0f, offset,
                    0f, 0f, scale, 0f, offset,
                    0f, 0f, 0f, 1f, 0f
            }));
        }
        if (brightness != 0f) {
            // Channels run from 0 to 255, so brightness 0.5 adds 127.5 to red, green and blue;
            // alpha is untouched.
            float offset = brightness * 255f;
            colorMatrix.postConcat(new ColorMatrix(new float[]{
                    1f, 0f, 0f, 0f, offset,
                    0f, 1f, 0f, 0f, offset,
                    0f, 0f, 1f, 0f, offset,
                    0f, 0f, 0f, 1f, 0f
            }));
        }
        // postConcat applies its argument after the steps before it, so the extra matrix sees the
        // adjusted colours.
        if (extraColorMatrix != null) {
            colorMatrix.postConcat(extraColorMatrix);
        }
        // Opacity comes last so that it scales the final alpha, including alpha set by a tint or
        // ink.
        if (opacity != 1f) {
            ColorMatrix opacityMatrix = new ColorMatrix();
            opacityMatrix.setScale(1f, 1f, 1f, opacity);
            colorMatrix.postConcat(opacityMatrix);
        }
        notifyPropertyChanged(Event.COLOR_FILTER);
    }

    /**
     * The matrix follows the colour values, so it is rebuilt after a revert.
     */
    @Override
    protected void revertState() {
        // super restores the revertible values. The rebuild must follow so the matrix matches
        // them, and it uses the current extra matrix.
        super.revertState();
        updateColorMatrix();
    }

    @Override
    public void revertState(Settings.SaveState saveState) {
        super.revertState(saveState);
        updateColorMatrix();
    }

    /**
     * @param rect the rect of the image, in the coordinates wanted
     * @return a context that gives and takes the placement in the coordinates of the rect
     */
    @NonNull
    public ScaleContext generateScaledContext(Rect rect) {
        // The context reads this layer's fields on every call, so it needs no refresh after
        // changes.
        return new ScaleContext(rect);
    }

    @Override
    @NonNull
    protected LayerI createLayer() {
        return new StickerGlLayer(getSettingsHandler(), this);
    }

    @Override
    public String getLayerToolId() {
        return "imgly_tool_sticker_options";
    }

    @Override
    @Nullable
    public Integer layerCanvasMode() {
        return 12;
    }

    @Override
    public boolean hasNonDefaults() {
        return true;
    }

    /**
     * The placement of the sticker in the coordinates of a rect of the image: positions are
     * mapped onto the rect, the size onto its smaller side.
     *
     * @see ImageStickerLayerSettings#generateScaledContext(Rect)
     */
    public class ScaleContext {
        private final Rect rect;

        public ScaleContext(Rect rect) {
            this.rect = rect;
        }

        private float getBaseSize() {
            // The smaller side is the base for the size, whatever the orientation of the rect.
            return Math.min(rect.width(), rect.height());
        }

        public float getStickerX() {
            // Example: for a rect with left 100 and width 1000, normalizedX 0.5 gives 100 + 500 =
            // 600.
            return (float) normalizedX * rect.width() + rect.left;
        }

        public float getStickerY() {
            return (float) normalizedY * rect.height() + rect.top;
        }

        public float getStickerRotation() {
            return stickerRotation;
        }

        /**
         * @return the size of the longer side of the sticker.
         */
        public float getStickerSize() {
            // Example: a 1000 × 500 rect has a base of 500, so stickerSize 0.75 gives 375.
            return (float) stickerSize * getBaseSize();
        }

        public boolean isHorizontalFlipped() {
            return horizontalMirrored;
        }

        public void setStickerPosition(float stickerX, float stickerY, float stickerRotation, float stickerSize) {
            // A zero side would divide by zero below and store Infinity or NaN, so the placement
            // is left unchanged.
            if (rect.width() == 0 || rect.height() == 0) {
                return;
            }
            // This is the inverse of the getters: x 600 in the rect above gives (600 − 100) / 1000
            // = 0.5, and size 375 gives 0.75.
            setPosition(
                    (stickerX - rect.left) / rect.width(),
                    (stickerY - rect.top) / rect.height(),
                    stickerRotation,
                    stickerSize / getBaseSize()
            );
        }

        @Override
        public String toString() {
            return "ScaleContext{rect=" + rect + '}';
        }
    }

    /**
     * The events of these settings.
     */
    @StateEvents
    public enum Event {
        /**
         * The settings were reverted to an earlier state.
         */
        STATE_REVERTED,
        /**
         * The sticker was replaced.
         */
        CONFIG,
        /**
         * The position, rotation or size changed.
         */
        POSITION,
        /**
         * Editing of the layer started or ended.
         */
        EDIT_MODE,
        /**
         * Sent by setStickerInk and setStickerTint, ahead of COLOR_FILTER.
         */
        INK_COLOR,
        TINT_COLOR,
        /**
         * The colour matrix changed.
         */
        COLOR_FILTER,
        FLIP_VERTICAL,
        FLIP_HORIZONTAL,
        /**
         * The sticker may now stand outside the image or over other layers.
         */
        PLACEMENT_INVALID
    }
}
