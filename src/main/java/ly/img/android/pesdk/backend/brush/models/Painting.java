package ly.img.android.pesdk.backend.brush.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.state.manager.Revertible;
import ly.img.android.pesdk.utils.CallSet;

/**
 * The strokes of the brush tool, as a list of {@link PaintChunk}s from the oldest to the newest.
 * <p>
 * The list is read by the drawing threads: hold {@link PaintingChunkList#lock()} while reading it.
 * For undo, a saved state is the list of the chunks at that time.
 */
public class Painting implements Parcelable, Revertible {

    public static final Creator<Painting> CREATOR = new Creator<Painting>() {
        @Override
        public Painting createFromParcel(Parcel in) {
            return new Painting(in);
        }

        @Override
        public Painting[] newArray(int size) {
            return new Painting[size];
        }
    };

    @NonNull
    private final PaintingChunkList paintChunks = new PaintingChunkList();
    @Nullable
    private PaintChunk currentChunk = null;
    private final CallbackSet callbacks = new CallbackSet();

    public Painting() {
    }

    protected Painting(Parcel in) {
        // currentChunk stays null, so points added before a new startPaintChunk are ignored.
        in.readTypedList(paintChunks, PaintChunk.CREATOR);
    }

    /**
     * @return the chunks; lock the list while reading it.
     */
    @NonNull
    public PaintingChunkList getPaintChunks() {
        return paintChunks;
    }

    /**
     * Starts a new stroke at the end of the list. A stroke that was not finished is finished first.
     *
     * @param brush the brush of the stroke
     */
    public void startPaintChunk(@NonNull Brush brush) {
        // Finishes the previous stroke first, so at most one chunk is current and unfinished.
        finalizePaintChunk();
        PaintChunk chunk = new PaintChunk(brush);
        // Added under the lock because drawing threads copy the list while holding it.
        paintChunks.lock();
        try {
            paintChunks.add(chunk);
            currentChunk = chunk;
        } finally {
            paintChunks.unlock();
        }
        // Callbacks run after the lock is released, so drawing threads are not held up while they
        // run.
        for (Callback callback : callbacks) {
            callback.paintingChunkCreate(this, chunk);
        }
    }

    /**
     * Adds a point to the stroke that was started last; nothing happens if there is none.
     *
     * @param point x, y relative to the image
     */
    public void addPoint(@Size(2) float[] point) {
        // Read once, so the null check and the use see the same chunk, even if it is finished
        // meanwhile.
        PaintChunk chunk = currentChunk;
        if (chunk != null) {
            chunk.addPoint(point);
            for (Callback callback : callbacks) {
                callback.paintingHasChanged(this);
            }
        }
    }

    /**
     * Finishes the stroke that was started last.
     *
     * @return true if there was a stroke to finish.
     */
    public boolean finalizePaintChunk() {
        PaintChunk chunk = currentChunk;
        if (chunk == null) {
            return false;
        }
        // Cleared before finishing, so later addPoint calls are ignored rather than extending a
        // finished chunk.
        currentChunk = null;
        chunk.finish();
        for (Callback callback : callbacks) {
            callback.paintingHasChanged(this);
        }
        return true;
    }

    public void addCallback(@NonNull Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(@NonNull Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * @return true if there are no strokes.
     */
    public boolean isEmpty() {
        paintChunks.lock();
        try {
            return paintChunks.isEmpty();
        } finally {
            paintChunks.unlock();
        }
    }

    /**
     * @return the list of the chunks as they are now.
     */
    @Override
    public Object createSaveState() {
        paintChunks.lock();
        try {
            // Only the list is copied; the chunks are shared with the live painting.
            return new ArrayList<>(paintChunks);
        } finally {
            paintChunks.unlock();
        }
    }

    /**
     * Puts the chunks of a saved state back; chunks that are not in it are removed.
     *
     * @param saveState a list from {@link #createSaveState()}
     */
    @Override
    @SuppressWarnings("unchecked")
    public void revertState(Object saveState) {
        List<PaintChunk> savedChunks = (List<PaintChunk>) saveState;
        ArrayList<PaintChunk> removedChunks = new ArrayList<>();
        paintChunks.lock();
        try {
            // PaintChunk has no equals of its own, so contains matches the same chunk objects.
            for (PaintChunk chunk : paintChunks) {
                if (!savedChunks.contains(chunk)) {
                    removedChunks.add(chunk);
                }
            }
            paintChunks.clear();
            paintChunks.addAll(savedChunks);
            // A current stroke that the saved state lacks is dropped, so further points are not
            // added to a removed chunk.
            if (currentChunk != null && !paintChunks.contains(currentChunk)) {
                currentChunk = null;
            }
        } finally {
            paintChunks.unlock();
        }
        // Outside the lock. Each callback gets every destroy before its paintingChunkListChanged.
        for (Callback callback : callbacks) {
            for (PaintChunk chunk : removedChunks) {
                callback.paintingChunkDestroy(this, chunk);
            }
            callback.paintingChunkListChanged(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        paintChunks.lock();
        try {
            // currentChunk is not written; chunks read back are all finished.
            dest.writeTypedList(paintChunks);
        } finally {
            paintChunks.unlock();
        }
    }

    /**
     * Listens to the changes of a painting.
     */
    public interface Callback {
        /**
         * Points were added to a stroke, or a stroke was finished.
         */
        void paintingHasChanged(@NonNull Painting painting);

        /**
         * A stroke was started.
         */
        void paintingChunkCreate(@NonNull Painting painting, PaintChunk paintChunk);

        /**
         * A stroke was removed (by undo).
         */
        void paintingChunkDestroy(@NonNull Painting painting, PaintChunk paintChunk);

        /**
         * The list of the strokes was put back to a saved state (by undo or redo).
         */
        void paintingChunkListChanged(@NonNull Painting painting);
    }

    /**
     * The chunks of a painting, from the oldest to the newest. Hold the lock while using it; the
     * lock may be taken again by the thread that holds it.
     */
    public static class PaintingChunkList extends ArrayList<PaintChunk> {
        /**
         * Reentrant, so a thread holding the lock can still call methods such as isEmpty that take
         * it again.
         */
        private final ReentrantLock lock = new ReentrantLock();

        public void lock() {
            lock.lock();
        }

        public void unlock() {
            lock.unlock();
        }
    }

    private static final class CallbackSet extends CallSet<Callback> {
    }
}
