/*
 * Shows a filter item as a label and a preview image rendered through that filter, plus an
 * intensity percentage for filters that support intensity. bindData(item) sets the label, decides
 * whether the value may be shown, and hides the image while recording the time. createAsyncData
 * renders the editor's preview image with the filter, and bindData(item, bitmap) sets the result,
 * rotates it to the current orientation and reveals it. A slow load fades in, while a fast one
 * appears at once. The percentage text is shown only while the item is selected and is updated
 * through onValueChanged.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.filter.R;
import ly.img.android.pesdk.ui.panels.item.FilterItem;

@Keep
public class ImageFilterViewHolder extends DataSourceListAdapter.DataSourceViewHolder<FilterItem, Bitmap> implements View.OnClickListener {
    @NonNull
    public final View contentHolder;
    @Nullable
    protected final ImageView imageView;
    @Nullable
    protected final TextView labelTextView;
    @Nullable
    protected final TextView valueTextView;
    private AssetConfig assetConfig;
    private EditorLoadSettings loadSettings;
    /**
     * Set on each bindData(item) and true when the item's asset is a FilterConfigIntensity;
     * setSelectedState reads it, so it always reflects the last bound item.
     */
    private boolean showValue = false;
    /**
     * Milliseconds, compared against the elapsedRealtime difference between hiding and showing the
     * image.
     */
    private static final long LOAD_TIME_ANIMATION_THRESHOLD = 20;
    /**
     * 0 means no hide has been recorded yet, which makes showImage skip the fade.
     */
    private long hideStartTime = 0;
    private TransformSettings transformSettings;

    @Keep
    public ImageFilterViewHolder(@NonNull final View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        contentHolder = itemView.findViewById(R.id.contentHolder);
        labelTextView = itemView.findViewById(R.id.label);
        valueTextView = itemView.findViewById(R.id.value);

        contentHolder.setOnClickListener(this);

        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        loadSettings = stateHandler.getStateModel(EditorLoadSettings.class);
        transformSettings = stateHandler.getStateModel(TransformSettings.class);
    }

    @Override
    protected Bitmap createAsyncData(FilterItem item) {
        FilterAsset data = item.getData(assetConfig.getAssetMap(FilterAsset.class));
        // Returns null without rendering when there is no image view or when the item has no asset
        // in the FilterAsset map.
        return imageView != null && data != null ?
                data.renderImage(loadSettings.getPreviewImage(), true) : null;
    }

    @Override
    protected void bindData(@NonNull FilterItem item) {
        if (labelTextView != null) {
            labelTextView.setText(item.getName());
        }
        showValue = item.getData(assetConfig.getAssetMap(FilterAsset.class)) instanceof FilterAsset.FilterConfigIntensity;
        hideImage();
    }

    @Override
    protected void bindData(@NonNull FilterItem item, @Nullable Bitmap asyncData) {
        super.bindData(item, asyncData);
        if (imageView != null) {
            imageView.setImageBitmap(asyncData);
            imageView.setRotation(transformSettings.getOrientationRotation());
            showImage();
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        if (valueTextView != null) {
            // INVISIBLE rather than GONE keeps the value's space, so the layout does not shift
            // when the selection moves.
            valueTextView.setVisibility(selected && showValue ? View.VISIBLE : View.INVISIBLE);
        }
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    @MainThread
    protected void onValueChanged(@NonNull FilterSettings stateModel) {
        if (valueTextView != null) {
            // Intensity is rounded to a whole percent; for example, 0.756 gives Math.round(75.6) =
            // 76 in the formatted string.
            String valueText = PESDK.getAppResource().getString(R.string.pesdk_filter_text_intensityValue, Math.round(stateModel.getIntensity() * 100));
            valueTextView.setText(valueText);
        }
    }

    private void hideImage() {
        hideStartTime =  SystemClock.elapsedRealtime();
        imageView.setAlpha(0f);
    }

    private void showImage() {
        // For example, if the image was hidden at 1000 ms and shown at 1015 ms, the gap is 15,
        // which is not over 20, so it appears at once; if shown at 1050 ms, it fades in over 100
        // ms.
        if (hideStartTime != 0 && SystemClock.elapsedRealtime() - hideStartTime > LOAD_TIME_ANIMATION_THRESHOLD) {
            imageView.setAlpha(1f);

            Animator animator = ObjectAnimator.ofFloat(imageView, "alpha", 0, 1);
            animator.setDuration(100);
            animator.start();
        } else {
            imageView.setAlpha(1f);
        }
    }
}
