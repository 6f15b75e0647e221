package ly.img.android.pesdk.backend.brush.drawer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.Arrays;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramChunkDraw;
import ly.img.android.pesdk.utils.RelativeContext;

/**
 * Draws one {@link PaintChunk}: stamps of its brush along the stroke, one brush step apart
 * (at least one pixel). In GL the stamps are drawn in the brush colour into a chunk buffer, which
 * {@link #getChunkDrawGlProgram(GlTexture)} then draws onto the painting; on a Canvas the stamps
 * are drawn into a layer that is tinted with the brush colour.
 */
public class PaintChunkDrawer {

    @Nullable
    private PaintChunk chunk;
    @Nullable
    private RelativeContext relativeContext;
    @Nullable
    private BrushDrawer brushDrawer;

    private GlShape pointShape;
    private GlProgramChunkDraw chunkDrawProgram;

    /**
     * The stamp positions of the last {@link #computeStamps(float, int[])}, x, y pairs relative to
     * the image.
     */
    private float[] stamps = new float[256];
    private int stampCount = 0;

    public PaintChunkDrawer() {
    }

    /**
     * Creates the GL objects; call on the GL thread before {@link #drawGl(Matrix, float, int[])}.
     */
    @WorkerThread
    public void setupForGl() {
        // Placeholder vertex data; drawGl replaces it before each draw.
        pointShape = new GlShape(new float[4], false);
        chunkDrawProgram = new GlProgramChunkDraw();
    }

    /**
     * @param chunk           the chunk to draw next
     * @param relativeContext the pixel space to draw in
     */
    public void setChunk(@NonNull PaintChunk chunk, @NonNull RelativeContext relativeContext) {
        Brush brush = chunk.brush;
        // A new brush drawer is made only for a new context or a brush of different value.
        // Brush.equals compares values, so chunks with equal brushes in a row share one drawer.
        if (brushDrawer == null || this.chunk == null || this.relativeContext != relativeContext || !brush.equals(this.chunk.brush)) {
            brushDrawer = new BrushDrawer(brush, relativeContext);
        }
        this.chunk = chunk;
        this.relativeContext = relativeContext;
    }

    /**
     * Draws the stamps of the chunk from a position on the stroke on, into the frame buffer that is
     * recording.
     *
     * @param relativeToGl maps positions relative to the image to GL vertex coordinates
     * @param startLength  the position on the stroke to start at, a value this method returned
     *                     before, or 0 to start at the beginning
     * @param limit        limit[0] is the number of stamps that may still be drawn; it is lowered by
     *                     each stamp, and set to -1 if the stroke goes on beyond it
     * @return the position on the stroke to go on from.
     */
    @WorkerThread
    public float drawGl(@NonNull Matrix relativeToGl, float startLength, @NonNull int[] limit) {
        float nextLength = computeStamps(startLength, limit);
        if (stampCount > 0 && brushDrawer != null) {
            // Maps the stamps in place, so after this they are in GL coordinates. That is harmless
            // because every computeStamps call rewrites them.
            relativeToGl.mapPoints(stamps, 0, stamps, 0, stampCount);
            // Four floats per vertex, as pointShape was made with. Only x and y are set; the other
            // two stay 0.
            float[] vertices = new float[stampCount * 4];
            for (int i = 0; i < stampCount; i++) {
                vertices[i * 4] = stamps[i * 2];
                vertices[i * 4 + 1] = stamps[i * 2 + 1];
            }

            brushDrawer.setupForGlIfNeeded();
            GlProgram program = brushDrawer.getBrushGlProgram();
            pointShape.updateVerticesData(vertices);
            pointShape.enable(program);
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, stampCount);
            pointShape.disable();
        }
        return nextLength;
    }

    /**
     * @param chunkTexture the chunk buffer
     * @return the program (in use) that draws the chunk buffer onto the painting.
     */
    @WorkerThread
    public GlProgram getChunkDrawGlProgram(@NonNull GlTexture chunkTexture) {
        chunkDrawProgram.use();
        chunkDrawProgram.setUniformImage(chunkTexture);
        return chunkDrawProgram;
    }

    /**
     * Draws the whole chunk onto a Canvas.
     */
    @WorkerThread
    public void draw(@NonNull Canvas canvas) {
        // A null limit puts every stamp of the chunk, from the start of the stroke.
        computeStamps(0, null);
        if (stampCount == 0 || brushDrawer == null || relativeContext == null || chunk == null) {
            return;
        }

        // Starts inverted so the first stamp sets every edge. The return above ensures there is at
        // least one stamp.
        RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i < stampCount; i++) {
            float x = (float) relativeContext.toAbsoluteX(stamps[i * 2]);
            float y = (float) relativeContext.toAbsoluteY(stamps[i * 2 + 1]);
            bounds.left = Math.min(bounds.left, x);
            bounds.top = Math.min(bounds.top, y);
            bounds.right = Math.max(bounds.right, x);
            bounds.bottom = Math.max(bounds.bottom, y);
        }
        // The stamps are centred on the positions, so the layer reaches one radius (and a pixel)
        // beyond them.
        float reach = (float) relativeContext.toAbsoluteSize(chunk.brush.radius) + 1;
        bounds.inset(-reach, -reach);

        Paint tintPaint = new Paint();
        // The alpha bits are forced on, so 0x80FF0000 tints as 0xFFFF0000. SRC_IN keeps each
        // stamp's own alpha and replaces only its colour.
        tintPaint.setColorFilter(new PorterDuffColorFilter(chunk.brush.color | 0xFF000000, PorterDuff.Mode.SRC_IN));
        // The layer is only as big as the bounds. On restore it is composited through tintPaint,
        // which applies the colour.
        canvas.saveLayer(bounds, tintPaint);
        for (int i = 0; i < stampCount; i++) {
            brushDrawer.draw(canvas, stamps[i * 2], stamps[i * 2 + 1]);
        }
        canvas.restore();
    }

    /**
     * Puts the stamps of the chunk from a position on the stroke on into {@link #stamps}. Positions
     * on the stroke are in pixels of the relative context; stamps lie at whole brush steps from the
     * first point.
     *
     * @param startLength the position of the first stamp to put
     * @param limit       limit[0] is the number of stamps that may still be put, or null for no
     *                    limit
     * @return the position of the next stamp.
     */
    private float computeStamps(float startLength, @Nullable int[] limit) {
        stampCount = 0;
        if (chunk == null || relativeContext == null) {
            return startLength;
        }
        float[] points = chunk.getPoints();
        if (points.length < 2) {
            return startLength;
        }
        // At least one pixel, so the loop below ends even for a zero or tiny radius.
        double step = Math.max(relativeContext.toAbsoluteSize(chunk.brush.stepSize), 1);

        // next is the stroke distance of the next stamp; segmentStart is the distance where the
        // current segment begins.
        double next = startLength;
        double segmentStart = 0;
        double previousX = relativeContext.toAbsoluteX(points[0]);
        double previousY = relativeContext.toAbsoluteY(points[1]);
        // For i == 0 the segment runs from the first point to itself, with length 0. This puts a
        // stamp at the first point when next is 0.
        for (int i = 0; i < points.length; i += 2) {
            double x = relativeContext.toAbsoluteX(points[i]);
            double y = relativeContext.toAbsoluteY(points[i + 1]);
            double segmentLength = Math.hypot(x - previousX, y - previousY);
            // <= puts a stamp that falls exactly on a segment end. Example: step 2 and one segment
            // of 5 px puts stamps at 0, 2 and 4, then returns 6.
            while (next <= segmentStart + segmentLength) {
                if (limit != null) {
                    // With no stamps left, -1 tells the caller the stroke goes on. The returned
                    // next lets the following call resume at that stamp.
                    if (limit[0] <= 0) {
                        limit[0] = -1;
                        return (float) next;
                    }
                    limit[0]--;
                }
                // A zero-length segment would divide by zero, so t is 1 and the stamp lands on the
                // point.
                double t = segmentLength == 0 ? 1 : (next - segmentStart) / segmentLength;
                // Interpolates in relative coordinates, the space the stamps are kept in.
                float fromX = i == 0 ? points[0] : points[i - 2];
                float fromY = i == 0 ? points[1] : points[i - 1];
                addStamp(
                        (float) (fromX + t * (points[i] - fromX)),
                        (float) (fromY + t * (points[i + 1] - fromY))
                );
                next += step;
            }
            segmentStart += segmentLength;
            previousX = x;
            previousY = y;
        }
        // This may lie beyond the current end of the stroke. A later call, after more points were
        // added, continues from here.
        return (float) next;
    }

    private void addStamp(float x, float y) {
        // Two floats per stamp; the capacity doubles when full.
        if ((stampCount + 1) * 2 > stamps.length) {
            stamps = Arrays.copyOf(stamps, stamps.length * 2);
        }
        stamps[stampCount * 2] = x;
        stamps[stampCount * 2 + 1] = y;
        stampCount++;
    }
}
