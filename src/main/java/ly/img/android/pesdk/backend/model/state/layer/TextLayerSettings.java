package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The settings of a text layer: the text config, the position of the text centre (normalized to
 * the image), its rotation, its text size and the width of its box (both relative to the smaller
 * side of the image), the mirror and the colour effect.
 */
public class TextLayerSettings extends SpriteLayerSettings<TextLayerSettings.Event> {

    /**
     * Android rebuilds instances through this public static field; createFromParcel must use the
     * Parcel constructor so the reads follow the write order.
     */
    public static final Parcelable.Creator<TextLayerSettings> CREATOR = new Parcelable.Creator<TextLayerSettings>() {
        @Override
        public TextLayerSettings createFromParcel(Parcel source) {
            return new TextLayerSettings(source);
        }

        @Override
        public TextLayerSettings[] newArray(int size) {
            return new TextLayerSettings[size];
        }
    };

    @Settings.RevertibleField
    private float stickerRotation = 0;

    @Settings.RevertibleField
    private double normalizedX = 0.5;

    @Settings.RevertibleField
    private double normalizedY = 0.5;

    @Settings.RevertibleField
    private double textSize = 0.1;

    /**
     * The width of the text box; a negative value means none is chosen, the box then fits the
     * text.
     */
    @Settings.RevertibleField
    private double stickerWidth = -1;

    @Settings.RevertibleField
    private boolean horizontalMirrored = false;

    @Settings.RevertibleField
    private int tintColor = 0;

    @Settings.RevertibleField
    private int inkColor = 0;

    /**
     * Rebuilt in place by {@link #updateColorMatrix()} from tint, ink and the extra matrix.
     */
    @Settings.RevertibleField
    @NonNull
    private final ColorMatrix colorMatrix = new ColorMatrix();

    /**
     * This is kept as given, not copied, and has no RevertibleField mark, so an undo keeps the
     * current extra matrix.
     */
    @Nullable
    private ColorMatrix extraColorMatrix = null;

    /**
     * Undo keeps a copy, so changes made to the config in place after a save do not alter the
     * saved state.
     */
    @Settings.RevertibleField(strategy = RevertStrategy.CLONE_REVERT)
    @NonNull
    private TextStickerConfig stickerConfig;

    /**
     * This has no RevertibleField mark, so an undo leaves it as it is. Only setPosition sets it,
     * and the parcel carries it.
     */
    private boolean hasInitialPosition = false;

    /**
     * @param stickerConfig the text config, not null
     */
    public TextLayerSettings(@NonNull TextStickerConfig stickerConfig) {
        super(Event.class);
        this.stickerConfig = stickerConfig;
    }

    /**
     * Reads in the order of {@link #writeToParcel(Parcel, int)}; both are guarded by the text
     * feature.
     */
    protected TextLayerSettings(Parcel source) {
        super(source);
        // Writer and reader must see the same feature state, or every later read shifts. The box
        // width follows textSize here, and no colour adjustments are stored.
        if (PESDK.hasFeature(Feature.TEXT)) {
            stickerRotation = source.readFloat();
            normalizedX = source.readDouble();
            normalizedY = source.readDouble();
            textSize = source.readDouble();
            stickerWidth = source.readDouble();
            horizontalMirrored = source.readByte() != 0;
            hasInitialPosition = source.readByte() != 0;
            stickerConfig = source.readParcelable(TextStickerConfig.class.getClassLoader());
            tintColor = source.readInt();
            inkColor = source.readInt();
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
        if (PESDK.hasFeature(Feature.TEXT)) {
            dest.writeFloat(stickerRotation);
            dest.writeDouble(normalizedX);
            dest.writeDouble(normalizedY);
            dest.writeDouble(textSize);
            dest.writeDouble(stickerWidth);
            dest.writeByte(horizontalMirrored ? (byte) 1 : (byte) 0);
            dest.writeByte(hasInitialPosition ? (byte) 1 : (byte) 0);
            dest.writeParcelable(stickerConfig, flags);
            dest.writeInt(tintColor);
            dest.writeInt(inkColor);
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

    /**
     * @return the text config; changes made to it in place take effect with
     * {@link #refreshConfig()}.
     */
    @NonNull
    public TextStickerConfig getStickerConfig() {
        return stickerConfig;
    }

    /**
     * @param stickerConfig the new text config
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public TextLayerSettings setStickerConfig(@NonNull TextStickerConfig stickerConfig) {
        // The given object is stored as is; later in-place changes to it need refreshConfig to be
        // announced.
        this.stickerConfig = stickerConfig;
        notifyPropertyChanged(Event.CONFIG);
        return this;
    }

    /**
     * Tells that the text config was changed in place.
     */
    public void refreshConfig() {
        notifyPropertyChanged(Event.CONFIG);
    }

    public boolean hasInitialPosition() {
        return hasInitialPosition;
    }

    /**
     * Java's % keeps the sign, so a rotation of -270 becomes -90 and 270 becomes 90.
     */
    @NonNull
    @Override
    public TextLayerSettings flipVertical() {
        // A half turn plus a horizontal mirror is a vertical flip.
        stickerRotation = (stickerRotation + 180) % 360;
        horizontalMirrored = !horizontalMirrored;
        notifyPropertyChanged(Event.FLIP_VERTICAL);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    @NonNull
    @Override
    public TextLayerSettings flipHorizontal() {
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
    public TextLayerSettings setStickerRotation(float stickerRotation) {
        this.stickerRotation = stickerRotation;
        notifyPropertyChanged(Event.POSITION);
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        return this;
    }

    /**
     * @return the text size, relative to the smaller side of the image.
     */
    public double getStickerTextSize() {
        return textSize;
    }

    /**
     * @return the width of the text box, relative to the smaller side of the image; negative
     * while the box fits the text.
     */
    public double getStickerWidth() {
        return stickerWidth;
    }

    /**
     * @param stickerWidth the width of the text box, relative to the smaller side of the image;
     *                     negative to fit the text
     */
    public void setStickerWidth(double stickerWidth) {
        // This is an exact comparison, so setting the same value sends no BOUNDING_BOX.
        // setPosition relies on that to stay quiet when the width is kept.
        if (this.stickerWidth != stickerWidth) {
            this.stickerWidth = stickerWidth;
            notifyPropertyChanged(Event.BOUNDING_BOX);
        }
    }

    /**
     * Places the text and keeps the width of its box.
     *
     * @param stickerX      the normalized horizontal position of the centre
     * @param stickerY      the normalized vertical position of the centre
     * @param stickerRotate the rotation in degrees
     * @param textSize      the text size, relative to the smaller side of the image
     * @return <code>this</code> for method stacking
     */
    @NonNull
    @Override
    public TextLayerSettings setPosition(double stickerX, double stickerY, float stickerRotate, double textSize) {
        // Passing the current width means setStickerWidth sends nothing for it.
        return setPosition(stickerX, stickerY, stickerRotate, textSize, stickerWidth);
    }

    /**
     * Places the text and sizes its box.
     *
     * @param stickerX      the normalized horizontal position of the centre
     * @param stickerY      the normalized vertical position of the centre
     * @param stickerRotate the rotation in degrees
     * @param textSize      the text size, relative to the smaller side of the image
     * @param stickerWidth  the width of the text box, relative to the smaller side of the image
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public TextLayerSettings setPosition(double stickerX, double stickerY, float stickerRotate, double textSize, double stickerWidth) {
        // This must be computed before textSize is assigned below; afterwards the check would
        // always be false and TEXT_SIZE would never go out.
        boolean textSizeChanged = this.textSize != textSize;
        this.normalizedX = stickerX;
        this.normalizedY = stickerY;
        this.stickerRotation = stickerRotate;
        this.textSize = textSize;
        // Any call marks the placement as chosen, even one that passes the default values.
        this.hasInitialPosition = true;
        notifyPropertyChanged(Event.POSITION);
        if (textSizeChanged) {
            notifyPropertyChanged(Event.TEXT_SIZE);
        }
        notifyPropertyChanged(Event.PLACEMENT_INVALID);
        // Called last, so BOUNDING_BOX, if it is sent, follows the placement events.
        setStickerWidth(stickerWidth);
        return this;
    }

    @Override
    public void setStickerInk(int color) {
        // Unlike the image sticker there is no own ink or tint event; only COLOR_FILTER from the
        // rebuild reports the change.
        this.inkColor = color;
        updateColorMatrix();
    }

    @Override
    public void setStickerTint(int color) {
        this.tintColor = color;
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

    /**
     * The matrix is applied after the tint or ink.
     *
     * @param colorMatrix the matrix, or null for none
     * @return <code>this</code> for method stacking
     */
    @NonNull
    @Override
    public TextLayerSettings setColorMatrix(@Nullable ColorMatrix colorMatrix) {
        this.extraColorMatrix = colorMatrix;
        updateColorMatrix();
        return this;
    }

    @NonNull
    @Override
    public ColorMatrix getColorMatrix() {
        // The same object is returned every time and rebuilt in place, so a held reference follows
        // later changes.
        return colorMatrix;
    }

    /**
     * Rebuilds the matrix: a tint that is not 0 draws the text in the tint colour; else an ink that
     * is not 0 multiplies the grey text with the ink colour; then the extra matrix.
     */
    protected void updateColorMatrix() {
        // setTintOrInk resets the matrix, so the rebuild never stacks on the previous result;
        // postConcat then applies the extra matrix after the tint or ink.
        setTintOrInk(colorMatrix, tintColor, inkColor);
        if (extraColorMatrix != null) {
            colorMatrix.postConcat(extraColorMatrix);
        }
        notifyPropertyChanged(Event.COLOR_FILTER);
    }

    /**
     * The matrix follows tint and ink, so it is rebuilt after a revert.
     */
    @Override
    protected void revertState() {
        // super restores the revertible values. The rebuild must follow, and it uses the current
        // extra matrix.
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
        return new ScaleContext(rect);
    }

    @Override
    @NonNull
    protected LayerI createLayer() {
        return new TextGlLayer(getSettingsHandler(), this);
    }

    @Override
    public String getLayerToolId() {
        return "imgly_tool_text_options";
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
     * The placement of the text in the coordinates of a rect of the image: positions are mapped
     * onto the rect, sizes onto its smaller side.
     *
     * @see TextLayerSettings#generateScaledContext(Rect)
     */
    public class ScaleContext {
        private final Rect rect;

        public ScaleContext(Rect rect) {
            this.rect = rect;
        }

        private float getBaseSize() {
            // The smaller side is the base for text size and box width. Example: a 1080 × 1920
            // rect gives 1080, so textSize 0.1 becomes 108.
            return Math.min(rect.width(), rect.height());
        }

        public float getStickerX() {
            // Positions map onto the full width and height. For example, normalizedX 0.5 in a rect
            // with left 40 and width 1000 gives 540.
            return (float) normalizedX * rect.width() + rect.left;
        }

        public float getStickerY() {
            return (float) normalizedY * rect.height() + rect.top;
        }

        public float getStickerAngle() {
            return stickerRotation;
        }

        public float getStickerTextSize() {
            return (float) textSize * getBaseSize();
        }

        /**
         * @return the width of the text box; negative while the box fits the text.
         */
        public float getStickerWidth() {
            // A width of -1 stays negative here; with a base of 1080 it gives -1080, which still
            // means the box fits the text.
            return (float) stickerWidth * getBaseSize();
        }

        public boolean isHorizontalFlipped() {
            return horizontalMirrored;
        }

        /**
         * @param width the width of the text box in the coordinates of the rect
         */
        public void setWidth(float width) {
            // A zero side would divide by zero and store Infinity or NaN, so nothing changes.
            // Example: width 540 in a 1080 × 1920 rect stores 0.5.
            if (rect.width() == 0 || rect.height() == 0) {
                return;
            }
            setStickerWidth(width / getBaseSize());
        }

        /**
         * This keeps the current box width, through the four-value setPosition.
         */
        public void setStickerPosition(float stickerX, float stickerY, float stickerAngle, float textSize) {
            if (rect.width() == 0 || rect.height() == 0) {
                return;
            }
            // This is the inverse of the getters: x 540 in the rect above stores (540 − 40) / 1000
            // = 0.5.
            setPosition(
                    (stickerX - rect.left) / rect.width(),
                    (stickerY - rect.top) / rect.height(),
                    stickerAngle,
                    textSize / getBaseSize()
            );
        }

        public void setStickerPosition(float stickerX, float stickerY, float stickerAngle, float textSize, float width) {
            if (rect.width() == 0 || rect.height() == 0) {
                return;
            }
            setPosition(
                    (stickerX - rect.left) / rect.width(),
                    (stickerY - rect.top) / rect.height(),
                    stickerAngle,
                    textSize / getBaseSize(),
                    width / getBaseSize()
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
         * The text config was replaced or changed.
         */
        CONFIG,
        /**
         * The position, rotation or size changed.
         */
        POSITION,
        /**
         * The text size changed.
         */
        TEXT_SIZE,
        /**
         * Editing of the layer started or ended.
         */
        EDIT_MODE,
        /**
         * The colour matrix changed.
         */
        COLOR_FILTER,
        /**
         * Sent together with PLACEMENT_INVALID by the flip methods.
         */
        FLIP_VERTICAL,
        FLIP_HORIZONTAL,
        /**
         * The text may now stand outside the image or over other layers.
         */
        PLACEMENT_INVALID,
        /**
         * The width of the text box changed.
         */
        BOUNDING_BOX
    }
}
