/*
 * Shows the sticker categories of UiConfigSticker in a list and, for the clicked category, its
 * stickers in a grid. Both widgets report to one click handler that tells them apart by item type.
 * A sticker click resolves the item to an ImageStickerAsset through the asset map and hands it to
 * onStickerChosen, which asks isReplacing to read UiStateMenu's tool stack and then either changes
 * the selected sticker layer or adds a new one. The history steps of this panel cover
 * LayerListSettings.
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

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.ui.widgets.GridListView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the sticker tool: the sticker categories of {@link UiConfigSticker}; a category
 * shows its stickers. Choosing a sticker adds a sticker layer with it, which opens the sticker
 * options; opened from the sticker options (replace), it puts the sticker into the selected layer
 * instead and goes back to the options.
 */
public class StickerSelectionToolPanel extends AbstractToolPanel
    implements DataSourceListAdapter.OnItemClickListener<AbstractIdItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_sticker_selection;

  /**
   * Compared with the id of the panel just below this one on the tool stack.
   */
  private static final String STICKER_OPTIONS_TOOL_ID = "imgly_tool_sticker_options";

  private final LayerListSettings layerListSettings;
  private final UiConfigSticker uiConfigSticker;
  private final AssetConfig assetConfig;

  private HorizontalListView categoryListView;
  private GridListView stickerGrid;
  /**
   * Kept as a field because each category click swaps its data; the category adapter is set once
   * and stays local.
   */
  private DataSourceListAdapter stickerAdapter;

  @Keep
  public StickerSelectionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    uiConfigSticker = stateHandler.getSettingsModel(UiConfigSticker.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{LayerListSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    categoryListView = (HorizontalListView) view.findViewById(R.id.optionList);
    stickerGrid = (GridListView) view.findViewById(R.id.stickerGrid);

    DataSourceListAdapter categoryAdapter = new DataSourceListAdapter(context);
    // Each category item carries the sticker list that the grid shows for it.
    categoryAdapter.setData(uiConfigSticker.getStickerLists());
    categoryAdapter.setOnItemClickListener(this);
    categoryListView.setAdapter(categoryAdapter);

    stickerAdapter = new DataSourceListAdapter(context);
    // The grid reports to the same handler as the category list.
    stickerAdapter.setOnItemClickListener(this);
    stickerGrid.setAdapter(stickerAdapter);
    // The stickers are shown once a category is chosen.
    stickerGrid.setVisibility(View.GONE);
  }

  @Override
  public void onItemClick(AbstractIdItem item) {
    if (item instanceof StickerCategoryItem) {
      // The grid's data is replaced by the category's stickers and scrolled back to the start, so
      // a new category does not open at the offset of the last one.
      stickerAdapter.setData(((StickerCategoryItem) item).getStickerList());
      stickerGrid.scrollToPosition(0);
      stickerGrid.setVisibility(View.VISIBLE);
      categoryListView.scrollItemToVisibleArea(item);
    } else if (item instanceof ImageStickerItem) {
      ImageStickerAsset sticker = item.getData(assetConfig.getAssetMap(ImageStickerAsset.class));
      // An item that the asset map does not resolve to an asset is ignored.
      if (sticker != null) {
        onStickerChosen(sticker);
      }
    }
  }

  /**
   * Puts the sticker into the selected sticker layer when the panel replaces it, otherwise adds a
   * new sticker layer and selects it.
   */
  protected void onStickerChosen(@NonNull ImageStickerAsset sticker) {
    UiStateMenu menuState = getStateHandler().getStateModel(UiStateMenu.class);
    LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
    // Both must hold: while replacing, a selected layer that is not an image sticker layer leads
    // to a new layer being added instead.
    if (isReplacing(menuState) && selected instanceof ImageStickerLayerSettings) {
      ((ImageStickerLayerSettings) selected).setStickerConfig(sticker);
      // Goes back down the stack to the panel below, the sticker options.
      menuState.goBackwards(false);
    } else {
      ImageStickerLayerSettings stickerLayer = new ImageStickerLayerSettings(sticker);
      layerListSettings.addLayer(stickerLayer);
      // Selecting the layer opens its options in place of this tool.
      layerListSettings.setSelected(stickerLayer);
    }
  }

  /**
   * @return true when the panel was opened from the sticker options, to replace the sticker.
   */
  private boolean isReplacing(@NonNull UiStateMenu menuState) {
    // The loop walks the whole stack and keeps its last two entries: last is the top, below is the
    // one under it.
    UiStateMenu.StackData below = null;
    UiStateMenu.StackData last = null;
    for (UiStateMenu.StackData stackData : menuState.getToolStack()) {
      below = last;
      last = stackData;
    }
    // Example: with the stack menu, sticker options, this panel, last is this panel and below has
    // the options id, so the result is true; with menu, this panel, below is the menu and the
    // result is false; a stack of one entry leaves below null.
    return last != null && last.toolPanel == this
        && below != null && STICKER_OPTIONS_TOOL_ID.equals(below.panelData.getId());
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", categoryListView.getHeight(), 0));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0, categoryListView.getHeight()));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected void onDetached() {
  }
}
