package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * List adapter over a list of {@link DataSourceInterface} entries. Each entry is shown with the
 * layout of its {@link DataSourceInterface#getLayout()}, bound by an instance of its
 * {@link DataSourceInterface#getViewHolderClass()}, made through the holder's (View) constructor.
 * <p>
 * The adapter keeps one selected entry, tells the click listener about clicked entries and, while
 * it is attached to a list view, follows the changes of a {@link DataSourceArrayList} it shows.
 */
public class DataSourceListAdapter extends RecyclerView.Adapter<DataSourceListAdapter.DataSourceViewHolder> implements DataSourceArrayList.Callback {

    /**
     * Payload of a change that only moves the selection, so a holder is not bound again.
     */
    private static final Object SELECTION_PAYLOAD = new Object();

    private final LayoutInflater inflater;

    @Nullable
    private List<? extends DataSourceInterface> data = null;

    @Nullable
    private DataSourceInterface selectedItem = null;

    @Nullable
    private OnItemClickListener onItemClickListener = null;

    /**
     * The layout and holder class of each view type, the view type being the index.
     */
    private final ArrayList<ViewType> viewTypes = new ArrayList<>();

    /**
     * Counts the list views this adapter is attached to. The list callback is held only while the
     * count is above zero, so a list shown in several views is followed once.
     */
    private int attachedListViews = 0;

    public DataSourceListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the entries of the list. A {@link DataSourceArrayList} is followed: the adapter updates
     * itself when the list changes.
     *
     * @param data the entries, or null for none.
     */
    @MainThread
    public void setData(@Nullable List<? extends DataSourceInterface> data) {
        // While unattached, no callback is set. onAttachedToRecyclerView adds it later for
        // whatever list is set then.
        if (this.data instanceof DataSourceArrayList && attachedListViews > 0) {
            ((DataSourceArrayList) this.data).removeCallback(this);
        }
        this.data = data;
        if (data instanceof DataSourceArrayList && attachedListViews > 0) {
            ((DataSourceArrayList) data).addCallback(this);
        }
        // The old and new lists are unrelated, so only a full refresh is correct.
        notifyDataSetChanged();
    }

    /**
     * @param listener told about each click on an entry; null for none.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Marks the entry as the selected one, and the one selected before as not selected.
     *
     * @param item the entry, or null to select none.
     */
    @MainThread
    public void setSelection(@Nullable DataSourceInterface item) {
        DataSourceInterface oldItem = selectedItem;
        selectedItem = item;
        // Equal items share a position, so the old one is not notified on its own. Selecting null
        // only clears the old one.
        if (oldItem != null && !oldItem.equals(item)) {
            notifySelectionChanged(oldItem);
        }
        // This runs even when the same item is selected again. The payload just sets the selected
        // state once more.
        if (item != null) {
            notifySelectionChanged(item);
        }
    }

    /**
     * @return the position of the selected entry, or -1 when none is selected.
     */
    public int getSelectedPosition() {
        // indexOf compares with equals and walks the list, so each call costs linear time.
        return selectedItem != null ? getPosition(selectedItem) : -1;
    }

    /**
     * @return the position of the entry in the list, or -1 when the list doesn't hold it.
     */
    public int getPosition(DataSourceInterface item) {
        return data != null ? data.indexOf(item) : -1;
    }

    /**
     * Binds the entry again, for example after its name or thumbnail changed.
     */
    @MainThread
    public void invalidateItem(DataSourceInterface item) {
        int position = getPosition(item);
        // An entry not in the list has no row to refresh.
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so data is not null here.
        DataSourceInterface item = data.get(position);
        // View types are indices into viewTypes, which only grows. For example, the first (layout,
        // holder) pair gets 0, a new pair gets 1, and a repeated pair keeps its index.
        ViewType viewType = new ViewType(item.getLayout(), item.getViewHolderClass());
        int index = viewTypes.indexOf(viewType);
        if (index < 0) {
            index = viewTypes.size();
            viewTypes.add(viewType);
        }
        return index;
    }

    @NonNull
    @Override
    public DataSourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeIndex) {
        // The index came from getItemViewType, so it exists.
        ViewType viewType = viewTypes.get(viewTypeIndex);
        View view = inflater.inflate(viewType.layout, parent, false);
        DataSourceViewHolder viewHolder;
        try {
            // getDeclaredConstructor with setAccessible also reaches non-public constructors. A
            // non-static inner holder class has a hidden outer argument, does not match, and ends
            // in the RuntimeException below.
            Constructor<? extends DataSourceViewHolder> constructor = viewType.viewHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            viewHolder = constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("The view holder " + viewType.viewHolderClass + " needs a constructor with a single View argument", e);
        }
        // Without this, the holder's dispatch methods do nothing.
        viewHolder.adapter = this;
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull DataSourceViewHolder holder, int position) {
        DataSourceInterface item = data.get(position);
        holder.bind(item, isSelected(item));
    }

    @Override
    public void onBindViewHolder(@NonNull DataSourceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. A change that only carries the selection payload
        // re-sets the selected state and skips bindData and the async task. Mixed payloads bind
        // fully.
        if (!payloads.isEmpty() && onlySelectionPayloads(payloads)) {
            holder.setSelectedState(isSelected(data.get(position)));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * A holder on screen gets the state events its class subscribes to.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull DataSourceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The handler is null for a holder outside an editor screen. Such a holder gets no state
        // events.
        if (holder.stateHandler != null) {
            holder.stateHandler.registerSettingsEventListener(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DataSourceViewHolder holder) {
        if (holder.stateHandler != null) {
            holder.stateHandler.unregisterSettingsEventListener(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The post-increment makes only the first attach add the callback.
        if (attachedListViews++ == 0 && data instanceof DataSourceArrayList) {
            ((DataSourceArrayList) data).addCallback(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // The pre-decrement makes only the last detach remove it.
        if (--attachedListViews == 0 && data instanceof DataSourceArrayList) {
            ((DataSourceArrayList) data).removeCallback(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private boolean isSelected(@Nullable DataSourceInterface item) {
        // Null is never selected. Comparison uses equals, not identity.
        return item != null && item.equals(selectedItem);
    }

    private static boolean onlySelectionPayloads(List<Object> payloads) {
        for (Object payload : payloads) {
            // The sentinel is compared by identity, so no other payload counts as selection-only.
            if (payload != SELECTION_PAYLOAD) {
                return false;
            }
        }
        return true;
    }

    private void notifySelectionChanged(DataSourceInterface item) {
        int position = getPosition(item);
        if (position >= 0) {
            notifyItemChanged(position, SELECTION_PAYLOAD);
        }
    }

    @MainThread
    private void onSelectionDispatched(DataSourceViewHolder holder) {
        DataSourceInterface item = (DataSourceInterface) holder.data;
        // Clicking a non-selectable entry leaves the selection as it is. The holder shows the
        // selected state at once, before the payload bind.
        if (item != null && item.isSelectable()) {
            holder.setSelectedState(true);
            setSelection(item);
        }
    }

    @SuppressWarnings("unchecked")
    @MainThread
    private void onItemClickDispatched(DataSourceViewHolder holder) {
        if (onItemClickListener != null) {
            // Unchecked: the raw listener gets the holder's data as it is, so the listener's type
            // must match the entries.
            onItemClickListener.onItemClick(holder.data);
        }
    }

    //------------------------ DataSourceArrayList.Callback ------------------------

    @Override
    public void listInvalid(List list) {
        notifyDataSetChanged();
    }

    @Override
    public void listItemChanged(List list, int index) {
        notifyItemChanged(index);
    }

    @Override
    public void listItemAdded(List list, int index) {
        notifyItemInserted(index);
    }

    /**
     * @param endIndex exclusive
     */
    @Override
    public void listItemsAdded(List list, int startIndex, int endIndex) {
        // endIndex is exclusive. For example, start 2 and end 5 give a count of 3.
        notifyItemRangeInserted(startIndex, endIndex - startIndex);
    }

    /**
     * The rows are notified only after removal, by the callbacks below.
     */
    @Override
    public void beforeListItemRemoved(List list, int index) {
    }

    @Override
    public void beforeListItemsRemoved(List list, int startIndex, int endIndex) {
    }

    @Override
    public void listItemRemoved(List list, int index) {
        notifyItemRemoved(index);
    }

    /**
     * @param endIndex inclusive, the last removed position
     */
    @Override
    public void listItemsRemoved(List list, int startIndex, int endIndex) {
        // endIndex is inclusive. For example, start 2 and end 4 give a count of 3.
        notifyItemRangeRemoved(startIndex, endIndex - startIndex + 1);
    }

    /**
     * Told about each click on an entry.
     *
     * @param <T> the entry type of the list
     */
    public interface OnItemClickListener<T> {
        /**
         * @param item the clicked entry
         */
        void onItemClick(T item);
    }

    private static final class ViewType {
        @LayoutRes
        final int layout;
        @NonNull
        final Class<? extends DataSourceViewHolder> viewHolderClass;

        ViewType(@LayoutRes int layout, @NonNull Class<? extends DataSourceViewHolder> viewHolderClass) {
            this.layout = layout;
            this.viewHolderClass = viewHolderClass;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ViewType)) {
                return false;
            }
            ViewType that = (ViewType) o;
            return layout == that.layout && viewHolderClass.equals(that.viewHolderClass);
        }

        @Override
        public int hashCode() {
            return 31 * layout + viewHolderClass.hashCode();
        }
    }

    /**
     * Shows one entry of the list. Subclasses need a constructor with a single View argument.
     * <p>
     * On each bind the adapter calls {@link #bindData(Object)} and {@link #setSelectedState(boolean)}
     * on the main thread, then {@link #createAsyncData(Object)} on a worker thread; a non-null
     * result is handed to {@link #bindData(Object, Object)} on the main thread, unless the holder
     * was bound again meanwhile.
     *
     * @param <DATA>  the entry type
     * @param <ASYNC> the type of the data made off the main thread (Void for none)
     */
    public abstract static class DataSourceViewHolder<DATA, ASYNC> extends RecyclerView.ViewHolder {

        /**
         * The counter is shared by all holders, so each holder's task id is unique.
         */
        private static final AtomicInteger HOLDER_COUNT = new AtomicInteger();

        /**
         * The handler of the editor screen that holds the list, or null outside of one.
         */
        protected final StateHandler stateHandler;

        protected final float uiDensity;

        private DataSourceListAdapter adapter;

        @Nullable
        private DATA data;

        /**
         * Counts the binds, so a late async result of an earlier bind is dropped.
         */
        private int bindCount = 0;

        /**
         * Names the worker task of this holder: a new bind replaces its waiting task.
         */
        private final String asyncTaskId = "DataSourceViewHolder" + HOLDER_COUNT.incrementAndGet();

        public DataSourceViewHolder(@NonNull View itemView) {
            super(itemView);
            uiDensity = itemView.getResources().getDisplayMetrics().density;

            StateHandler handler = null;
            try {
                handler = StateHandler.findInViewContext(itemView.getContext());
            } catch (StateHandler.StateHandlerNotFoundException e) {
                // No editor screen means the holder still works, but stateHandler stays null and
                // it gets no state events.
                e.printStackTrace();
            }
            stateHandler = handler;
        }

        /**
         * Shows the entry; runs on the main thread.
         */
        protected abstract void bindData(DATA data);

        /**
         * Shows the data made by {@link #createAsyncData(Object)} for the entry; runs on the main
         * thread, only for a non-null result.
         */
        protected void bindData(DATA data, ASYNC asyncData) {
        }

        /**
         * Makes what the entry needs that is slow to make, e.g. a rendered thumbnail; runs on a
         * worker thread.
         *
         * @return the data for {@link #bindData(Object, Object)}, or null for nothing to bind.
         */
        @WorkerThread
        protected ASYNC createAsyncData(DATA data) {
            return null;
        }

        /**
         * Shows whether the entry is the selected one.
         */
        public abstract void setSelectedState(boolean selected);

        /**
         * Makes the shown entry the selected one of the list, if it is selectable.
         */
        @MainThread
        protected void dispatchSelection() {
            // The adapter is null for a holder not created by a DataSourceListAdapter. The click
            // is then ignored.
            if (adapter != null) {
                adapter.onSelectionDispatched(this);
            }
        }

        /**
         * Tells the adapter's click listener that the shown entry was clicked.
         */
        @MainThread
        protected void dispatchOnItemClick() {
            if (adapter != null) {
                adapter.onItemClickDispatched(this);
            }
        }

        /**
         * Binds the shown entry again.
         */
        @MainThread
        protected void dispatchInvalidate() {
            // The instanceof check also rules out null data.
            if (adapter != null && data instanceof DataSourceInterface) {
                adapter.invalidateItem((DataSourceInterface) data);
            }
        }

        @MainThread
        private void bind(final DATA item, boolean selected) {
            // The bind number is taken before the task is queued. The main-thread check below
            // compares it with the latest one.
            final int bind = ++bindCount;
            data = item;
            bindData(item);
            setSelectedState(selected);

            // This task runs even for the default createAsyncData, which returns null, so nothing
            // gets posted.
            ThreadUtils.getWorker().addTask(new ThreadUtils.ReplaceThreadRunnable(asyncTaskId) {
                @Override
                public void run() {
                    final ASYNC asyncData = createAsyncData(item);
                    // A null result posts nothing. The holder keeps what bindData(item) showed.
                    if (asyncData != null) {
                        ThreadUtils.postToMainThread(new ThreadUtils.MainThreadRunnable() {
                            @Override
                            public void run() {
                                // Binds and this check both run on the main thread. A result from
                                // an earlier bind that finishes after a rebind is dropped, so a
                                // recycled holder never shows another entry's data.
                                if (bind == bindCount) {
                                    bindData(item, asyncData);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
