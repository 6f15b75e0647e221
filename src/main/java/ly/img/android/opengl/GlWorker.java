/*
 * Runs queued tasks on a background thread that holds its own EGL context, created in init as
 * sharing with a given context and bound to a 1 by 1 pbuffer surface. Callers may queue work with
 * execute before init, and the static needGlWorkerInit flag is raised while no context exists.
 * init creates the context and starts the thread once. run waits for init, makes the context
 * current, drains the queue until kill, and finally releases and destroys the surface and context.
 */
package ly.img.android.opengl;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GlWorker extends Thread {
    /**
     * Shared by all instances; this class only ever sets it to true.
     */
    public static volatile boolean needGlWorkerInit = false;
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_TEXTURE_FORMAT = 0x3080;
    private static final int EGL_TEXTURE_TARGET = 0x3081;
    private static final int EGL_NO_TEXTURE = 0x305C;
    private static final int[] PBUFFER_ATTRIBS =
            {EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1,
                    EGL_TEXTURE_TARGET, EGL_NO_TEXTURE,
                    EGL_TEXTURE_FORMAT, EGL_NO_TEXTURE,
                    EGL10.EGL_NONE};
    private EGLContext textureContext;
    private EGLDisplay display;
    private EGLConfig eglConfig;
    private EGL10 egl;
    private ConcurrentLinkedQueue<Runnable> queue;
    private volatile boolean glInitDone = false;
    private volatile boolean mustGetContext = true;
    /**
     * Guards against calling start twice, and ends the run loop when kill or finalize clears it.
     */
    private volatile boolean isAlive = false;
    private EGLSurface localSurface;

    public GlWorker() {
        queue = new ConcurrentLinkedQueue<>();
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            queue.add(runnable);
            if (!glInitDone) {
                needGlWorkerInit = true;
            }
        }
    }

    /**
     * Synchronized so two callers cannot interleave field writes; the thread is started only on
     * the first call.
     */
    public synchronized void init(EGL10 egl, EGLContext shareContext, EGLDisplay display, EGLConfig eglConfig, int eglContextClientVersion) {
        this.egl = egl;
        this.display = display;
        this.eglConfig = eglConfig;
        int[] attrib_list = new int[]{EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion, EGL10.EGL_NONE};
        textureContext = egl.eglCreateContext(display, eglConfig, shareContext, attrib_list);
        glInitDone = true;
        if (!isAlive) {
            isAlive = true;
            start();
        }
    }

    private void eglMakeCurrent() {
        // Must run on the worker thread, since an EGL context is current only on the thread that
        // calls eglMakeCurrent.
        localSurface = egl.eglCreatePbufferSurface(display, eglConfig, PBUFFER_ATTRIBS);
        egl.eglMakeCurrent(display, localSurface, localSurface, textureContext);
    }

    @Override
    protected void finalize() throws Throwable {
        isAlive = false;
        super.finalize();
    }

    public void kill() {
        isAlive = false;
    }

    @Override
    public void run() {
        super.run();
        setPriority(Thread.MIN_PRIORITY);
        // True only on the first run, so the wait and the binding happen once.
        if (mustGetContext) {
            mustGetContext = false;
            // Spins without sleeping until init sets glInitDone or the worker is killed.
            while (!glInitDone && isAlive) {
                needGlWorkerInit = true;
            }

            eglMakeCurrent();
        }


        while (isAlive) {
            Runnable runnable = queue.poll();
            // Tasks run one at a time in queue order with the worker's context current; when the
            // queue is empty the thread sleeps 1 ms before polling again.
            if (runnable != null) {
                runnable.run();
            } else {
                try {
                    sleep(1);
                } catch (InterruptedException ignore) {
                }
            }
        }
        // Tasks still queued when isAlive turns false are not run.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, localSurface);
        egl.eglDestroyContext(display, textureContext);
    }
}
