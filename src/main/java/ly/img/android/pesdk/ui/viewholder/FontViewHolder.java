/*
 * Shows a font item as a fixed preview string resource drawn in the item's typeface, with the
 * item's name as its label. The FontAsset is looked up for the item in the asset map of the
 * AssetConfig settings fetched once in the constructor. Clicks report the item click first and the
 * selection second.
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
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.text.R;

@Keep
public class FontViewHolder extends DataSourceListAdapter.DataSourceViewHolder<FontItem, Void> implements View.OnClickListener {
    @NonNull
    private final TextView textView;
    @NonNull
    private final TextView labelView;
    private final View contentHolder;
    private AssetConfig assetConfig;

    @Keep
    public FontViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        labelView = itemView.findViewById(R.id.label);
        contentHolder = itemView.findViewById(R.id.contentHolder);
        contentHolder.setOnClickListener(this);

        // Kept for every bind, so each lookup goes through this one AssetConfig for the holder's
        // lifetime.
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    }

    @Override
    protected void bindData(@NonNull FontItem item) {
        FontAsset fontAsset = item.getData(assetConfig.getAssetMap(FontAsset.class));
        Typeface typeface = fontAsset.getTypeface();

        textView.setTypeface(typeface);
        // Every row shows the same localized string; only the typeface differs from row to row.
        textView.setText(R.string.pesdk_text_button_fontPreview);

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
