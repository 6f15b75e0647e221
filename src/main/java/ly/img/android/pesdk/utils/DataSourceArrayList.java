package ly.img.android.pesdk.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An array list that tells its callbacks about every change, so a list view (or a list derived
 * from this one) can follow it.
 */
public class DataSourceArrayList<T> extends ArrayList<T> {

    /**
     * Told about each change of a list. The index arguments are positions in the list: for added
     * ranges the end is exclusive, for removed ranges it is inclusive (the last removed position).
     */
    public interface Callback {
        /**
         * The whole content was replaced.
         */
        void listInvalid(List list);

        void listItemChanged(List list, int index);

        void listItemAdded(List list, int index);

        void listItemsAdded(List list, int startIndex, int endIndex);

        /**
         * Called while the item can still be read at that index.
         */
        void beforeListItemRemoved(List list, int index);

        void beforeListItemsRemoved(List list, int startIndex, int endIndex);

        void listItemRemoved(List list, int index);

        void listItemsRemoved(List list, int startIndex, int endIndex);
    }

    /**
     * A named subclass, because CallSet is abstract. Its snapshot iteration lets a callback remove
     * itself while being called.
     */
    private static final class CallbackSet extends CallSet<Callback> {
    }

    /**
     * The callbacks are not written when the list is serialised.
     */
    private final transient CallbackSet callbacks = new CallbackSet();

    public DataSourceArrayList() {
        super();
    }

    public DataSourceArrayList(int capacity) {
        super(capacity);
    }

    public DataSourceArrayList(@NonNull Collection<? extends T> collection) {
        super(collection);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Replaces the whole content with the items of the given list (copied, so the given list may
     * be this list or change later).
     */
    public void set(List<T> itemsList) {
        // The super methods are used so that clearing and adding send no callbacks of their own.
        // One listInvalid follows instead.
        ArrayList<T> items = new ArrayList<>(itemsList);
        super.clear();
        super.addAll(items);
        for (Callback callback : callbacks) {
            callback.listInvalid(this);
        }
    }

    @Override
    public T set(int index, T element) {
        // Replacing an element keeps the size, so only listItemChanged is sent.
        T removed = super.set(index, element);
        for (Callback callback : callbacks) {
            callback.listItemChanged(this, index);
        }
        return removed;
    }

    @Override
    public boolean add(T element) {
        boolean added = super.add(element);
        // The new item is the last one. ArrayList.add always returns true, so the callbacks always
        // run.
        int index = size() - 1;
        for (Callback callback : callbacks) {
            callback.listItemAdded(this, index);
        }
        return added;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        for (Callback callback : callbacks) {
            callback.listItemAdded(this, index);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Index and count are read before adding, because afterwards size() includes the new
        // items. Example: size 3 plus 2 items reports 3 to 5, exclusive.
        int index = size();
        int count = collection.size();
        boolean added = super.addAll(collection);
        // An empty collection adds nothing and sends no callback.
        if (added) {
            for (Callback callback : callbacks) {
                callback.listItemsAdded(this, index, index + count);
            }
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        // Read before adding; the range starts at the insert position, not at the end.
        int count = collection.size();
        boolean added = super.addAll(index, collection);
        if (added) {
            for (Callback callback : callbacks) {
                callback.listItemsAdded(this, index, index + count);
            }
        }
        return added;
    }

    @Override
    public T remove(int index) {
        // The callbacks are told first, while the item can still be read at that index.
        for (Callback callback : callbacks) {
            callback.beforeListItemRemoved(this, index);
        }
        T removed = super.remove(index);
        for (Callback callback : callbacks) {
            callback.listItemRemoved(this, index);
        }
        return removed;
    }

    @Override
    public boolean remove(@Nullable Object object) {
        // indexOf accepts null and finds the first equal item only. remove(index) then sends the
        // callbacks.
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    /**
     * Removes the items from fromIndex (inclusive) to toIndex (exclusive).
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // This goes through removeItems so the range callbacks are sent.
        removeItems(fromIndex, toIndex);
    }

    private void removeItems(int fromIndex, int toIndex) {
        // An empty or reversed range removes nothing and sends no callback.
        if (fromIndex >= toIndex) {
            return;
        }
        for (Callback callback : callbacks) {
            // The callbacks get an inclusive end. Example: removing 2 to 5 reports 2 and 4.
            callback.beforeListItemsRemoved(this, fromIndex, toIndex - 1);
        }
        super.removeRange(fromIndex, toIndex);
        for (Callback callback : callbacks) {
            callback.listItemsRemoved(this, fromIndex, toIndex - 1);
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // The removed items may be scattered, so no single range describes them. listInvalid is
        // sent instead.
        boolean removed = super.removeAll(collection);
        if (removed) {
            for (Callback callback : callbacks) {
                callback.listInvalid(this);
            }
        }
        return removed;
    }

    @Override
    public void clear() {
        // Clearing an empty list sends nothing. Otherwise one range 0 to size - 1 is reported.
        removeItems(0, size());
    }

    /**
     * Reads a list written with Parcel.writeTypedList.
     *
     * @return the list, or null when a null list was written.
     */
    @Nullable
    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel input, Parcelable.Creator<T> creator) {
        // A negative size marks a null list.
        int size = input.readInt();
        if (size < 0) {
            return null;
        }

        // The items go through add(), but the new list has no callbacks yet, so nobody is told.
        DataSourceArrayList<T> dataSourceArrayList = new DataSourceArrayList<>(size);
        while (size-- > 0) {
            // Each element is preceded by a flag: zero means a null entry.
            if (input.readInt() != 0) {
                dataSourceArrayList.add(creator.createFromParcel(input));
            } else {
                dataSourceArrayList.add(null);
            }
        }
        return dataSourceArrayList;
    }

    /**
     * Reads a list written with Parcel.writeList.
     *
     * @return the list, or null when a null list was written.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel input, ClassLoader classLoader) {
        int size = input.readInt();
        if (size < 0) {
            return null;
        }

        DataSourceArrayList<T> dataSourceArrayList = new DataSourceArrayList<>(size);
        while (size-- > 0) {
            // readValue reads a type tag before each value, so null entries come back as null.
            dataSourceArrayList.add((T) input.readValue(classLoader));
        }
        return dataSourceArrayList;
    }
}
