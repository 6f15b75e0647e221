/*
 * Maintains a filtered, order-preserving view of a source DataSourceArrayList. It holds only the
 * source items the filter accepts, or all of them when the filter is null, in source order. It
 * registers itself as the source's callback, so additions, changes and removals in the source are
 * replayed here item by item. setFilter and listInvalid rebuild the whole view through
 * invalidateWrapperList.
 */
package ly.img.android.pesdk.ui.utils;

import java.util.List;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class FilteredDataSourceIdItemList<T extends AbstractIdItem> extends DataSourceIdItemList<T> implements DataSourceArrayList.Callback {

    private DataSourceArrayList<T> source = new DataSourceArrayList<>();

    public void setFilter(Filter<T> filter) {
        this.filter = filter;
        invalidateWrapperList();
    }

    private Filter<T> filter = null;

    public interface Filter<T> {
        boolean itemShouldBeInList(T item);
    }

    public FilteredDataSourceIdItemList() {
    }


    /**
     * Only moves the callback registration; current contents aren't rebuilt until a callback,
     * setFilter or invalidateWrapperList runs.
     */
    public void setSource(DataSourceArrayList<T> source) {
        if (this.source != source) {
            this.source.removeCallback(FilteredDataSourceIdItemList.this);
            this.source = source;
            source.addCallback(FilteredDataSourceIdItemList.this);
        }
    }

    public void invalidateWrapperList() {
        int size = source.size();

        for (int i = 0; i < size; i++) {
            final T item = source.get(i);
            boolean contained =  contains(item);
            boolean shouldBeIncluded = filter == null || filter.itemShouldBeInList(item);
            if (shouldBeIncluded && !contained) {
                addItemFromSource(i);
            } else if (!shouldBeIncluded && contained) {
                remove(item);
            }
        }

        // After adding and removing by filter, any items this list still holds that the source no
        // longer contains are dropped.
        searchAndDestroyUnreferencedItems();
    }

    private void searchAndDestroyUnreferencedItems() {
        int size = size();

        for (int i = 0; i < size; i++) {
            try {
                if (!source.contains(get(i))) {
                    remove(i--);
                }
            } catch (Exception e) {
                // Ignore out-of-range access once the list has shrunk
            }
        }
    }

    /**
     * Inserts right after the nearest earlier source item already present here, or else at the
     * front. Example: the source holds A, B, C, this list holds A, C, and B is now accepted; A is
     * found at index 0, so B goes to index 1, giving A, B, C.
     */
    private void addItemFromSource(int i) {
        T item = source.get(i);

        for (int i1 = i - 1; i1 >= 0; i1--) {
            int index = indexOf(source.get(i1));
            if (index > -1) {
                add(index + 1, item);
                return;
            }
        }
        add(0, item);
    }


    @Override
    public void listInvalid(List list) {
        invalidateWrapperList();
    }

    @Override
    public void listItemChanged(List list, int index) {
        searchAndDestroyUnreferencedItems();
        T item = source.get(index);
        boolean contained =  contains(item);
        boolean shouldBeIncluded = filter == null || filter.itemShouldBeInList(item);
        if (shouldBeIncluded && !contained) {
            addItemFromSource(index);
        } else if (!shouldBeIncluded && contained) {
            remove(item);
        }
    }

    @Override
    public void listItemAdded(List list, int index) {
        T item = source.get(index);
        boolean shouldBeIncluded = filter == null || filter.itemShouldBeInList(item);
        if (!shouldBeIncluded) {
            remove(item);
        } else {
            addItemFromSource(index);
        }
    }

    @Override
    public void listItemsAdded(List list, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            listItemAdded(list, i);
        }
    }

    @Override
    public void beforeListItemRemoved(List list, int index) {
        // Runs before the source drops the item, while source.get(index) still returns the element
        // being removed.
        remove(source.get(index));
    }

    /**
     * Nothing left to do: the before-removal callbacks already took the items out.
     */
    @Override
    public void listItemRemoved(List list, int index) {

    }

    @Override
    public void listItemsRemoved(List list, int startIndex, int endIndex) {

    }

    @Override
    public void beforeListItemsRemoved(List list, int startIndex, int endIndex) {
        for (int i = startIndex; i <= endIndex; i++) {
            remove(source.get(i));
        }
    }
}
