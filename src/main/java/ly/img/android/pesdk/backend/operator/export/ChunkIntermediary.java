package ly.img.android.pesdk.backend.operator.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.utils.BitmapFactoryUtils;

/**
 * Builds the bitmap of a requested region from source chunks: the region is cut into a grid, each
 * cell is mapped through the matrix into source coordinates, the source of that rect is fetched
 * by a {@link BitmapOperation}, and the answer is drawn back into the region.
 */
public class ChunkIntermediary {
    private final RectF region;
    private final int gridSize;
    private final Matrix toSource;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * @param region   the requested region, in the coordinates of the result.
     * @param gridSize the region is cut into gridSize x gridSize chunks (at least 1).
     * @param toSource maps result coordinates into source coordinates; null is the identity.
     */
    public ChunkIntermediary(RectF region, int gridSize, @Nullable Matrix toSource) {
        this.region = region;
        // A gridSize of 0 or below becomes 1. This keeps every division by gridSize in the loop
        // defined.
        this.gridSize = Math.max(gridSize, 1);
        this.toSource = toSource;
    }

    /**
     * @return the rect that the rect gives at that source sampling, rounded outward.
     */
    public static Rect sampledRectSize(RectF rect, float sampling) {
        // Floor and ceil round outward, so no partly covered pixel is lost. Example: rect (3, 5,
        // 10, 11) at sampling 2 gives (1, 2, 5, 6).
        return new Rect(
                (int) Math.floor(rect.left / sampling),
                (int) Math.floor(rect.top / sampling),
                (int) Math.ceil(rect.right / sampling),
                (int) Math.ceil(rect.bottom / sampling)
        );
    }

    /**
     * @return the corners of the rect as points: upper left, upper right, lower right, lower left.
     */
    public static float[] rectToShape(RectF rect) {
        return new float[]{
                rect.left, rect.top,
                rect.right, rect.top,
                rect.right, rect.bottom,
                rect.left, rect.bottom
        };
    }

    /**
     * Runs the operation for every chunk and combines the answers.
     *
     * @return the bitmap of the region; for a single chunk without transformation the operation's
     * own answer (which may be null).
     */
    @WorkerThread
    public Bitmap combineChunkRequests(BitmapOperation operation) {
        boolean identity = toSource == null || toSource.isIdentity();
        // One chunk with no transformation passes the rounded region straight through. No result
        // bitmap is made and nothing is recycled.
        if (gridSize == 1 && identity) {
            Rect rect = new Rect();
            region.round(rect);
            return operation.run(rect, 1, 0);
        }

        // A region that rounds to 0 wide or high still gets a 1x1 bitmap, because createBitmap
        // rejects zero sizes.
        int width = Math.max(Math.round(region.width()), 1);
        int height = Math.max(Math.round(region.height()), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Matrix toResult = new Matrix();
        if (!identity) {
            toSource.invert(toResult);
        }

        int chunkCount = gridSize * gridSize;
        int step = 0;
        RectF chunk = new RectF();
        RectF sourceChunk = new RectF();
        Rect sourceRect = new Rect();
        Matrix drawMatrix = new Matrix();
        for (int row = 0; row < gridSize; row++) {
            for (int column = 0; column < gridSize; column++) {
                // Edges come from the cell index, so neighbouring chunks share exact borders.
                // Example: width 10 and gridSize 3 give columns 0, 3, 7 and 10.
                chunk.set(
                        region.left + Math.round(width * column / (float) gridSize),
                        region.top + Math.round(height * row / (float) gridSize),
                        region.left + Math.round(width * (column + 1) / (float) gridSize),
                        region.top + Math.round(height * (row + 1) / (float) gridSize)
                );
                // A grid finer than the region gives empty cells. Example: width 2 and gridSize 3
                // give columns 0, 1, 1, 2. The step still advances, so step stays row * gridSize +
                // column.
                if (chunk.isEmpty()) {
                    step++;
                    continue;
                }
                sourceChunk.set(chunk);
                if (!identity) {
                    toSource.mapRect(sourceChunk);
                }
                // Rounding outward makes the source rect cover the whole mapped chunk.
                sourceChunk.roundOut(sourceRect);

                Bitmap answer = operation.run(sourceRect, chunkCount, step++);
                // A null answer leaves its chunk transparent. Its step has already been counted.
                if (answer == null) {
                    continue;
                }

                // Answer pixels -> source coordinates -> result coordinates -> result pixels. The
                // scale covers answers decoded at a lower sampling than the source rect.
                drawMatrix.setScale(
                        sourceRect.width() / (float) answer.getWidth(),
                        sourceRect.height() / (float) answer.getHeight()
                );
                drawMatrix.postTranslate(sourceRect.left, sourceRect.top);
                drawMatrix.postConcat(toResult);
                drawMatrix.postTranslate(-region.left, -region.top);

                canvas.save();
                // The clip keeps the rounded-out, larger source rect from drawing over
                // neighbouring chunks.
                canvas.clipRect(chunk.left - region.left, chunk.top - region.top, chunk.right - region.left, chunk.bottom - region.top);
                canvas.drawBitmap(answer, drawMatrix, paint);
                canvas.restore();

                // Every answer is recycled after drawing, except the shared NOTHING_BITMAP. So an
                // operation must not return a bitmap it still uses.
                if (answer != BitmapFactoryUtils.NOTHING_BITMAP) {
                    answer.recycle();
                }
            }
        }
        // This detaches the canvas from the result before the result is handed out.
        canvas.setBitmap(null);
        return result;
    }

    public interface BitmapOperation {
        /**
         * @param rect  the chunk in source coordinates.
         * @param size  the number of chunks.
         * @param step  the index of this chunk.
         * @return the source bitmap of the rect, or null.
         */
        Bitmap run(Rect rect, int size, int step);
    }
}
