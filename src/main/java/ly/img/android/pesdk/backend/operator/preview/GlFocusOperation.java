/*
 * Applies a focus blur to the image in radial, mirrored, linear or gaussian mode, and the no-focus
 * mode returns the input unchanged. Two flags drive the work. When the source is dirty, the input
 * is copied into the first framebuffer. When the operation is dirty, the chosen blur reads that
 * copy and draws two passes, first into the second framebuffer and then from it into the third.
 * The third framebuffer is always returned for the blurring modes. The blur helpers share one
 * rotation matrix and the second and third framebuffers, and they expect an enabled GL context
 * with sized buffers.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramGaussianBlur;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramLinearBlur;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramMirroredBlur;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramRadialBlur;

public class GlFocusOperation extends GlOperation {

    private GlShape shape;
    private GlProgramShapeDraw copyProgram;
    private GlProgramRadialBlur radialBlurProgram;
    private GlProgramMirroredBlur mirroredBlurProgram;
    private GlProgramGaussianBlur gaussianBlurProgram;
    private GlProgramLinearBlur linearBlurProgram;

    /**
     * Step1 caches the copied input, step2 takes the first blur pass, and step3 holds the final
     * result returned to the caller.
     */
    private GlFrameBufferTexture frameBufferTextureStep1;
    private GlFrameBufferTexture frameBufferTextureStep2;
    private GlFrameBufferTexture frameBufferTextureStep3;

    /**
     * Shared scratch matrix; each helper resets it with setRotate before mapping its points.
     */
    private Matrix matrix = new Matrix();
    private FocusSettings focusSettings;
    private EditorShowState showState;

    @Override
    protected void glSetup() {
        shape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, true);
        copyProgram = new GlProgramShapeDraw();
        mirroredBlurProgram = new GlProgramMirroredBlur();
        radialBlurProgram = new GlProgramRadialBlur();
        gaussianBlurProgram = new GlProgramGaussianBlur();
        linearBlurProgram = new GlProgramLinearBlur();


        frameBufferTextureStep1 = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTextureStep2 = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTextureStep3 = new GlFrameBufferTexture(stageWidth, stageHeight);

        // Mipmapped minification filtering with clamped edges for all three intermediate textures.
        frameBufferTextureStep1.setBehave(GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        frameBufferTextureStep2.setBehave(GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        frameBufferTextureStep3.setBehave(GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
    }


    @Nullable
    @Override
    public GlTexture doOperation(GlTexture texture) {
        // Returns before any flag is cleared, so a later switch to a blur mode still finds both
        // flags as they were.
        if (focusSettings.getFocusMode() == FocusSettings.MODE.NO_FOCUS) {
            return texture;
        }
        // The flag is cleared before copying, and the blur passes read only step1, so a focus edit
        // alone redraws from this cached copy without recopying the input.
        if (isSourceDirty()) {
            removeSourceDirtyFlag();
            frameBufferTextureStep1.changeSize(texture);

            frameBufferTextureStep1.startRecord();
            shape.enable(copyProgram);
            copyProgram.setUniformImage(texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            shape.disable();
            frameBufferTextureStep1.stopRecord();
        }


        if (isDirty()) {
            // Only step2 and step3 are resized here, because step1 is resized when the source is
            // copied.
            frameBufferTextureStep2.changeSize(texture);
            frameBufferTextureStep3.changeSize(texture);

            Rect imageRect = showState.getImageRect();

            // Scales the focus geometry to an image-sized rectangle at the origin, so focus values
            // come out in image pixels.
            FocusSettings.ScaleContext context = focusSettings.generateScaledContext(RectRecycler.obtain(0, 0, imageRect.width(), imageRect.height()));

            // Base blur is one twentieth of the smaller image side. A 1000 x 800 image gives 40,
            // and a focus intensity of 0.5 then gives a radius of 1 + 0.5 * 40 = 21.
            float blur = Math.min(imageRect.width(), imageRect.height()) / 20f;

            if (focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) {
                // Radial mode passes the inner radius and the band between inner and outer radius
                // as the transition width.
                blurRadial(frameBufferTextureStep1, imageRect,
                        1f + focusSettings.getFocusIntensity() * blur,
                        context.getFocusX(), context.getFocusY(), context.getFocusInnerRadius(), context.getFocusOuterRadius() - context.getFocusInnerRadius());
            } else if (focusSettings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
                blurMirrored(frameBufferTextureStep1, imageRect,
                        1f + focusSettings.getFocusIntensity() * blur,
                        context.getFocusX(), context.getFocusY(), context.getFocusAngle(), context.getFocusInnerRadius(), context.getFocusOuterRadius() - context.getFocusInnerRadius());
            } else if (focusSettings.getFocusMode() == FocusSettings.MODE.LINEAR) {
                // Linear mode passes the outer radius as the length of the gradient line from the
                // focus point.
                blurLinear(frameBufferTextureStep1, imageRect,
                        1f + focusSettings.getFocusIntensity() * blur,
                        context.getFocusX(), context.getFocusY(), context.getFocusAngle(), 0, context.getFocusOuterRadius());
            } else if (focusSettings.getFocusMode() == FocusSettings.MODE.GAUSSIAN) {
                blurGaussian(frameBufferTextureStep1, imageRect,
                        1f + focusSettings.getFocusIntensity() * blur,
                        context.getFocusX(), context.getFocusY(), context.getFocusAngle(), context.getFocusInnerRadius(), context.getFocusOuterRadius() - context.getFocusInnerRadius());
            }
            // Cleared even if no mode branch matched, in which case step3 keeps whatever it last
            // held.
            removeDirtyFlag();
        }
        return frameBufferTextureStep3;
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {
        // Must run before doOperation, which reads both the image rectangle and the focus
        // settings.
        showState = stateHandler.getStateModel(EditorShowState.class);
        focusSettings = stateHandler.getSettingsModel(FocusSettings.class);
    }

    @AnyThread
    public void flagAsDirty() {
        // Delegates to the superclass unchanged.
        super.flagAsDirty();
    }


    // Render inside a quad.
    @WorkerThread
    protected void blurRadial(GlTexture source, Rect sourceRect, float radius, float focusX, float focusY, float focusRadius, float transitionWidth) {
        // Positions are normalized by the texture size and radii by its smaller side, then two
        // passes run, the second reading the first's output.
        shape.enable(radialBlurProgram);
        int textureWidth = source.getTextureWidth();
        int textureHeight = source.getTextureHeight();
        int minResolution = Math.min(textureWidth, textureHeight);
        // A focus radius of 200 on a 1000 x 800 texture gives 200 / 800 = 0.25.
        radialBlurProgram.setUniformSize(focusRadius / minResolution);
        radialBlurProgram.setUniformStartPosition(focusX / textureWidth, focusY / textureHeight);
        radialBlurProgram.setUniformBlurRadius(radius);
        radialBlurProgram.setUniformGradientSize(transitionWidth / minResolution);
        // Texture size is taken from the image rectangle, not from the source texture dimensions.
        radialBlurProgram.setUniformTexSize(sourceRect.width(), sourceRect.height());

        frameBufferTextureStep2.startRecord();
        radialBlurProgram.setUniformDelta(0.5f, 0.5f);
        radialBlurProgram.setUniformImage(source);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBufferTextureStep2.stopRecord();

        frameBufferTextureStep3.startRecord();
        // Second pass with a different delta reads step2, so step3 gets both passes combined.
        radialBlurProgram.setUniformDelta(-0.5f, 0.5f);
        radialBlurProgram.setUniformImage(frameBufferTextureStep2);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frameBufferTextureStep3.stopRecord();

        shape.disable();
    }


    @WorkerThread
    protected void blurMirrored(GlTexture source, Rect sourceRect, float radius, float focusPositionX, float focusPositionY, float focusAngle, float focusRadius, float transitionWidth) {
        shape.enable(mirroredBlurProgram);
        {
            // Two points 1000 pixels either side of the focus point on a horizontal line, rotated
            // below about the focus point to set the mirror axis. At 90 degrees they map to
            // (focusX, focusY - 1000) and (focusX, focusY + 1000).
            float[] points = new float[]{
                    focusPositionX - 1000f, focusPositionY,
                    focusPositionX + 1000f, focusPositionY
            };
            matrix.setRotate(focusAngle, focusPositionX, focusPositionY);
            matrix.mapPoints(points);

            int textureWidth = source.getTextureWidth();
            int textureHeight = source.getTextureHeight();
            int minResolution = Math.min(textureWidth, textureHeight);


            // Axis endpoints are normalized by texture size, so they may fall outside 0 to 1.
            mirroredBlurProgram.setUniformStartPosition(points[0] / textureWidth, points[1] / textureHeight);
            mirroredBlurProgram.setUniformEndPosition(points[2] / textureWidth, points[3] / textureHeight);
            mirroredBlurProgram.setUniformBlurRadius(radius);
            mirroredBlurProgram.setUniformSize(focusRadius / minResolution);
            mirroredBlurProgram.setUniformGradientSize(transitionWidth / minResolution);
            mirroredBlurProgram.setUniformTexSize(sourceRect.width(), sourceRect.height());

            // Same two-pass order as the radial blur: source into step2, then step2 into step3.
            frameBufferTextureStep2.startRecord();
            mirroredBlurProgram.setUniformDelta(0.5f, 0.5f);
            mirroredBlurProgram.setUniformImage(source);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep2.stopRecord();

            frameBufferTextureStep3.startRecord();
            mirroredBlurProgram.setUniformDelta(-0.5f, 0.5f);
            mirroredBlurProgram.setUniformImage(frameBufferTextureStep2);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep3.stopRecord();
        }
        shape.disable();
    }


    @WorkerThread
    protected void blurLinear(GlTexture source, Rect sourceRect, float radius, float startX, float startY, float focusAngle, float start, float end) {
        shape.enable(linearBlurProgram);
        {
            // Gradient line from the start point to a point end pixels above it, rotated below
            // about the start point. At 0 degrees and end 300 that is (startX, startY) to (startX,
            // startY - 300).
            float[] points = new float[4];

            points[0] = startX;
            points[1] = startY;
            points[2] = startX;
            points[3] = startY - end;

            matrix.setRotate(focusAngle, startX, startY);
            matrix.mapPoints(points);

            int textureWidth = source.getTextureWidth();
            int textureHeight = source.getTextureHeight();

            // Both endpoints are normalized by texture size; no size or gradient uniforms are set
            // for this mode.
            linearBlurProgram.setUniformStartPosition(points[0] / textureWidth, points[1] / textureHeight);
            linearBlurProgram.setUniformEndPosition(points[2] / textureWidth, points[3] / textureHeight);
            linearBlurProgram.setUniformBlurRadius(radius);
            linearBlurProgram.setUniformTexSize(sourceRect.width(), sourceRect.height());

            // First pass reads the source, the second reads step2, and step3 holds the result.
            frameBufferTextureStep2.startRecord();
            linearBlurProgram.setUniformDelta(0.5f, 0.5f);
            linearBlurProgram.setUniformImage(source);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep2.stopRecord();

            frameBufferTextureStep3.startRecord();
            linearBlurProgram.setUniformDelta(-0.5f, 0.5f);
            linearBlurProgram.setUniformImage(frameBufferTextureStep2);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep3.stopRecord();
        }
        shape.disable();
    }


    @WorkerThread
    protected void blurGaussian(
            GlTexture source, Rect sourceRect,
            float radius,
            float focusPositionX, float focusPositionY,
            float focusAngle, float focusRadius, float transitionWidth
    ) {
        shape.enable(gaussianBlurProgram);
        {
            float[] points = new float[]{
                    focusPositionX - 1000f, focusPositionY,
                    focusPositionX + 1000f, focusPositionY
            };
            matrix.setRotate(focusAngle, focusPositionX, focusPositionY);
            matrix.mapPoints(points);

            // This mode sets only blur radius and image size before the same two passes from
            // source through step2 into step3.
            gaussianBlurProgram.setUniformBlurRadius(radius);
            gaussianBlurProgram.setUniformTexSize(sourceRect.width(), sourceRect.height());

            frameBufferTextureStep2.startRecord();
            gaussianBlurProgram.setUniformDelta(0.5f, 0.5f);
            gaussianBlurProgram.setUniformImage(source);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep2.stopRecord();

            frameBufferTextureStep3.startRecord();
            // Second pass reads the first pass result, so step3 ends up holding the result that
            // doOperation returns.
            gaussianBlurProgram.setUniformDelta(-0.5f, 0.5f);
            gaussianBlurProgram.setUniformImage(frameBufferTextureStep2);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            frameBufferTextureStep3.stopRecord();
        }
        shape.disable();
    }
}
