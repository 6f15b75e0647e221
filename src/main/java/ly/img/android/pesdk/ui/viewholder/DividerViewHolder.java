/*
 * A list row with no content of its own: binding and selection changes are ignored, and no click
 * listener is set, so it never dispatches a selection or a click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

@Keep
public class DividerViewHolder extends DataSourceListAdapter.DataSourceViewHolder<Object, Void> {
    @Keep
    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(Object item) {

    }

    @Override
    public void setSelectedState(boolean selected) {

    }
}
