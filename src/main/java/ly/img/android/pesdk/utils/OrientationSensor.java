package ly.img.android.pesdk.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held, for the screens that need it; one for the app. It runs from
 * {@link #start(Context)} until {@link #stop()}, which the screens call when they pause.
 */
public final class OrientationSensor {

    private static OrientationSensor instance;

    @Nullable
    private OrientationEventListener listener;
    /**
     * Volatile, because the sensor callback writes it while any thread may read it.
     */
    private volatile int orientation = 0;

    private OrientationSensor() {
    }

    @NonNull
    public static synchronized OrientationSensor getInstance() {
        if (instance == null) {
            instance = new OrientationSensor();
        }
        return instance;
    }

    public synchronized void start(@NonNull Context context) {
        if (listener == null) {
            // Built on the application context, so the single instance keeps no screen alive. It
            // is kept and re-enabled on later starts.
            listener = new OrientationEventListener(context.getApplicationContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (degrees != ORIENTATION_UNKNOWN) {
                        // Rounded to the nearest quarter turn.
                        orientation = ((degrees + 45) / 90 * 90) % 360;
                    }
                }
            };
        }
        // Without a usable sensor the listener stays disabled and the orientation keeps its last
        // value, 0 at first.
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public synchronized void stop() {
        if (listener != null) {
            listener.disable();
        }
    }

    /**
     * @return the rotation of the device in degrees (0, 90, 180 or 270) when last measured.
     */
    public int getOrientation() {
        return orientation;
    }
}
