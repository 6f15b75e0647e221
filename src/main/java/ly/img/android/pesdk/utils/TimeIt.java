package ly.img.android.pesdk.utils;

import android.os.SystemClock;

/**
 * A stopwatch for debug timing: started when made, each {@link #count()} logs the time since the
 * start or the last count.
 */
public class TimeIt {

    private long lastTime;

    public TimeIt() {
        // elapsedRealtime is monotonic and counts deep sleep, so changing the wall clock does not
        // affect the timing.
        lastTime = SystemClock.elapsedRealtime();
    }

    /**
     * @return the milliseconds since the start or the last count.
     */
    public long count() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastTime;
        lastTime = now;
        Trace.out("TimeIt", elapsed + "ms " + Trace.calle());
        return elapsed;
    }
}
