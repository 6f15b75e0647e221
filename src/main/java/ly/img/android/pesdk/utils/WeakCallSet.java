package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A set of weak references whose changes are guarded by a lock.
 *
 * @param <E> class type
 */
public abstract class WeakCallSet<E> implements Iterable<E> {
    /**
     * Slots may be null or hold cleared references; both count as free and are reused before the
     * array grows.
     */
    protected WeakReference<E>[] set;
    private final Lock lock;

    @SuppressWarnings("unchecked")
    public WeakCallSet() {
        lock = new ReentrantLock();
        set = new WeakReference[1];
    }

    @Override
    public Iterator<E> iterator() {
        // Each iteration gets its own iterator and takes no lock, so leaving it early blocks
        // nothing; slots cleared meanwhile are skipped.
        return new SingleIterator();
    }

    /**
     * Add object to list of objects if it is not already exist based on equals function
     *
     * @param object object to add
     */
    @SuppressWarnings("unchecked")
    public void addOnceEqual(E object) {
        lock.lock();
        {
            boolean needsGrow = true;

            int freeIndex = -1;
            // Only the first free slot is remembered; it is written after the loop if no equal
            // element is found.
            for (int i = 0; i < set.length; i++) {
                E c = set[i] == null ? null : set[i].get();

                if (c == null) {
                    if (freeIndex == -1) {
                        freeIndex = i;
                    }
                    // A later equal element clears this flag, so nothing is written.
                    needsGrow = true;
                } else if (c.equals(object)) {
                    needsGrow = false;
                    break;
                }
            }

            if (needsGrow) {
                if (freeIndex == -1) {
                    WeakReference[] newSet = new WeakReference[set.length + 1];
                    System.arraycopy(set, 0, newSet, 0, set.length);
                    newSet[set.length] = new WeakReference<>(object);
                    set = newSet;
                } else {
                    // The first free slot found in the loop receives the object.
                    set[freeIndex] = new WeakReference<>(object);
                }
            }
        }
        lock.unlock();
    }

    /**
     * Add object to list of objects if it is not already added.
     *
     * @param object object to add
     */
    @SuppressWarnings("unchecked")
    public void addOnceStrict(E object) {
        lock.lock();
        {
            boolean needsGrow = true;

            int freeIndex = -1;
            for (int i = 0; i < set.length; i++) {
                E c = set[i] == null ? null : set[i].get();
                // Compares by identity; an equal but different instance is added again.
                if (c == object) {
                    needsGrow = false;
                    break;
                }
                // Only the first free slot is remembered; it is written after the loop if no
                // match is found.
                if (c == null && freeIndex == -1) {
                    freeIndex = i;
                    needsGrow = true;
                }
            }

            if (needsGrow) {
                if (freeIndex == -1) {
                    WeakReference[] newSet = new WeakReference[set.length + 1];
                    System.arraycopy(set, 0, newSet, 0, set.length);
                    newSet[set.length] = new WeakReference<>(object);
                    set = newSet;
                } else {
                    set[freeIndex] = new WeakReference<>(object);
                }
            }
        }
        lock.unlock();
    }

    /**
     * Add object to list of objects
     *
     * @param object object to add
     */
    @SuppressWarnings("unchecked")
    public void add(E object) {
        // Duplicates are not checked; the same object may appear several times.
        WeakReference<E> addObject = new WeakReference<E>(object);

        lock.lock();
        {
            boolean needsGrow = true;

            for (int i = 0; i < set.length; i++) {
                E c = set[i] == null ? null : set[i].get();

                // The first cleared or empty slot is reused; the array grows by one only when none
                // is found.
                if (c == null) {
                    set[i] = addObject;
                    needsGrow = false;
                    break;
                }
            }

            if (needsGrow) {
                WeakReference[] newSet = new WeakReference[set.length + 1];
                System.arraycopy(set, 0, newSet, 0, set.length);
                newSet[set.length] = addObject;
                set = newSet;
            }
        }
        lock.unlock();
    }

    /**
     * Remove object from set if it is the same instance.
     *
     * @param object object to remove
     * @return true if the object was removed
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean remove(E object) {
        boolean result = false;

        lock.lock();
        for (int i = 0; i < set.length; i++) {
            E c = set[i] == null ? null : set[i].get();
            // Identity match; only the first occurrence is cleared, so duplicates added by add
            // remain.
            if (c == object) {
                result = true;
                set[i] = null;
                break;
            }
        }
        lock.unlock();

        return result;
    }

    /**
     * Clears set
     */
    public void clear() {
        lock.lock();
        // Slots are nulled but the array keeps its length.
        for (int i = 0; i < set.length; i++) {
            set[i] = null;
        }
        lock.unlock();
    }

    private final class SingleIterator implements Iterator<E> {
        protected int index = 0;

        @Override
        public boolean hasNext() {
            // Skips over cleared references so next only sees live elements.
            for (; index < set.length; index++) {
                E c = set[index] == null ? null : set[index].get();
                if (c != null) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public E next() {
            E c = null;
            for (; index < set.length; ) {
                c = set[index] == null ? null : set[index].get();
                // The index advances past the returned element, so the next call continues after
                // it.
                ++index;
                if (c != null) {
                    break;
                }
            }
            return c;
        }
    }
}
