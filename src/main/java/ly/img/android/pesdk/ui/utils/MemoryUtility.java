package ly.img.android.pesdk.ui.utils;

/**
 * Memory figures for sizing work that holds large bitmaps.
 */
public class MemoryUtility {

    /**
     * Only static helpers; no instances.
     */
    private MemoryUtility() {
    }

    /**
     * @return the bytes the heap can still take: its maximum size less what is in use now.
     */
    public static long getMaxFreeMemory() {
        Runtime runtime = Runtime.getRuntime();
        // totalMemory less freeMemory is the heap in use. With a maximum of 256 MB, a total of 100
        // and 40 free, 256 − 60 = 196 MB is returned.
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
