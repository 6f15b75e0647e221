/*
 * Keeps an id-to-item HashMap beside the list contents so findById answers with a map lookup
 * instead of a scan. Each mutating override updates the map together with the list. putIdOf
 * decides the keys: a ToggleableItem is registered under every id from getIds(), and any other
 * non-null item under getId(). Two static factories rebuild a list from a Parcel, starting with an
 * element count; a negative count yields null.
 */
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.ToggleableItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class DataSourceIdItemList<T extends AbstractIdItem> extends DataSourceArrayList<T> {

    public DataSourceIdItemList() {
    }

    public DataSourceIdItemList(int capacity) {
        super(capacity);
    }

    public DataSourceIdItemList(@NonNull Collection collection) {
        super(collection);
    }

    /**
     * Maps each id to the item indexed last under it; with duplicate ids the later item replaces
     * the earlier entry, and null items have no entry.
     */
    private final HashMap<String, T> hashMap = new HashMap<String, T>();

    /**
     * Returns null when no item is indexed under the id.
     */
    public T findById(String id) {
        return hashMap.get(id);
    }

    @Override
    public void set(List<T> itemsList) {
        // The map is rebuilt by iterating this list after super.set, so it matches whatever the
        // base class actually stored rather than the argument.
        super.set(itemsList);

        hashMap.clear();
        for (T item : this) {
            putIdOf(item);
        }
    }

    public void putIdOf(T item) {
        if (item instanceof ToggleableItem) {
            for (String id : (Set<String>) ((ToggleableItem) item).getIds()) {
                hashMap.put(id, item);
            }
        } else if (item != null) {
            hashMap.put(item.getId(), item);
        }
    }

    @Override
    public T set(int index, T element) {
        // The old item's id is dropped before the new element is indexed, so a replacement with
        // the same id ends up mapped to the new element.
        final T removedItem = super.set(index, element);

        hashMap.remove(removedItem.getId());
        putIdOf(element);

        return removedItem;
    }

    @Override
    public boolean add(T element) {
        putIdOf(element);
        return super.add(element);
    }

    @Override
    public void add(int index, T element) {
        putIdOf(element);
        super.add(index, element);
    }

    public boolean remove(T element) {
        hashMap.remove(element.getId());
        return super.remove(element);
    }

    @Override
    public void clear() {
        hashMap.clear();
        super.clear();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean rtn = super.addAll(c);
        for (T item : c) {
            putIdOf(item);
        }

        return rtn;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean rtn = super.addAll(index, collection);
        for (T item : collection) {
            putIdOf(item);
        }

        return rtn;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            // Ids are read before super.removeRange, because afterwards these indexes point at
            // other items or no longer exist.
            hashMap.remove((((T) get(i)).getId()));
        }
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean rtn = super.removeAll(c);
        // Ids are removed for every AbstractIdItem in the argument, whether or not it was in the
        // list.
        for (Object item : c) {
            if (item instanceof AbstractIdItem) {
                hashMap.remove(((AbstractIdItem) item).getId());
            }
        }

        return rtn;
    }

    @NonNull
    public static <T extends AbstractIdItem> DataSourceIdItemList<T> createTypedDataSourceIdItemList(Parcel input, ClassLoader classLoader) {
        int size = input.readInt();
        if (size < 0) {
            return null;
        }

        DataSourceIdItemList<T> dataSourceArrayList = new DataSourceIdItemList<>(size);
        while (size-- > 0) {
            dataSourceArrayList.add((T) input.readValue(classLoader));
        }
        return dataSourceArrayList;
    }

    @NonNull
    public static <T extends AbstractIdItem> DataSourceIdItemList<T> createTypedDataSourceIdItemList(Parcel input, Parcelable.Creator<T> creator) {
        int size = input.readInt();
        if (size < 0) {
            return null;
        }

        DataSourceIdItemList<T> dataSourceArrayList = new DataSourceIdItemList<>(size);
        while (size-- > 0) {
            // Each element is preceded by a flag int: for the ints 2, 1, item, 0 the result holds
            // the created item followed by null.
            if (input.readInt() != 0) {
                dataSourceArrayList.add(creator.createFromParcel(input));
            } else {
                dataSourceArrayList.add(null);
            }
        }
        return dataSourceArrayList;
    }
}
