package ly.img.android.pesdk.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

/**
 * An entry of a {@link DataSourceListAdapter}: the layout the adapter inflates for it, the view
 * holder that binds it, and whether it can stay selected.
 */
public interface DataSourceInterface {

    /**
     * Together with getViewHolderClass, this picks the view type. Entries with the same pair share
     * recycled holders.
     */
    @LayoutRes
    int getLayout();

    @NonNull
    Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass();

    boolean isSelectable();
}
