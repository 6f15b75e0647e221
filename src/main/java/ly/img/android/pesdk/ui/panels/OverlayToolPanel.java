/*
 * Edits OverlaySettings through three widgets that all report to this panel: the overlay list, the
 * blend mode list and the intensity slider. onAttached fills both lists from UiConfigOverlay,
 * selects the entries that match the current settings, and shows the blend modes and the slider
 * only when the current overlay is not the none backdrop. Picking an overlay copies the asset's
 * blend mode and intensity into the settings, moves the blend mode selection and the slider to
 * match, adds the settings to the layer list and saves one step. A blend mode click changes only
 * the blend mode. Slider moves write the intensity at once and save a step when the thumb is
 * released.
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

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the overlay tool: the overlays of {@link UiConfigOverlay}, and for a chosen
 * overlay its blend mode and its intensity.
 */
public class OverlayToolPanel extends AbstractToolPanel implements
    DataSourceListAdapter.OnItemClickListener<AbstractIdItem>, SeekSlider.OnSeekBarChangeListener {

  private static final int LAYOUT = R.layout.imgly_panel_tool_overlay;

  private final OverlaySettings overlaySettings;
  private final UiConfigOverlay uiConfigOverlay;
  private final AssetConfig assetConfig;
  private final LayerListSettings layerListSettings;

  private HorizontalListView listView;
  private HorizontalListView blendModeListView;
  /**
   * Kept as a field because an overlay click moves its selection to the asset's blend mode.
   */
  private DataSourceListAdapter blendModeAdapter;
  private SeekSlider seekBar;

  @Keep
  public OverlayToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    overlaySettings = stateHandler.getSettingsModel(OverlaySettings.class);
    uiConfigOverlay = stateHandler.getSettingsModel(UiConfigOverlay.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{OverlaySettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    listView = (HorizontalListView) view.findViewById(R.id.optionList);
    blendModeListView = (HorizontalListView) view.findViewById(R.id.blendModeList);
    seekBar = (SeekSlider) view.findViewById(R.id.seekBar);

    DataSourceListAdapter listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(uiConfigOverlay.getOverlayList());
    // The entry is found by the id of the current overlay asset; the scroll below runs only when
    // an entry was selected.
    listAdapter.setSelection(uiConfigOverlay.getOverlayList().findById(overlaySettings.getOverlayAsset().getId()));
    listAdapter.setOnItemClickListener(this);
    listView.setAdapter(listAdapter);
    if (listAdapter.getSelectedPosition() >= 0) {
      listView.scrollToPosition(listAdapter.getSelectedPosition());
    }

    blendModeAdapter = new DataSourceListAdapter(context);
    blendModeAdapter.setData(uiConfigOverlay.getBlendModeList());
    // Blend mode items use the enum constant's name as their id, the same key that
    // BlendMode.valueOf reads back on a click.
    blendModeAdapter.setSelection(uiConfigOverlay.getBlendModeList().findById(overlaySettings.getBlendMode().name()));
    blendModeAdapter.setOnItemClickListener(this);
    blendModeListView.setAdapter(blendModeAdapter);

    seekBar.setAbsoluteMinMaxValue(0f, 1f);
    seekBar.setValue(overlaySettings.getIntensity());
    seekBar.setOnSeekBarChangeListener(this);

    // The blend modes and the intensity are shown only for an overlay.
    boolean hasOverlay = hasOverlay();
    // Alpha is set together with visibility because setOptionsVisibility animates from the current
    // alpha, not from a fixed start value.
    seekBar.setAlpha(hasOverlay ? 1f : 0f);
    seekBar.setVisibility(hasOverlay ? View.VISIBLE : View.INVISIBLE);
    blendModeListView.setAlpha(hasOverlay ? 1f : 0f);
    blendModeListView.setVisibility(hasOverlay ? View.VISIBLE : View.INVISIBLE);
  }

  private boolean hasOverlay() {
    return !OverlayAsset.NONE_BACKDROP.equals(overlaySettings.getOverlayAsset());
  }

  @Override
  public void onItemClick(AbstractIdItem item) {
    // Both lists report here, so the item's type tells an overlay from a blend mode.
    if (item instanceof OverlayItem) {
      OverlayAsset overlay = item.getData(assetConfig.getAssetMap(OverlayAsset.class));
      // If the asset map yields nothing for the item but its id is that of NONE_BACKDROP, the
      // constant itself is used, so the none entry still sets the overlay to none.
      if (overlay == null && OverlayAsset.NONE_BACKDROP.getId().equals(item.getId())) {
        overlay = OverlayAsset.NONE_BACKDROP;
      }
      if (overlay != null) {
        overlaySettings.setOverlayAsset(overlay);
        // A chosen overlay is blended as its asset says; both can still be changed below.
        overlaySettings.setBlendMode(overlay.getBlendMode());
        overlaySettings.setIntensity(overlay.getIntensity());
        // The blend list and the slider are moved to the values just copied from the asset.
        blendModeAdapter.setSelection(uiConfigOverlay.getBlendModeList().findById(overlay.getBlendMode().name()));
        seekBar.setValue(overlay.getIntensity());
        // The overlay is drawn, in the preview and the result, as a layer of the layer list.
        layerListSettings.addLayer(overlaySettings);
        // One step holds the asset, its blend mode and its intensity, as all three are set before
        // it.
        saveLocalState();
      }
      listView.scrollItemToVisibleArea(item);
      // Runs after every overlay click, also when no asset was found; then hasOverlay reads the
      // unchanged settings.
      setOptionsVisibility(hasOverlay());
    } else if (item instanceof BlendModeItem) {
      // valueOf throws IllegalArgumentException for an id that names no BlendMode constant.
      overlaySettings.setBlendMode(BlendMode.valueOf(item.getId()));
      saveLocalState();
      blendModeListView.scrollItemToVisibleArea(item);
    }
  }

  /**
   * Fades the blend modes and the intensity slider in or out.
   */
  protected void setOptionsVisibility(boolean visible) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), visible ? 1f : 0f),
        ObjectAnimator.ofFloat(blendModeListView, "alpha", blendModeListView.getAlpha(), visible ? 1f : 0f));
    animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));
    animatorSet.addListener(new SetVisibilityAfterAnimation(blendModeListView));
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  @Override
  public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
    // Called for each value while dragging; no step is saved here, only when the thumb is
    // released.
    overlaySettings.setIntensity(value);
  }

  @Override
  public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {
    saveLocalState();
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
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
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0, listView.getHeight()));
    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected void onDetached() {
    // Removing the listener stops the detached slider from writing into OverlaySettings.
    seekBar.setOnSeekBarChangeListener(null);
  }
}
