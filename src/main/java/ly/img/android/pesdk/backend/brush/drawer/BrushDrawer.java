package ly.img.android.pesdk.backend.brush.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.pesdk.backend.brush.models.Brush;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramBrushDraw;
import ly.img.android.pesdk.utils.RelativeContext;
import ly.img.android.pesdk.utils.UnusedBitmapPool;

import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;

/**
 * This class is used for drawing brush shapes onto strokedCanvas.
 */
public class BrushDrawer {
  private final Brush brush;
  private final RelativeContext relativeContext;

  private final double xAbsoluteOffset;
  private final double yAbsoluteOffset;
  private final int stepAlpha;

  private Paint brushPaint;
  private Bitmap brushBitmap;
  private GlImageTexture brushTexture;
  private GlProgramBrushDraw glProgramBrushDraw;

  private boolean needGlSetup = true;

  /**
   * @param brush           Brush to use.
   * @param relativeContext relative context
   */
  public BrushDrawer(Brush brush, RelativeContext relativeContext) {
    this.brush = brush;
    this.relativeContext = relativeContext;
    brushBitmap = createBrushBitmap();

    // Both offsets equal the radius in pixels, so subtracting them centres the bitmap, which is
    // one diameter wide, on the given point.
    this.xAbsoluteOffset = relativeContext.toAbsoluteSize(brush.radius);
    this.yAbsoluteOffset = relativeContext.toAbsoluteSize(brush.radius);

    // The step is clamped to at least one pixel, which also keeps it from being zero. With radius
    // 0.05, step 0.01 and hardness 0.5: 0.05 / 0.02 = 2.5, times 0.5 is 1.25, plus 1 is 2.25, and
    // ceil(255 / 2.25) = 114. Hardness 1 gives 255.
    this.stepAlpha = (int) Math.ceil(255 / (brush.radius / (Math.max(brush.stepSize, relativeContext.toRelativeSize(1)) * 2) * (1 - brush.hardness) + 1));

    brushPaint = new Paint();
    brushPaint.setAntiAlias(true);
    brushPaint.setFilterBitmap(true);
    brushPaint.setAlpha(stepAlpha);
  }

  public void setupForGlIfNeeded() {
    // Must run before getBrushGlProgram, because the texture and program stay null until then.
    // Later calls do nothing.
    if (needGlSetup) {
      needGlSetup = false;
      brushTexture = new GlImageTexture();
      brushTexture.setBehave(GL_LINEAR, GL_CLAMP_TO_EDGE);
      brushTexture.setBitmap(brushBitmap);

      glProgramBrushDraw = new GlProgramBrushDraw();
    }
  }

  @WorkerThread
  public GlProgram getBrushGlProgram() {
    glProgramBrushDraw.use();
    glProgramBrushDraw.setUniformImage(brushTexture);
    glProgramBrushDraw.setUniformColor(
      Color.red(brush.color) / 255f,
      Color.green(brush.color) / 255f,
      Color.blue(brush.color) / 255f,
      stepAlpha / 255f
    );
    // Passes the diameter in pixels, matching the brush bitmap's width.
    glProgramBrushDraw.setUniformBrushSize((float) relativeContext.toAbsoluteSize(brush.radius * 2));
    return glProgramBrushDraw;
  }

  /**
   * Creates a {@link Bitmap} which represents the brush itself.
   *
   * @return Returns a {@link Bitmap} which is the brush itself.
   */
  private Bitmap createBrushBitmap() {
    // Create a bitmap to draw onto.
    Bitmap brushBitmap = UnusedBitmapPool.get().createBitmap(
      (int) Math.ceil(relativeContext.toAbsoluteSize(brush.radius * 2)),
      (int) Math.ceil(relativeContext.toAbsoluteSize(brush.radius * 2)),
      Bitmap.Config.ARGB_8888
    );


    // Create a canvas to paint to the bitmap.
    final Canvas canvas = new Canvas(brushBitmap);

    // Create a paint to paint circle onto canvas.
    final Paint paint = new Paint();

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);

    // The gradient is opaque white out to hardness times the radius and fades to transparent at
    // the rim. The colour is applied later by the paint or the GL uniform.
    float radius = (float) relativeContext.toAbsoluteSize(brush.radius);
    paint.setShader(new RadialGradient(
      radius,
      radius,
      radius,
      new int[]{0xFFFFFFFF, 0x00FFFFFF},
      new float[]{(float) brush.hardness, 1f},
      Shader.TileMode.CLAMP
    ));

    // Draw circle onto canvas.
    canvas.drawCircle(radius, radius, radius, paint);

    // The pooled bitmap goes back to the pool for reuse. This drawer keeps its own immutable copy.
    Bitmap newBitmap = brushBitmap.copy(Bitmap.Config.ARGB_8888, false);
    UnusedBitmapPool.get().recycle(brushBitmap);
    return newBitmap;
  }

  /**
   * Draws the brush onto the strokedCanvas onto the given position>
   *
   * @param strokedCanvas strokedCanvas to draw onto.
   * @param x             x position.
   * @param y             y position.
   */
  void draw(final Canvas strokedCanvas, final double x, final double y) {
    // A null canvas makes this call a no-op.
    if (strokedCanvas != null) {
      strokedCanvas.drawBitmap(brushBitmap,
        (float) (relativeContext.toAbsoluteX(x) - xAbsoluteOffset),
        (float) (relativeContext.toAbsoluteY(y) - yAbsoluteOffset),
        brushPaint);
    }
  }

  /**
   * Corrects a given {@link RectF} to match the bounds of the brush bitmap.
   *
   * @param rect Current bounds to be corrected.
   */
  void correctBounds(final RectF rect) {
    // x is between left and Right
    // y is between top and Bottom
    // therefore the result needs to expand (substract) at the left and
    // the top margins; and to expand (addition) at the right and the bottom.

    // And also take the brush size into account
    rect.set(
      (float) ((rect.left - 1) - xAbsoluteOffset),
      (float) ((rect.top - 1) - yAbsoluteOffset),
      (float) ((rect.right + 1) + (relativeContext.toAbsoluteSize(brush.radius * 2) - xAbsoluteOffset)),
      (float) ((rect.bottom + 1) + (relativeContext.toAbsoluteSize(brush.radius * 2) - yAbsoluteOffset))
    );
  }
}
