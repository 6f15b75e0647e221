package ly.img.android.pesdk.utils;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Debug helpers: log lines and "who called me" for error messages.
 */
public final class Trace {

    private Trace() {
    }

    /**
     * @return the place in the code that called the method which calls this, as
     * "at Class.method(File.java:123)".
     */
    @NonNull
    public static String calle() {
        return stackElement(0);
    }

    /**
     * @param offset how many calls further up than {@link #calle()} to look
     */
    @NonNull
    public static String calle(int offset) {
        return stackElement(offset);
    }

    /**
     * Stack: [0] stackElement, [1] calle, [2] the method asking, [3] its caller.
     */
    @NonNull
    private static String stackElement(int offset) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Skips stackElement, calle and the method asking, so an offset of 0 gives that method's
        // caller, as calle() promises.
        int index = 3 + offset;
        if (index < stack.length) {
            return "at " + stack[index].toString();
        }
        // An offset beyond the top of the stack gives this placeholder rather than an exception.
        return "at <unknown>";
    }

    public static void out(String tag, String message) {
        Log.i(tag, message);
    }
}
