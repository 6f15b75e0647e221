package ly.img.android.pesdk.backend.model.constant;

import android.os.Environment;

/**
 * Public storage directories that exports can be written to.
 */
public class Directory {
    /**
     * The value is the Environment directory name, not a full path.
     */
    public static final EnvironmentDir DCIM = new EnvironmentDir(Environment.DIRECTORY_DCIM);

    /**
     * This class only holds constants and is never instantiated.
     */
    private Directory() {
    }

    /**
     * A public directory, named as {@link Environment#getExternalStoragePublicDirectory(String)}
     * takes it.
     */
    public static class EnvironmentDir {
        public final String dir;

        /**
         * The constructor is package-private, so only this package can define directories.
         */
        EnvironmentDir(String dir) {
            this.dir = dir;
        }
    }

    /**
     * A public directory that exists only from API 19 on.
     */
    public static class EnvironmentDirApi19 extends EnvironmentDir {
        EnvironmentDirApi19(String dir) {
            super(dir);
        }
    }
}
