/*
 * Creates and destroys EGL contexts for a GLSurfaceView and records the display, config, client
 * version and context of the most recent creation in a GlContext, so other code can read them back
 * through getLastContext.
 */
package ly.img.android.opengl;

import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ContextFactory implements GLSurfaceView.EGLContextFactory {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /**
     * Zero means no attribute list is passed, so EGL applies its default attributes.
     */
    private final int eglContextClientVersion;
    private GlContext lastContext;

    public ContextFactory(int eglContextClientVersion) {
        this.eglContextClientVersion = eglContextClientVersion;
    }

    /**
     * Null until createContext has run once; each later creation replaces it.
     */
    @Nullable
    public GlContext getLastContext() {
        return lastContext;
    }

    @Override
    public EGLContext createContext(@NonNull EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        // For version 2 the list is {EGL_CONTEXT_CLIENT_VERSION, 2, EGL_NONE}; for 0 it is null.
        int[] attrib_list = eglContextClientVersion != 0 ? new int[]{EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion, EGL10.EGL_NONE} : null;
        EGLContext eglContext = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);

        GlContext glContext = new GlContext();
        glContext.egl = egl;
        glContext.display = display;
        glContext.eglConfig = eglConfig;
        glContext.eglVersion = eglContextClientVersion;
        glContext.textureContext = eglContext;
        lastContext = glContext;

        return eglContext;
    }

    @Override
    public void destroyContext(@NonNull EGL10 egl, EGLDisplay display, EGLContext context) {
        // A failed destroy is logged and turned into a RuntimeException carrying the EGL error
        // code.
        if (!egl.eglDestroyContext(display, context)) {
            Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
            throw new RuntimeException("eglDestroyContext" + egl.eglGetError());
        }
    }

    /**
     * Plain holder whose fields match the egl, display, config, share context and version
     * arguments that GlWorker.init takes.
     */
    public static class GlContext {
        public EGL10 egl;
        public EGLDisplay display;
        public EGLConfig eglConfig;
        public int eglVersion;
        public EGLContext textureContext;
    }
}
