/*
 * Lists the configured font previews and applies the tapped font to the selected text layer. On
 * attach it reads the selected layer, writes its text into FontAsset.currentPreviewText, which is
 * static and so shared by every FontAsset, marks the layer's current font in the adapter and
 * scrolls to it. A click resolves the tapped item against the font map of AssetConfig, stores the
 * font in the layer's sticker config and calls refreshConfig. The selected layer is looked up
 * again on each call instead of being kept in a field, so a change of selection between calls is
 * picked up.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel to choose the font of the selected text layer. The fonts of {@link UiConfigText}
 * are listed in their order, each showing the layer's text in that font.
 */
public class TextFontOptionToolPanel extends AbstractToolPanel
    implements DataSourceListAdapter.OnItemClickListener<FontPreviewItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_text_font;

  private final LayerListSettings layerListSettings;
  private final UiConfigText uiConfigText;
  private final AssetConfig assetConfig;

  private HorizontalListView listView;

  @Keep
  public TextFontOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    uiConfigText = stateHandler.getSettingsModel(UiConfigText.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  /**
   * The font is a property of a layer, so history records the layer list, on the level of the
   * tools opened from another tool.
   */
  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{LayerListSettings.class};
  }

  @Override
  protected int getHistoryLevel() {
    return 2;
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    listView = (HorizontalListView) view.findViewById(R.id.optionList);

    DataSourceIdItemList<FontPreviewItem> fontList = uiConfigText.getFontPreviewList();
    DataSourceListAdapter listAdapter = new DataSourceListAdapter(context);

    // Without a selected text layer no item is marked and the static preview text keeps whatever
    // value it had before.
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer != null) {
      TextStickerConfig config = textLayer.getStickerConfig();
      // The previews show the text of the layer.
      FontAsset.currentPreviewText = config.getText();
      // A layer with no font leaves the list without a marked item.
      FontAsset font = config.getFont();
      if (font != null) {
        listAdapter.setSelection(fontList.findById(font.getId()));
      }
    }

    listAdapter.setData(fontList);
    listAdapter.setOnItemClickListener(this);
    listView.setAdapter(listAdapter);
    // A negative position means no font was marked, and the list then keeps its start position.
    if (listAdapter.getSelectedPosition() >= 0) {
      listView.scrollToPosition(listAdapter.getSelectedPosition());
    }
  }

  @Override
  public void onItemClick(FontPreviewItem item) {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (item != null && textLayer != null) {
      // The item is resolved against the configured font assets; when this gives null, the layer
      // keeps its font but the list still scrolls to the tapped item.
      FontAsset font = item.getData(assetConfig.getAssetMap(FontAsset.class));
      if (font != null) {
        textLayer.getStickerConfig().setFont(font);
        textLayer.refreshConfig();
      }
      listView.scrollItemToVisibleArea(item);
    }
  }

  /**
   * @return the selected layer if it is a text layer, otherwise null.
   */
  @Nullable
  private TextLayerSettings getSelectedTextLayer() {
    // A null selection fails the instanceof test as well, so the method returns null when nothing
    // is selected.
    LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
    return selected instanceof TextLayerSettings ? (TextLayerSettings) selected : null;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    // The panel slides up by one list height while fading in; with a list 120 px high it starts at
    // translationY 120 and ends at 0 over 300 ms. listView is only set in onAttached, so that must
    // run before this animator is built.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", listView.getHeight(), 0));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Mirror of the show animation: it fades out and moves down by the list's height.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0, listView.getHeight()));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected void onDetached() {
  }
}
