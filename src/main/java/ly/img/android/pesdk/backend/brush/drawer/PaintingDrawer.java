package ly.img.android.pesdk.backend.brush.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.utils.RelativeContext;

/**
 * Draws all chunks of a {@link Painting} onto a Canvas, from the oldest to the newest.
 */
public class PaintingDrawer {
    @NonNull
    private final Painting painting;
    @NonNull
    private final RelativeContext relativeContext;

    /**
     * @param painting        the painting
     * @param relativeContext the pixel space of the image on the Canvas
     */
    public PaintingDrawer(@NonNull Painting painting, @NonNull RelativeContext relativeContext) {
        this.painting = painting;
        this.relativeContext = relativeContext;
    }

    /**
     * @param canvas      the Canvas to draw onto
     * @param clearCanvas true to make the Canvas transparent first
     */
    @WorkerThread
    public void draw(@NonNull Canvas canvas, boolean clearCanvas) {
        if (clearCanvas) {
            // CLEAR sets the pixels to fully transparent rather than blending over them.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        Painting.PaintingChunkList paintChunks = painting.getPaintChunks();
        ArrayList<PaintChunk> chunks;
        // The list is copied under the lock and drawn without it. Strokes may then be added
        // meanwhile without disturbing this loop or blocking the painting thread for the whole
        // draw.
        paintChunks.lock();
        try {
            chunks = new ArrayList<>(paintChunks);
        } finally {
            paintChunks.unlock();
        }

        // One drawer for all chunks, so its brush drawer is reused while consecutive chunks have
        // equal brushes.
        PaintChunkDrawer chunkDrawer = new PaintChunkDrawer();
        for (PaintChunk chunk : chunks) {
            chunkDrawer.setChunk(chunk, relativeContext);
            chunkDrawer.draw(canvas);
        }
    }
}
