/*
 * Binds one OverlayItem to a list cell. The name is used as the label and content description, the
 * thumbnail goes into the image view, and the overlay intensity is shown as a percentage. A click
 * on contentHolder dispatches selection and then the item click. The value text is visible only
 * while the cell is selected and its item is not the no-overlay backdrop. bindData sets showValue,
 * which carries that choice over to setSelectedState.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

/**
 * Shows an overlay with its thumbnail and name; while selected it also shows the overlay
 * intensity, which follows the overlay settings (see onValueChanged).
 */
@Keep
public class OverlayViewHolder extends DataSourceListAdapter.DataSourceViewHolder<OverlayItem, Void> implements View.OnClickListener {
    @NonNull
    public final View contentHolder;
    /**
     * The image, label and value views are nullable, so a layout may leave any of them out; each
     * use is guarded.
     */
    @Nullable
    private final ImageSourceView imageView;
    @Nullable
    private final TextView labelTextView;
    @Nullable
    private final TextView valueTextView;
    /**
     * The "no overlay" entry has no intensity to show.
     */
    private boolean showValue = false;

    @Keep
    public OverlayViewHolder(@NonNull View itemView) {
        super(itemView);
        // contentHolder is not null-checked, so the layout must contain this id or
        // setOnClickListener below throws.
        contentHolder = itemView.findViewById(R.id.contentHolder);
        imageView = itemView.findViewById(R.id.image);
        labelTextView = itemView.findViewById(R.id.label);
        valueTextView = itemView.findViewById(R.id.value);

        contentHolder.setOnClickListener(this);
    }

    @Override
    protected void bindData(@NonNull OverlayItem item) {
        // The name also serves as the content description for accessibility services.
        itemView.setContentDescription(item.getName());
        if (labelTextView != null) {
            labelTextView.setText(item.getName());
        }
        if (imageView != null) {
            imageView.setImageSource(item.getThumbnailSource());
        }
        // Compared by id with the NONE_BACKDROP asset; binding the backdrop item sets showValue to
        // false, and any other item sets it to true.
        showValue = !OverlayAsset.NONE_BACKDROP.getId().equals(item.getId());
        // The value follows the settings through onValueChanged; this shows it until they change.
        onValueChanged(stateHandler.getStateModel(OverlaySettings.class));
    }

    @Override
    public void setSelectedState(boolean selected) {
        if (valueTextView != null) {
            // INVISIBLE rather than GONE keeps the text's space, so the cell does not change size
            // when selection changes.
            valueTextView.setVisibility(selected && showValue ? View.VISIBLE : View.INVISIBLE);
        }
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // Selection is dispatched before the item click.
        dispatchSelection();
        dispatchOnItemClick();
    }

    @MainThread
    protected void onValueChanged(@NonNull OverlaySettings overlaySettings) {
        if (valueTextView != null) {
            // The intensity is a fraction; 0.75 is shown as 75.
            valueTextView.setText(PESDK.getAppResource().getString(R.string.pesdk_filter_text_intensityValue, Math.round(overlaySettings.getIntensity() * 100)));
        }
    }
}
