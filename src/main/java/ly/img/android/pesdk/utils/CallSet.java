package ly.img.android.pesdk.utils;

import android.support.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners, held strongly, called in the order they were added. Unlike
 * {@link WeakCallSet}, iteration works on a snapshot: a listener may add or remove listeners
 * while it is being called, and several threads may iterate at once.
 *
 * @param <E> class type
 */
public abstract class CallSet<E> implements Iterable<E> {

    /**
     * CopyOnWriteArraySet keeps the order of adding and ignores duplicates. It copies its array on
     * each change, so adding costs more but iterating needs no lock.
     */
    private final CopyOnWriteArraySet<E> set = new CopyOnWriteArraySet<>();

    /**
     * Adds the object unless it is in the set already.
     */
    public void add(E object) {
        set.add(object);
    }

    public void remove(E object) {
        set.remove(object);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }
}
