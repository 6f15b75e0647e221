package ly.img.android.pesdk.backend.brush;

import android.graphics.Bitmap;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import ly.img.android.opengl.GlRawBitmap;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Snapshots of the painting as it was drawn up to and including a chunk, so that after an undo the
 * drawing can start again from the newest snapshot that is still valid instead of from the first
 * chunk. A snapshot is dropped when its chunk is no longer used.
 */
public final class BrushHistoryCache {

    /**
     * Weak keys: a snapshot stays only while its chunk is still reachable elsewhere, such as in
     * the painting or in a saved undo state. The map is synchronised because the worker puts while
     * other threads read.
     */
    private static final Map<PaintChunk, Bitmap> CACHE = Collections.synchronizedMap(new WeakHashMap<PaintChunk, Bitmap>());

    private BrushHistoryCache() {
    }

    /**
     * @param chunk the last chunk in the snapshot
     * @return the snapshot, or null if there is none (yet).
     */
    @AnyThread
    @Nullable
    public static Bitmap getCache(@NonNull PaintChunk chunk) {
        return CACHE.get(chunk);
    }

    /**
     * @param chunk the last chunk in the snapshot
     * @return true if there is a snapshot.
     */
    @AnyThread
    public static boolean hasCache(@NonNull PaintChunk chunk) {
        return CACHE.containsKey(chunk);
    }

    /**
     * Turns the pixels read from the frame buffer into a bitmap on the worker and keeps it.
     *
     * @param chunk the last chunk in the snapshot
     * @param raw   the frame buffer pixels
     */
    @AnyThread
    public static void saveCacheAsync(@NonNull final PaintChunk chunk, @NonNull final GlRawBitmap raw) {
        // The snapshot is stored later, on the worker, so hasCache may still be false right after
        // this returns.
        ThreadUtils.getWorker().addTask(new ThreadUtils.SequencedThreadRunnable("BrushHistoryCache") {
            @Override
            public void run() {
                // raw is read only when the task runs, so the caller must leave its pixels
                // unchanged until then.
                CACHE.put(chunk, raw.createBitmap());
            }
        });
    }
}
