/*
 * Shows a font item as sample text drawn in the item's typeface, together with the item's name.
 * The typeface comes from the FontAsset map of the AssetConfig settings fetched once in the
 * constructor. The sample text is the shared static FontAsset.currentPreviewText. Clicks report
 * the item click before the selection.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Typeface;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;

@Keep
public class FontPreviewViewHolder extends DataSourceListAdapter.DataSourceViewHolder<FontPreviewItem, Void> implements View.OnClickListener {
    @NonNull
    private final TextView textView;
    @NonNull
    private final TextView labelView;
    private final View contentHolder;
    private AssetConfig assetConfig;

    @Keep
    public FontPreviewViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        labelView = itemView.findViewById(R.id.label);
        contentHolder = itemView.findViewById(R.id.contentHolder);
        contentHolder.setOnClickListener(this);

        // Uses the inherited stateHandler, so it must already be set when this constructor runs.
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    }

    @Override
    protected void bindData(@NonNull FontPreviewItem item) {
        Typeface typeface = item.getData(assetConfig.getAssetMap(FontAsset.class)).getTypeface();
        textView.setTypeface(typeface);
        // The static preview text is read at bind time, so a change to it appears only in rows
        // bound afterwards.
        textView.setText(FontAsset.currentPreviewText);

        labelView.setText(item.getName());
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        dispatchOnItemClick();
        dispatchSelection();
    }
}
