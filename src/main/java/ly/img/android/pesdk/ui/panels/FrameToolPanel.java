/*
 * Shows the frames of UiConfigFrame in a horizontal list and keeps the entry of the frame held by
 * FrameSettings selected. A click resolves the item to a FrameAsset through the asset map of
 * AssetConfig, writes it into FrameSettings and saves one history step. If the asset is not
 * flagged by isNonFrame and the static showOptionTool flag is set, the click then opens the frame
 * options as a sub tool above this panel. onAttached builds the adapter first and calls refresh
 * last, because refresh does nothing while the adapter is still null.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel for choosing a frame from the frames of {@link UiConfigFrame}. Choosing a frame
 * opens the frame options (width and opacity) when {@link UiConfigFrame#showOptionTool} is set.
 */
public class FrameToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<FrameItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_frame;

  private final FrameSettings frameSettings;
  private final UiConfigFrame uiConfigFrame;
  /**
   * Supplies the map of frame assets that a clicked item is resolved against.
   */
  private final AssetConfig assetConfig;

  private HorizontalListView listView;
  private DataSourceListAdapter listAdapter;

  @Keep
  public FrameToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    frameSettings = stateHandler.getSettingsModel(FrameSettings.class);
    uiConfigFrame = stateHandler.getSettingsModel(UiConfigFrame.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    // The history steps saved here cover FrameSettings only.
    return new Class[]{FrameSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    listView = (HorizontalListView) view.findViewById(R.id.optionList);

    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(uiConfigFrame.getFrameList());
    listAdapter.setOnItemClickListener(this);
    listView.setAdapter(listAdapter);

    refresh();
  }

  /**
   * Selects the entry of the current frame.
   */
  @MainThread
  @Override
  public void refresh() {
    // refresh can run before onAttached has built the adapter and the list; then there is nothing
    // to select.
    if (listAdapter != null) {
      listAdapter.setSelection(uiConfigFrame.getFrameList().findById(frameSettings.getFrameConfig().getId()));
      // A negative position means no entry is selected, so the scroll is skipped.
      if (listAdapter.getSelectedPosition() >= 0) {
        listView.scrollToPosition(listAdapter.getSelectedPosition());
      }
    }
  }

  @Override
  public void onItemClick(FrameItem item) {
    if (item == null) {
      return;
    }
    FrameAsset frame = item.getData(assetConfig.getAssetMap(FrameAsset.class));
    // A null asset changes nothing and saves no step, but the list below still scrolls to the
    // clicked item.
    if (frame != null) {
      frameSettings.setFrameConfig(frame);
      // Saved after setFrameConfig, so the step holds the new frame.
      saveLocalState();
      if (UiConfigFrame.showOptionTool && !frame.isNonFrame()) {
        getStateHandler().getStateModel(UiStateMenu.class).openSubTool("imgly_tool_frame_options");
      }
    }
    listView.scrollItemToVisibleArea(item);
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
  }
}
