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

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.adjustment.R;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the adjustments tool. The options of {@link UiConfigAdjustment} each edit one
 * value of {@link ColorAdjustmentSettings} with the slider; the quick options undo and redo the
 * panel's own steps.
 */
public class AdjustmentToolPanel extends AbstractToolPanel
    implements SeekSlider.OnSeekBarChangeListener, DataSourceListAdapter.OnItemClickListener<OptionItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_adjustment;

  // Ids of the quick options and the adjust options, as UiConfigAdjustment gives them.
  public static final int UNDO = 0;
  public static final int REDO = 1;
  public static final int GAMMA = 3;
  public static final int CLARITY = 4;
  public static final int CONTRAST = 5;
  public static final int SATURATION = 6;
  public static final int BRIGHTNESS = 7;
  public static final int TEMPERATURE = 8;
  public static final int HIGHLIGHT = 9;
  public static final int EXPOSURE = 10;
  public static final int SHADOW = 11;
  public static final int BLACKS = 12;
  public static final int WHITES = 13;
  public static final int RESET = 14;

  private final ColorAdjustmentSettings adjustmentSettings;
  private final UiConfigAdjustment uiConfig;

  private SeekSlider seekBar;
  private HorizontalListView optionListView;
  private HorizontalListView quickOptionListView;
  private DataSourceListAdapter listAdapter;
  private DataSourceListAdapter quickListAdapter;

  /**
   * The id of the adjustment the slider edits, or -1 while the slider is hidden.
   */
  private int currentOption = -1;

  @Keep
  public AdjustmentToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    // The settings are fetched once per panel, which is enough because a panel is made for each
    // opening.
    adjustmentSettings = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
    uiConfig = stateHandler.getSettingsModel(UiConfigAdjustment.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    // The only class is the colour adjustments, so this tool can be cancelled.
    return new Class[]{ColorAdjustmentSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    seekBar = (SeekSlider) view.findViewById(R.id.seekBar);
    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    quickOptionListView = (HorizontalListView) view.findViewById(R.id.quickOptionList);

    // All adjustments are edited in one range, the range of the settings file: -1 to 1.
    seekBar.setAbsoluteMinMaxValue(-1f, 1f);
    seekBar.setValue(0f);
    seekBar.setOnSeekBarChangeListener(this);
    // The slider starts hidden until an adjustment is chosen.
    seekBar.setAlpha(0f);
    seekBar.setVisibility(View.INVISIBLE);

    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(uiConfig.getOptionList());
    listAdapter.setOnItemClickListener(this);
    optionListView.setAdapter(listAdapter);

    // The layout may have no quick option list. Then quickListAdapter stays null and
    // onHistoryChanged does nothing.
    if (quickOptionListView != null) {
      quickListAdapter = new DataSourceListAdapter(context);
      quickListAdapter.setData(uiConfig.getQuickOptionList());
      quickListAdapter.setOnItemClickListener(this);
      quickOptionListView.setAdapter(quickListAdapter);
    }
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", optionListView.getHeight(), 0));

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
        ObjectAnimator.ofFloat(view, "translationY", 0, optionListView.getHeight()));

    animatorSet.addListener(new SetHardwareAnimatedViews(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected void onDetached() {
    // Without this, a late slider callback could write into the settings after the tool was left.
    seekBar.setOnSeekBarChangeListener(null);
  }

  @Override
  public void onItemClick(OptionItem item) {
    if (item == null) {
      return;
    }
    switch (item.getId()) {
      case UNDO:
        undoLocalState();
        break;
      case REDO:
        redoLocalState();
        break;
      case RESET:
        resetAll();
        // The reset is saved as a step before the slider closes, so it can be undone.
        setCurrentOption(-1);
        break;
      default:
        // A second click on the open adjustment closes the slider again.
        setCurrentOption(item.getId() == currentOption ? -1 : item.getId());
    }
  }

  /**
   * Sets every adjustment back to its neutral value, as one step of the history.
   */
  protected void resetAll() {
    adjustmentSettings.setBrightness(0f);
    adjustmentSettings.setContrast(0f);
    adjustmentSettings.setSaturation(0f);
    adjustmentSettings.setClarity(0f);
    adjustmentSettings.setShadow(0f);
    adjustmentSettings.setHighlight(0f);
    adjustmentSettings.setExposure(0f);
    // Gamma is stored as 1 plus the value, so its neutral value is 1, not 0.
    adjustmentSettings.setGamma(1f);
    adjustmentSettings.setBlacks(0f);
    adjustmentSettings.setWhites(0f);
    adjustmentSettings.setTemperature(0f);
    saveLocalState();
  }

  private void setCurrentOption(int optionId) {
    currentOption = optionId;
    if (optionId == -1) {
      // Only closing clears the selection. When an adjustment opens, the list keeps the selection
      // made by the click.
      listAdapter.setSelection(null);
    }
    updateSeekBarView();
  }

  /**
   * Shows the slider with the value of the open adjustment, or hides it when none is open.
   */
  @MainThread
  protected void updateSeekBarView() {
    // History events can arrive before onAttached has found the slider.
    if (seekBar == null) {
      return;
    }
    boolean show = currentOption != -1;
    if (show) {
      seekBar.setValue(getSliderValue(currentOption));
    }

    AnimatorSet animatorSet = new AnimatorSet();
    // Both animations start from the current alpha and offset, so a new change takes over smoothly
    // from one still running.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), show ? 1f : 0f),
        ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), show ? 0 : seekBar.getHeight()));
    animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));
    animatorSet.setDuration(300);
    animatorSet.start();

    if (show) {
      int[] location = new int[2];
      seekBar.getLocationOnScreen(location);
      // The position on screen includes the running translation. Subtracting it gives the top the
      // slider has when fully shown.
      updateStageOverlapping((int) (location[1] - seekBar.getTranslationY()));
    } else {
      updateStageOverlapping(-1);
    }
  }

  /**
   * Enables the undo and redo options when there is a step to go in their direction.
   */
  @MainThread
  protected void onHistoryChanged(@NonNull HistoryState historyState) {
    if (quickListAdapter == null) {
      return;
    }
    for (OptionItem option : uiConfig.getQuickOptionList()) {
      if (option instanceof HistoryOption) {
        HistoryOption historyOption = (HistoryOption) option;
        if (historyOption.getId() == UNDO) {
          historyOption.setEnabled(historyState.hasUndoState(getHistoryLevel()));
        } else if (historyOption.getId() == REDO) {
          historyOption.setEnabled(historyState.hasRedoState(getHistoryLevel()));
        }
        // The item is redrawn even when the enabled state did not change.
        quickListAdapter.invalidateItem(historyOption);
      }
    }
  }

  /**
   * @return the value of the adjustment in the slider's range. Contrast, shadow and gamma are
   * stored in other ranges than they are shown (as in the settings file): positive contrast and
   * all shadow values are stored doubled, gamma is stored as 1 plus the value, negative values
   * halved.
   */
  protected float getSliderValue(int optionId) {
    switch (optionId) {
      case BRIGHTNESS:
        return adjustmentSettings.getBrightness();
      case CONTRAST: {
        float contrast = adjustmentSettings.getContrast();
        // For example, a stored 1.5 shows as 0.75, while a stored -0.4 shows as -0.4.
        return contrast > 0 ? contrast / 2f : contrast;
      }
      case SATURATION:
        return adjustmentSettings.getSaturation();
      case CLARITY:
        return adjustmentSettings.getClarity();
      case SHADOW:
        // For example, a stored 0.6 shows as 0.3.
        return adjustmentSettings.getShadow() / 2f;
      case HIGHLIGHT:
        return adjustmentSettings.getHighlight();
      case EXPOSURE:
        return adjustmentSettings.getExposure();
      case GAMMA: {
        float gamma = adjustmentSettings.getGamma() - 1f;
        // For example, a stored 1.5 shows as 0.5, and a stored 0.8 gives -0.2, which shows as
        // -0.4.
        return gamma > 0 ? gamma : gamma * 2f;
      }
      case BLACKS:
        return adjustmentSettings.getBlacks();
      case WHITES:
        return adjustmentSettings.getWhites();
      case TEMPERATURE:
        return adjustmentSettings.getTemperature();
      default:
        // An unknown id, and -1 for no open adjustment, shows 0.
        return 0f;
    }
  }

  /**
   * Writes a slider value into the adjustment, the inverse of {@link #getSliderValue(int)}.
   */
  protected void setSliderValue(int optionId, float value) {
    switch (optionId) {
      case BRIGHTNESS:
        adjustmentSettings.setBrightness(value);
        break;
      case CONTRAST:
        // For example, a slider value of 0.5 stores 1.0, and -0.3 stores -0.3.
        adjustmentSettings.setContrast(value > 0 ? value * 2f : value);
        break;
      case SATURATION:
        adjustmentSettings.setSaturation(value);
        break;
      case CLARITY:
        adjustmentSettings.setClarity(value);
        break;
      case SHADOW:
        adjustmentSettings.setShadow(value * 2f);
        break;
      case HIGHLIGHT:
        adjustmentSettings.setHighlight(value);
        break;
      case EXPOSURE:
        adjustmentSettings.setExposure(value);
        break;
      case GAMMA:
        // For example, a slider value of -0.4 stores 1 + (-0.2) = 0.8, and 0.5 stores 1.5.
        adjustmentSettings.setGamma(1f + (value > 0 ? value : value * 0.5f));
        break;
      case BLACKS:
        adjustmentSettings.setBlacks(value);
        break;
      case WHITES:
        adjustmentSettings.setWhites(value);
        break;
      case TEMPERATURE:
        adjustmentSettings.setTemperature(value);
        break;
    }
  }

  @Override
  public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
    // While no adjustment is open, currentOption is -1, no case matches and nothing is written.
    setSliderValue(currentOption, value);
  }

  @Override
  public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {
    // One drag is one step of the history.
    saveLocalState();
  }
}
