package ly.img.android.opengl.textures;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.util.Log;
import android.view.Surface;

/**
 * An external texture fed by a Surface, drawn into with a Canvas from any thread. Create it on the
 * GL thread; a posted drawing is taken into the texture the next time it is bound there. Programs
 * read it with setUseDynamicInput(true). The canvas' top row is at t = 0.
 */
public class GlCanvasTexture extends GlTexture {
    private static final String TAG = "GlCanvasTexture";

    private final SurfaceTexture surfaceTexture;
    private final Surface surface;
    /**
     * Set by the frame listener on another thread and read on the GL thread.
     */
    private volatile boolean frameAvailable = false;
    @Nullable
    private Canvas lockedCanvas;

    public GlCanvasTexture(int width, int height) {
        textureWidth = width;
        textureHeight = height;

        // getTextureHandle creates the GL texture, so this constructor needs the GL thread with a
        // current context.
        surfaceTexture = new SurfaceTexture(getTextureHandle());
        surfaceTexture.setDefaultBufferSize(width, height);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                // Only a flag here; updateTexImage must run on the GL thread, which bindTexture
                // does.
                frameAvailable = true;
            }
        });
        surface = new Surface(surfaceTexture);
    }

    @Override
    public boolean isExternalTexture() {
        return true;
    }

    /**
     * Sets the size of the next canvas.
     */
    public synchronized void setSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        // Synchronized with lock and unlock, so the size does not change while a canvas is out; it
        // applies from the next lockCanvas.
        surfaceTexture.setDefaultBufferSize(width, height);
    }

    /**
     * @return a canvas of the texture size to draw the next content into, null if the surface
     * gave none (it has no buffer or is not valid). Every call must be followed by
     * {@link #unlock()}.
     */
    @WorkerThread
    @Nullable
    public synchronized Canvas lockCanvas() {
        try {
            // A null dirty rect locks the whole surface.
            lockedCanvas = surface.lockCanvas(null);
        } catch (Surface.OutOfResourcesException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "Can't lock the texture's surface", e);
            lockedCanvas = null;
        }
        return lockedCanvas;
    }

    /**
     * Posts the drawn canvas to the texture. Does nothing if no canvas is locked.
     */
    @WorkerThread
    public synchronized void unlock() {
        if (lockedCanvas != null) {
            surface.unlockCanvasAndPost(lockedCanvas);
            lockedCanvas = null;
        }
    }

    @Override
    public void bindTexture(int uniformHandle, int textureUnit) {
        // The texture is bound first, so updateTexImage fills this texture on the active unit.
        super.bindTexture(uniformHandle, textureUnit);
        if (frameAvailable) {
            // Cleared before the update, so a frame posted during it sets the flag again and is
            // not missed.
            frameAvailable = false;
            // Takes the newest posted buffer into the texture that is bound now.
            surfaceTexture.updateTexImage();
        }
    }
}
