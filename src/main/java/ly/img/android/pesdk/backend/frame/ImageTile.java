package ly.img.android.pesdk.backend.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * An image tile that is drawn as part of a frame.
 */
public class ImageTile implements Parcelable {
    public static final Creator<ImageTile> CREATOR = new Creator<ImageTile>() {
        @Override
        public ImageTile createFromParcel(Parcel in) {
            return new ImageTile(in);
        }

        @Override
        public ImageTile[] newArray(int size) {
            return new ImageTile[size];
        }
    };
    /**
     * Scratch rectangle overwritten by every tiled draw. writeToParcel stores whatever the last
     * draw left in it.
     */
    private RectF drawRect = new RectF();

    private ImageSource imageSource;

    /**
     * Must read in the order writeToParcel writes: drawRect, then imageSource.
     */
    protected ImageTile(Parcel in) {
        drawRect = in.readParcelable(RectF.class.getClassLoader());
        imageSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    /**
     * Create a image tile
     *
     * @param imageSource needs to be non null
     */
    public ImageTile(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Request the Bitmap from the source
     *
     * @param width  - base width
     * @param height - base height
     */
    private Bitmap getBitmap(float width, float height) {
        // Rounds up so the bitmap is never smaller than asked, e.g. 100.2 x 49.7 requests 101 x
        // 50.
        return getBitmap((int) Math.ceil(width), (int) Math.ceil(height));
    }


    /**
     * Request the Bitmap from the image source.
     */
    private Bitmap getBitmap(int desiredWidth, int desiredHeight) {
        return imageSource.getBitmap(desiredWidth, desiredHeight, true);
    }

    /**
     * Get the raw size from the source
     *
     * @return the raw size
     */
    public ImageSize size() {
        return imageSource.getSize();
    }

    /**
     * Draw it with one tile
     *
     * @param canvas   the active canvas
     * @param crop     where it should be
     * @param paint    the graphics settings
     * @param clipRect clip bounds of the graphic, if you draw to a large canvas
     */
    public void draw(Canvas canvas, RectF crop, RectF clipRect, Paint paint) {
        draw(canvas, crop, FrameTileMode.Stretch, false, clipRect, paint);
    }

    /**
     * Draws a bitmap to a canvas cut it into pieces
     *
     * @param canvas   the active canvas
     * @param crop     where it should be
     * @param tileMode stretch or repeat
     * @param isHorizontal whether the tiles are repeated along the width instead of the height
     * @param clipRect clip bounds of the graphic, if you draw to a large canvas
     * @param paint    the graphics settings
     */
    public void draw(Canvas canvas, RectF crop, FrameTileMode tileMode, boolean isHorizontal, RectF clipRect, Paint paint) {
        // When the whole crop is outside clipRect, nothing is decoded or drawn.
        if (!MultiRect.intersects(crop, clipRect)) {
            return;
        }

        // Simply stretch the bitmap over the whole usage space
        if (tileMode == FrameTileMode.Stretch) {
            // Stretch decodes a bitmap sized to crop on every call and ignores isHorizontal.
            canvas.drawBitmap(getBitmap(crop.width(), crop.height()), null, crop, paint);
            return;
        }

        ImageSize imageSize = size();

        int rotationBasedShiftPixel;
        int currentTileCount;
        int tileWidthInt;
        int tileHeightInt;

        if (isHorizontal) {
            // scale the tile to the full height
            float scale = crop.height() / imageSize.height;

            // The count is rounded up so tiles are squeezed to fit rather than cut. E.g. crop
            // 1001x100 and image 300x50 give scale 2 and scaled width 600, so 2 tiles of 500.5,
            // each rounded to 501.
            currentTileCount = (int) Math.ceil(crop.width() / (imageSize.width * scale));
            currentTileCount = Math.max(1, currentTileCount);

            float tileWidth = crop.width() / currentTileCount;
            tileHeightInt = (int) Math.ceil(imageSize.height * scale);
            tileWidthInt = (int) Math.ceil(tileWidth);

            // Pixels gained by rounding each tile up, e.g. 2 * 501 - 1001 = 1. It is at most about
            // one per tile.
            rotationBasedShiftPixel = (int) (tileWidthInt * currentTileCount) - (int) crop.width();
        } else {
            // scale the tile to the full width
            float scale = crop.width() / imageSize.width;

            // Same as the horizontal case with width and height swapped.
            currentTileCount = (int) Math.ceil(crop.height() / (imageSize.height * scale));
            currentTileCount = Math.max(1, currentTileCount);

            float tileHeight = crop.height() / currentTileCount;
            tileWidthInt = (int) Math.ceil(imageSize.width * scale);
            tileHeightInt = (int) Math.ceil(tileHeight);

            rotationBasedShiftPixel = (int) (tileHeightInt * currentTileCount) - (int) crop.height();
        }

        Bitmap tileBitmap = getBitmap(tileWidthInt, tileHeightInt);
        drawRect.set(crop.left, crop.top, crop.left + tileWidthInt, crop.top + tileHeightInt);
        // The layer clips to crop, so a tile overshooting crop does not bleed outside it.
        canvas.saveLayer(crop, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Sets how often a tile is shortened by one pixel to spread the excess. With at most half
        // as many excess pixels as tiles, every shiftCount-th tile is shortened. With more, every
        // tile except each shiftCount-th is shortened. E.g. 5 tiles and 3 excess give shiftCount
        // 2, so tiles 1, 3 and 5 are shortened.
        int shiftCount = currentTileCount / Math.max(1, rotationBasedShiftPixel > currentTileCount / 2f ? currentTileCount - rotationBasedShiftPixel : rotationBasedShiftPixel);
        boolean shiftBack = rotationBasedShiftPixel != 0;
        // The loop ends by position, not tile count. Each shortened tile pulls the following ones
        // back one pixel. If the tiles end before crop's far edge, one more tile is drawn and
        // clipped by the layer.
        for (int i = 1; drawRect.left < crop.right && drawRect.top < crop.bottom; i++) {
            /*
             * The rounded up tile size overshoots the crop area, so some tiles
             * are shortened by one pixel to spread the excess.
             */
            boolean shouldShiftBack = shiftBack && (rotationBasedShiftPixel > currentTileCount / 2) == (i % shiftCount != 0);
            if (shouldShiftBack) {
                if (isHorizontal) {
                    drawRect.right -= 1;
                } else {
                    drawRect.bottom -= 1;
                }
            }
            if (MultiRect.intersects(drawRect, clipRect)) {
                canvas.drawBitmap(tileBitmap, null, drawRect, paint);
            }

            // Move to the next Position
            if (isHorizontal) {
                drawRect.left = drawRect.right;
                drawRect.right += tileWidthInt;
            } else {
                drawRect.top = drawRect.bottom;
                drawRect.bottom += tileHeightInt;
            }
        }

        // Recycled only after the loop, because every tile draws from this one bitmap.
        tileBitmap.recycle();
        canvas.restore();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(drawRect, flags);
        dest.writeParcelable(imageSource, flags);
    }
}
