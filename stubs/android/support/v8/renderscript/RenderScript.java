/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    public enum Priority {
        LOW,
        NORMAL
    }

    private final Context applicationContext;
    private Priority priority = Priority.NORMAL;
    private RSErrorHandler errorHandler;
    private RSMessageHandler messageHandler;

    protected RenderScript(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static RenderScript create(Context context) {
        return new RenderScript(context);
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The priority is stored but never read in this stub, whereas the library applies it to its
     * worker threads.
     */
    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    /**
     * This stub never runs the handler; the library runs it when a script reports an error.
     */
    public void setErrorHandler(RSErrorHandler handler) {
        errorHandler = handler;
    }

    public void setMessageHandler(RSMessageHandler handler) {
        messageHandler = handler;
    }

    public static class RSErrorHandler implements Runnable {
        protected String mErrorMessage;
        protected int mErrorNum;

        @Override
        public void run() {
        }
    }

    public static class RSMessageHandler implements Runnable {
        protected int[] mData;
        protected int mID;
        protected int mLength;

        @Override
        public void run() {
        }
    }
}
