package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.os.Parcel;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;

/**
 * The settings of a sprite: a layer that stands on the image at a normalized position, with a
 * size, a rotation, a horizontal mirror and a colour effect (tint, ink or a colour matrix).
 * <p>
 * The values are kept by the subclasses, because only the fields that a concrete settings class
 * declares itself are revertible.
 *
 * @param <E> the event enum of the settings
 */
public abstract class SpriteLayerSettings<E extends Enum> extends LayerListSettings.LayerSettings<E> {

    public SpriteLayerSettings(Class<? extends Enum> enumClass) {
        super(enumClass);
    }

    protected SpriteLayerSettings(Parcel in) {
        super(in);
    }

    /**
     * Flips the sprite vertically: it keeps facing in its rotation, but mirrored.
     *
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public abstract SpriteLayerSettings<E> flipVertical();

    /**
     * Flips the sprite horizontally.
     *
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public abstract SpriteLayerSettings<E> flipHorizontal();

    /**
     * @return true if the sprite is mirrored horizontally.
     */
    public abstract boolean isHorizontalFlipped();

    /**
     * Draws the sprite in one colour, which replaces the colours of its pixels.
     *
     * @param color the ink colour, 0 for none
     */
    public abstract void setStickerInk(int color);

    /**
     * Tints the sprite with a colour; a tint that is not 0 wins over the ink.
     *
     * @param color the tint colour, 0 for none
     */
    public abstract void setStickerTint(int color);

    /**
     * @return the tint colour, 0 for none.
     */
    public abstract int getTintColor();

    /**
     * @return the ink colour, 0 for none.
     */
    public abstract int getInkColor();

    /**
     * @return the normalized horizontal position of the centre of the sprite.
     */
    public abstract double getStickerX();

    /**
     * @return the normalized vertical position of the centre of the sprite.
     */
    public abstract double getStickerY();

    /**
     * @return the rotation of the sprite in degrees.
     */
    public abstract float getStickerRotation();

    /**
     * @param stickerRotation the rotation of the sprite in degrees, clockwise
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public abstract SpriteLayerSettings<E> setStickerRotation(float stickerRotation);

    /**
     * Places the sprite.
     *
     * @param stickerX      the normalized horizontal position of the centre
     * @param stickerY      the normalized vertical position of the centre
     * @param stickerRotate the rotation in degrees
     * @param stickerSize   the size of the sprite, relative to the image
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public abstract SpriteLayerSettings<E> setPosition(double stickerX, double stickerY, float stickerRotate, double stickerSize);

    /**
     * Sets a colour matrix that is applied to the sprite.
     *
     * @param colorMatrix the matrix
     * @return <code>this</code> for method stacking
     */
    @NonNull
    public abstract SpriteLayerSettings<E> setColorMatrix(ColorMatrix colorMatrix);

    /**
     * @return the colour matrix that the sprite is drawn with; it must not be modified.
     */
    @NonNull
    public abstract ColorMatrix getColorMatrix();

    /**
     * Sets the matrix to the colour effect of tint and ink: a tint that is not 0 draws the sprite in
     * the tint colour; else an ink that is not 0 multiplies the grey sprite with the ink colour;
     * else the identity.
     *
     * @param colorMatrix the matrix to set
     * @param tintColor   the tint colour, 0 for none
     * @param inkColor    the ink colour, 0 for none
     */
    protected static void setTintOrInk(@NonNull ColorMatrix colorMatrix, int tintColor, int inkColor) {
        // Reset first so an earlier effect does not carry over; with both colours 0 the identity
        // stays.
        colorMatrix.reset();
        // 0 means none, so fully transparent black cannot be chosen as a tint.
        if (tintColor != 0) {
            // The colour inputs are zeroed, so every pixel takes the tint's red, green and blue as
            // 0 to 255 offsets. Each pixel keeps its alpha scaled by the tint's alpha / 255; for
            // example, a tint alpha of 128 roughly halves it.
            colorMatrix.set(new float[]{
                    0f, 0f, 0f, 0f, Color.red(tintColor),
                    0f, 0f, 0f, 0f, Color.green(tintColor),
                    0f, 0f, 0f, 0f, Color.blue(tintColor),
                    0f, 0f, 0f, Color.alpha(tintColor) / 255f, 0f
            });
        } else if (inkColor != 0) {
            // The pixel is greyed first, then each channel is multiplied by the ink channel / 255.
            // With opaque pure blue ink, a grey level g becomes (0, 0, g), so white turns full
            // blue and black stays black.
            colorMatrix.setSaturation(0);
            colorMatrix.postConcat(new ColorMatrix(new float[]{
                    Color.red(inkColor) / 255f, 0f, 0f, 0f, 0f,
                    0f, Color.green(inkColor) / 255f, 0f, 0f, 0f,
                    0f, 0f, Color.blue(inkColor) / 255f, 0f, 0f,
                    0f, 0f, 0f, Color.alpha(inkColor) / 255f, 0f
            }));
        }
    }
}
