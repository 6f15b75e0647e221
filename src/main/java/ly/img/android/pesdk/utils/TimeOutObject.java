package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Calls its callback on the main thread a while after {@link #setTimeOut(int, Object)}: every call
 * made for the same object before the time is up is merged into that one callback.
 *
 * @param <T> the type of the objects the callback is called with
 */
public class TimeOutObject<T> {

    public interface Callback<T> {
        @MainThread
        void onTimeOut(T object);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The objects whose callback is due, in the order they were first asked for.
     */
    private final LinkedHashSet<T> waiting = new LinkedHashSet<>();

    private Callback<T> callback;

    private final Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            ArrayList<T> objects;
            synchronized (waiting) {
                // The objects are copied and cleared under the lock, and the callbacks run outside
                // it. A setTimeOut made during a callback starts a new round.
                objects = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (T object : objects) {
                // The callback is read when the time is up, so the one set last is used.
                callback.onTimeOut(object);
            }
        }
    };

    /**
     * @return this object
     */
    @NonNull
    public TimeOutObject<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Calls the callback with the object when the time is up; does nothing more when a call for it
     * is due already. May be called from any thread.
     *
     * @param timeOutInMillis the time to wait, in milliseconds
     * @param object          the object to call the callback with
     */
    public void setTimeOut(int timeOutInMillis, T object) {
        synchronized (waiting) {
            // Only the first object of a round posts the runnable. Later objects join it and are
            // called by the same run, so they may wait less than their own time.
            boolean idle = waiting.isEmpty();
            waiting.add(object);
            if (idle) {
                handler.postDelayed(timeOut, timeOutInMillis);
            }
        }
    }
}
