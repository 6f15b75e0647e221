/*
 * Corrects the camera preview for the angle and mirroring the Camera singleton reports and fits it
 * into the stage, drawing into its own frame buffer. glSetup must run first to fetch the camera
 * and create the GL objects. Each doOperation call reads the preview size, angle correction and
 * flip. Texture and vertex coordinates are recomputed only when one of these changes and a preview
 * size is known. The call then draws a four-vertex strip with the cached coordinates.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.support.annotation.Nullable;

import ly.img.android.acs.Camera;
import ly.img.android.acs.opengl.textures.GlCameraTexture;
import ly.img.android.opengl.canvas.GlShape;
import ly.img.android.opengl.programs.GlProgramShapeDraw;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class GlCameraInputCorrectionOperation extends GlOperation {

    /**
     * Uncorrected texture coordinates in strip vertex order, copied into textureCoords before each
     * recompute so that rotations don't accumulate.
     */
    private static final float[] DEFAULT_TEXTURE_COORDINATES = new float[]{
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };

    private Camera camera;
    private GlProgramShapeDraw shapeDrawProgram;
    private GlShape cameraShape;
    /**
     * Strip vertex positions. They start as the full viewport and are replaced by the fitted
     * rectangle once a preview size is known.
     */
    private float[] shapeCoords = new float[]{
            -1f, 1f,
            -1f, -1f,
            1f, 1f,
            1f, -1f,
    };

    private float[] textureCoords = new float[]{
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };


    private GlFrameBufferTexture frameBufferTexture;
    private Matrix correctionMatrix = new Matrix();


    /**
     * Sentinels: an aspect of -1 can never equal a real width-to-height ratio, so the first frame
     * with a preview size always recomputes.
     */
    private int oldRotation = -1;
    private float oldAspect = -1f;
    private boolean oldFlip = false;

    @Override
    protected void glSetup() {
        camera = Camera.getInstance();
        cameraShape = new GlShape(GlShape.FILL_VIEWPORT_VERTICES_DATA, false);
        shapeDrawProgram = new GlProgramShapeDraw();
        frameBufferTexture = new GlFrameBufferTexture(stageWidth, stageHeight);
        frameBufferTexture.setBehave(
                GLES20.GL_LINEAR,
                GLES20.GL_CLAMP_TO_EDGE
        );
    }

    @Override
    public void bindStateHandler(StateHandler stateHandler) {

    }

    @Nullable
    @Override
    public GlTexture doOperation(GlTexture source) {
        frameBufferTexture.startRecord();

        // Only camera textures switch the program to dynamic input; other sources leave the mode
        // as it was.
        if (source instanceof GlCameraTexture) {
            shapeDrawProgram.setUseDynamicInput(true);
        }


        Camera.Size previewSize = camera.getPreviewSize();
        int angle = camera.getCameraAngleCorrection();
        // Without a preview size the aspect is -1, no recompute happens and the previous
        // coordinates are drawn unchanged.
        float aspect = previewSize != null ? (float) previewSize.width / previewSize.height : -1f;
        boolean flip = camera.isPreviewFlipped();

        if ((oldAspect != aspect || oldRotation != angle || oldFlip != flip) && previewSize != null) {
            oldFlip = flip;
            oldAspect = aspect;
            oldRotation = angle;

            System.arraycopy(DEFAULT_TEXTURE_COORDINATES, 0, textureCoords, 0, DEFAULT_TEXTURE_COORDINATES.length);
            correctionMatrix.reset();
            // Rotates around the texture centre, then mirrors: x only when the preview is flipped,
            // y always. With angle 0 and no flip, (0,0) maps to (0,1).
            correctionMatrix.postRotate(angle, 0.5f, 0.5f);
            correctionMatrix.postScale(flip ? -1 : 1, -1, 0.5f, 0.5f);
            correctionMatrix.mapPoints(textureCoords);
            // The reset keeps the rotation and mirror on the texture coordinates only, so they
            // don't reach the vertex positions mapped below.
            correctionMatrix.reset();

            // Preview height and width are passed in that order, followed by the stage size.
            RelativeRectFast rect = RelativeRectFast.getRelativeRectCenterInside(
                    previewSize.height,
                    previewSize.width,
                    stageWidth,
                    stageHeight
            );

            // Pooled Rect spanning clip space from -1 to 1. getMultiRect maps the relative rect
            // into it, and both objects are returned to their pools as soon as their values are
            // read.
            Rect viewport = RectRecycler.obtain(-1, -1, 1, 1);
            MultiRect multiRect = rect.getMultiRect(viewport);
            RectRecycler.recycle(viewport);

            // The order matches the strip (left-bottom, left-top, right-bottom, right-top),
            // pairing with the uncorrected texture order (0,0), (0,1), (1,0), (1,1).
            shapeCoords[0] = multiRect.getLeft();
            shapeCoords[1] = multiRect.getBottom();
            shapeCoords[2] = multiRect.getLeft();
            shapeCoords[3] = multiRect.getTop();
            shapeCoords[4] = multiRect.getRight();
            shapeCoords[5] = multiRect.getBottom();
            shapeCoords[6] = multiRect.getRight();
            shapeCoords[7] = multiRect.getTop();
            multiRect.recycle();

            correctionMatrix.mapPoints(shapeCoords);

            // Uploaded only on a recompute; later frames reuse this vertex data.
            cameraShape.updateVerticesData(shapeCoords, textureCoords);
        }

        cameraShape.enable(shapeDrawProgram);

        shapeDrawProgram.setUniformImage(source);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        cameraShape.disable();

        frameBufferTexture.stopRecord();

        // Redrawn on every call with no dirty check, and always returns the same frame buffer.
        return frameBufferTexture;
    }


}
