/*
 * Stand-in for the camera device: only the members that the camera operations of the preview
 * call. There is no camera here, so no preview runs: it has no size, no turn and no mirror.
 */
package ly.img.android.acs;

public class Camera {

    private static Camera instance;

    /**
     * The size of the camera preview, in the camera's own orientation.
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private Camera() {
    }

    public static synchronized Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }

    /**
     * @return the size of the running preview, null while none runs.
     */
    public Size getPreviewSize() {
        return null;
    }

    /**
     * @return the angle in degrees by which the preview must be turned to stand upright.
     */
    public int getCameraAngleCorrection() {
        return 0;
    }

    /**
     * @return true if the preview must be mirrored (a front camera).
     */
    public boolean isPreviewFlipped() {
        return false;
    }
}
