/*
 * Runs the option bar for the selected image sticker layer. It shows a main option list built from
 * the sticker's option mode and a fixed quick list with add, delete, flip, bring to front, undo
 * and redo. Clicks from both lists go to onItemClick. From there they edit the selected layer
 * through LayerListSettings, open other tools through UiStateMenu, or switch the seek bar mode,
 * and the slider then writes its values back to the sticker. The adapters and views are set up in
 * onAttached, and refresh and createOptionList depend on them. seekBarMode, colorOption and
 * currentSeekBarAnimation hold state that is shared across these calls.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.ColorFillSource;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * In this {@link AbstractToolPanel} a user can do several
 * things with a selected sticker in the sprite tool panel.
 */
public class StickerOptionToolPanel extends AbstractToolPanel
  implements DataSourceListAdapter.OnItemClickListener<OptionItem>,
  SeekSlider.OnSeekBarChangeListener {
  /**
   * Layout inflated for this panel and returned by getLayoutResource.
   */
  private static final int LAYOUT = R.layout.imgly_panel_tool_sticker_options;
  /**
   * Adapter for the main option list; refresh replaces its data whenever the selected sticker's
   * config is rebuilt.
   */
  private DataSourceListAdapter listAdapter;
  /**
   * Adapter for the quick option list, filled once in onAttached.
   */
  private DataSourceListAdapter quickListAdapter;

  /**
   * Color item created by createOptionList in ink or tint mode; updateColor changes its color and
   * invalidates it in listAdapter.
   */
  private StickerColorOption colorOption;
  @NonNull
  private StickerOptionsSeekBarMode seekBarMode = StickerOptionsSeekBarMode.NONE;
  /**
   * The same list instance is given to quickListAdapter, so onHistoryChanged can change its
   * HistoryOption items in place and invalidate them.
   */
  private ArrayList<OptionItem> quickOptionList;
  private HorizontalListView optionsListView;
  private HorizontalListView quickOptionListView;
  private SeekSlider seekBar;
  /**
   * Option bar container; it stays null until onAttached, and until then refresh does nothing.
   */
  private View bar;
  /**
   * Fetched once in the constructor; every sticker getter and setter reads the selected layer from
   * it.
   */
  private LayerListSettings layerSettings;
  /**
   * The slider animation that is running, kept so the next mode change can cancel it before
   * starting its own.
   */
  private AnimatorSet currentSeekBarAnimation = null;

  /**
   * The layer list settings are looked up once here and reused for every selection query.
   */
  @Keep
  public StickerOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);
    // The three views are looked up by id; the slider may be missing, and the block below is
    // skipped in that case.
    seekBar = view.findViewById(R.id.seekBar);
    optionsListView = view.findViewById(R.id.optionList);
    quickOptionListView = view.findViewById(R.id.quickOptionList);

    // Init SeekBar
    if (seekBar != null) {
      seekBar.setOnSeekBarChangeListener(this);

      // The outer range of the slider is -1 to 1; updateSeekBarView then animates min and max to
      // the bounds of each mode.
      seekBar.setAbsoluteMinMaxValue(-1.0f, 1.0f);
      // The slider starts invisible and shifted down by its own height, and the quick list gets
      // the same offset, which is the hidden state that updateSeekBarView animates back to.
      seekBar.setAlpha(0f);
      seekBar.setValue(0f);
      seekBar.setTranslationY(seekBar.getHeight());
      quickOptionListView.setTranslationY(seekBar.getHeight());
    }

    listAdapter = new DataSourceListAdapter(context);
    bar = view.findViewById(R.id.optionBar);
    // The panel listens to both adapters, so onItemClick gets items from either list and tells
    // them apart only by id.
    listAdapter.setOnItemClickListener(this);
    optionsListView.setAdapter(listAdapter);

    quickListAdapter = new DataSourceListAdapter(context);
    // Kept in a field so onHistoryChanged can reach the undo and redo items later.
    quickOptionList = createQuickOptionList();
    quickListAdapter.setData(quickOptionList);
    quickListAdapter.setOnItemClickListener(this);
    quickOptionListView.setAdapter(quickListAdapter);
  }

  @Override
  protected int onBeforeDetach(@NonNull View view, boolean hasOpenAnimation) {
    // Takes the selected sticker out of edit mode before the detach runs.
    LayerListSettings.LayerSettings selected = getCurrentImageStickerSettings();
    if (selected != null) {
      selected.setInEditMode(false);
    }
    return super.onBeforeDetach(view, hasOpenAnimation);
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    // LayerListSettings is the settings class this panel's history covers, so undoLocalState and
    // redoLocalState restore layer changes.
    return new Class[]{
      LayerListSettings.class
    };
  }

  /**
   * Nothing to release here; edit mode is already ended in onBeforeDetach.
   */
  @Override
  protected void onDetached() {

  }

  /**
   * Builds a list of {@link OptionItem}s for the sticker tool panel.
   * <p/>
   * All quick options will be created for undo, redo, adding a new sticker, horizontal flip,
   * bring to front and delete.
   *
   * @return a {@link ArrayList} of {@link OptionItem}s
   */

  protected ArrayList<OptionItem> createQuickOptionList() {
    // Two SpaceFillItem entries split the list into three groups: add and delete, flip and front,
    // undo and redo. Both history items start disabled until onHistoryChanged enables them.
    ArrayList<OptionItem> optionList = new ArrayList<>();

    optionList.add(new StickerQuickOption(StickerOption.ADD));
    optionList.add(new StickerQuickOption(StickerOption.DELETE));
    optionList.add(new SpaceFillItem(1));
    optionList.add(new StickerQuickOption(StickerOption.HORIZONTAL_FLIP));
    optionList.add(new StickerQuickOption(StickerOption.BRING_TO_FRONT));
    optionList.add(new SpaceFillItem(1));
    optionList.add(new HistoryOption(StickerOption.UNDO, R.drawable.imgly_icon_undo, false));
    optionList.add(new HistoryOption(StickerOption.REDO, R.drawable.imgly_icon_redo, false));

    return optionList;
  }

  /**
   * Enables each history item when at least one step exists in its direction, then invalidates it
   * so it is redrawn. For example, after one edit with nothing undone, UNDO is enabled and REDO
   * disabled. Nothing happens before onAttached, while quickOptionList is still null.
   */
  @MainThread
  protected void onHistoryChanged(HistoryState historyState) {
    if (quickOptionList != null) {
      for (OptionItem option : quickOptionList) {
        if (option instanceof HistoryOption) {
          HistoryOption historyOption = (HistoryOption) option;
          boolean enabled = false;

          if (historyOption.getId() == StickerOption.REDO && historyState.hasRedoState(1)) {
            enabled = true;
          } else if (historyOption.getId() == StickerOption.UNDO && historyState.hasUndoState(1)) {
            enabled = true;
          }

          historyOption.setEnabled(enabled);
          quickListAdapter.invalidateItem(historyOption);
        }
      }
    }
  }

  /**
   * Builds a list of {@link OptionItem}s for the sticker tool panel.
   * <p/>
   * Options will be created to replace the current selected sticker and to change its opacity.
   * Depending on the option mode of the sticker, an option to change its color or options to
   * change its brightness, contrast and saturation are added.
   *
   * @param stickerConfig current selected {@link ImageStickerAsset} config
   * @return a {@link ArrayList} of {@link OptionItem}s
   */

  protected ArrayList<OptionItem> createOptionList(ImageStickerAsset stickerConfig) {
    // REPLACE and OPACITY always come first; the items that depend on the mode follow.
    ArrayList<OptionItem> optionList = new ArrayList<>();

    optionList.add(new StickerOption(StickerOption.REPLACE));
    optionList.add(new StickerOption(StickerOption.OPACITY));

    switch (stickerConfig.getOptionMode()) {

      case INK_STICKER:
        // Replaces the colorOption field; the starting color comes from the selected sticker, or
        // is white when no image sticker is selected.
        colorOption = new StickerColorOption(StickerOption.INK, getInkColor());
        optionList.add(colorOption);
        break;
      case TINT_STICKER:
        colorOption = new StickerColorOption(StickerOption.TINT, getTintColor());
        optionList.add(colorOption);
        break;
      case NO_OPTIONS:
        break;
      // Clicking any of these three opens the slider in the matching mode.
      case ADJUSTMENT_OPTIONS:
        optionList.add(new StickerOption(StickerOption.BRIGHTNESS));
        optionList.add(new StickerOption(StickerOption.CONTRAST));
        optionList.add(new StickerOption(StickerOption.SATURATION));
        break;
      default:
        // Any option mode not listed above throws at this point.
        throw new RuntimeException("Not supported option mode");
    }

    // Sets the adapter data here as well; refresh also passes the returned list to setData.
    listAdapter.setData(optionList);

    return optionList;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    // Fades both lists in over 300 ms. The option list slides up from its own height to 0, and the
    // quick list moves from half its height to the slider's height, its resting offset while the
    // slider is hidden.
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
      ObjectAnimator.ofFloat(optionsListView, "alpha", 0, 1),
      ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0, 1),
      ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.getHeight(), 0),
      ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.getHeight() / 2, seekBar.getHeight()));

    set.addListener(new SetHardwareAnimatedViews(optionsListView, quickOptionListView));
    set.setDuration(300);

    return set;
  }

  @MainThread
  public void changeQuickOptionVisibility(UiStateMenu stateMenu) {
    if (quickOptionListView != null) {
      quickOptionListView.setVisibility(stateMenu
        .getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
    }
  }


  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View view) {
    // Fades the whole panel view out over 300 ms and slides it down by the height of the option
    // list.
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 1, 0),
      ObjectAnimator.ofFloat(view, "translationY", 0, optionsListView.getHeight()));

    set.addListener(new SetHardwareAnimatedViews(view));
    set.setDuration(300);

    return set;
  }

  @Override
  public void refresh() {
    if (bar != null) {
      ImageStickerAsset stickerConfig = getCurrentImageStickerConfig();
      if (stickerConfig != null) {
        listAdapter.setData(createOptionList(stickerConfig));
        bar.setVisibility((listAdapter.getItemCount() == 0) ? View.GONE : View.VISIBLE);
      }
    }
  }

  /**
   * Called when an option in the list or quick option list is clicked.
   *
   * @param option a {@link OptionItem}
   */
  @MainThread
  @Override
  public void onItemClick(@NonNull OptionItem option) {
    // Ids from both lists share this one switch. Discrete actions such as flip, replace or color
    // set the slider mode to NONE, which hides it. ADD, DELETE, UNDO, REDO and STRAIGHTEN leave
    // the mode as it is. The slider options toggle.
    switch ((int) option.getId()) {
      case StickerOption.ADD:
        openStickerSelection();
        break;

      case StickerOption.INK:
        openColorInkSelect();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;

      case StickerOption.TINT:
        openColorTintSelect();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;

      case StickerOption.HORIZONTAL_FLIP:
        flipSticker(false);
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;

      case StickerOption.VERTICAL_FLIP:
        flipSticker(true);
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;

      case StickerOption.STRAIGHTEN:
        this.straightenSticker();
        break;

      case StickerOption.BRING_TO_FRONT:
        this.bringStickerToFront();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;

      case StickerOption.DELETE:
        deleteSticker();
        break;

      case StickerOption.UNDO:
        undoLocalState();
        break;

      case StickerOption.REDO:
        redoLocalState();
        break;

      case StickerOption.CONTRAST:
        this.setSeekBarMode(StickerOptionsSeekBarMode.CONTRAST);
        break;

      case StickerOption.BRIGHTNESS:
        this.setSeekBarMode(StickerOptionsSeekBarMode.BRIGHTNESS);
        break;

      case StickerOption.SATURATION:
        this.setSeekBarMode(StickerOptionsSeekBarMode.SATURATION);
        break;

      case StickerOption.OPACITY:
        this.setSeekBarMode(StickerOptionsSeekBarMode.OPACITY);
        break;

      case StickerOption.REPLACE:
        this.replaceCurrentSticker();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      // Ids not listed here, for example from other item types in the lists, are ignored.
      default:
        break; //no action
    }
  }

  /**
   * This method tries to activate the given mode. If the given mode is already active
   * it will be disabled.
   *
   * @param mode a {@link StickerOptionsSeekBarMode}
   */
  @MainThread
  private void setSeekBarMode(StickerOptionsSeekBarMode mode) {
    // Toggle rule: asking for the active mode switches to NONE and clears the list selection. For
    // example, OPACITY clicked twice shows the opacity slider and then hides it.
    if (seekBarMode == mode) {
      seekBarMode = StickerOptionsSeekBarMode.NONE;
      listAdapter.setSelection(null);
    } else {
      seekBarMode = mode;
    }
    // Runs even when the mode did not change, so the slider is re-synced with the sticker's
    // current value.
    updateSeekBarView();
  }

  @MainThread
  protected void updateSeekBarView() {
    if (seekBar != null) {
      float value;

      switch (seekBarMode) {
        case CONTRAST:
          value = getContrast();
          // Positive contrast is shown at half scale: a stored contrast of 1.0 shows as 0.5.
          // onOnSeekBarValueChange doubles it back, and negative values pass through unchanged.
          if (value > 0) {
            value /= 2;
          }
          break;

        case BRIGHTNESS:
          value = getBrightness();
          break;

        case SATURATION:
          value = getSaturation();
          break;

        case OPACITY:
          value = getOpacity();
          break;

        case NONE:
          // In NONE the thumb slides to 0 while the slider fades out.
          value = 0f;
          break;
        default:
          throw new RuntimeException("Unhandled SeekBar mode");
      }

      // show picks the targets: alpha 1 and offset 0 when shown, alpha 0 and the slider's height
      // when hidden.
      boolean show = seekBarMode != StickerOptionsSeekBarMode.NONE;

      // Cancelling sets isCanceled in the old listener, so its end handler won't override the
      // visibility handled by the new animation.
      if (currentSeekBarAnimation != null) {
        currentSeekBarAnimation.cancel();
        currentSeekBarAnimation = null;
      }

      // fade in and set current value
      AnimatorSet animatorSet = new AnimatorSet();
      // ObjectAnimator sets these by property name, so the SeekSlider setters for min, max and
      // value are called on each frame. The bounds come from the fields of the mode enum.
      animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "min", seekBar.getMin(), seekBarMode.min),
        ObjectAnimator.ofFloat(seekBar, "max", seekBar.getMax(), seekBarMode.max),
        ObjectAnimator.ofFloat(seekBar, "value", seekBar.getValue(), value),
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), (show) ? 1f : 0f),
        ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), (show) ? 0 : seekBar.getHeight()),
        ObjectAnimator.ofFloat(quickOptionListView, "translationY", seekBar.getTranslationY(), (show) ? 0f : seekBar
          .getHeight()));

      // The listener keeps visibility in step with alpha so a faded-out slider is made INVISIBLE.
      animatorSet.addListener(new Animator.AnimatorListener() {
        // Set by onAnimationCancel and private to this one animation instance.
        boolean isCanceled = false;

        @Override
        public void onAnimationStart(Animator animation) {
          // Made visible at the start so a fade-in can be seen.
          seekBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (!isCanceled) {
            // After a normal end, a fully faded-out slider is set to INVISIBLE.
            seekBar.setVisibility(seekBar.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
          }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          isCanceled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });

      // 300 ms, the same as the show and exit animations.
      animatorSet.setDuration(300);

      currentSeekBarAnimation = animatorSet;
      animatorSet.start();
    }
  }

  /**
   * A config change rebuilds the option list through refresh.
   */
  public void onConfigChange() {
    refresh();
  }


  /**
   * Opens the tint color selection
   */
  public void openColorTintSelect() {
    selectTintColor();
  }

  /**
   * Opens the ink color selection
   */
  public void openColorInkSelect() {
    selectInkColor();
  }

  /**
   * Copies the selected sticker's ink or tint color into colorOption and invalidates that item so
   * its thumbnail is redrawn. NO_OPTIONS returns early, and nothing happens without a selection.
   * It depends on colorOption having been built by createOptionList.
   */
  protected void updateColor() {
    ImageStickerLayerSettings imageSticker = getCurrentImageStickerSettings();
    if (imageSticker != null) {
      switch (imageSticker.getStickerConfig().getOptionMode()) {
        case INK_STICKER:
          colorOption.setColor(imageSticker.getInkColor());
          break;
        case TINT_STICKER:
          colorOption.setColor(imageSticker.getTintColor());
          break;
        case NO_OPTIONS:
          return;
      }
      // The dirty flag makes the list fetch a new thumbnail in the new color.
      colorOption.setDirtyFlag(true);
      listAdapter.invalidateItem(colorOption);
    }
  }


  @Override
  public void onOnSeekBarValueChange(SeekSlider seekSlider, float v) {
    // Sends the slider value to the setter for the active mode; NONE ignores it. For contrast,
    // positive values are doubled: 0.25 is written as 0.5.
    switch (seekBarMode) {
      case CONTRAST:
        setContrast(v > 0 ? v * 2 : v);
        break;
      case BRIGHTNESS:
        setBrightness(v);
        break;
      case SATURATION:
        setSaturation(v);
        break;
      case OPACITY:
        setOpacity(v);
        break;
    }
  }

  @Override
  public void onOnSeekBarThumbLeaved(SeekSlider seekSlider, float v) {
    saveLocalState();
  }

  /**
   * Same history save, reachable from other classes in this package.
   */
  void saveHistoryOnTouchEnd() {
    saveLocalState();
  }

  /**
   * @return the current {@link ImageStickerAsset} or null if no sticker is selected
   */
  @Nullable
  public ImageStickerAsset getCurrentImageStickerConfig() {
    // Null when nothing is selected or the selected layer is not an image sticker.
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    return sticker != null ? sticker.getStickerConfig() : null;
  }


  /**
   * @return {@link UiStateMenu}
   */
  protected UiStateMenu getMenuState() {
    // UI menu state used to open the selection and color tools.
    return getStateHandler().getStateModel(UiStateMenu.class);
  }


  /**
   * @return gets the ink color
   */
  public int getInkColor() {
    // Returns white when no image sticker is selected.
    SpriteLayerSettings selected = getCurrentImageStickerSettings();
    if (selected != null) {
      return selected.getInkColor();
    }
    return Color.WHITE;
  }


  /**
   * @return gets the tint color
   */
  public int getTintColor() {
    SpriteLayerSettings selected = getCurrentImageStickerSettings();
    if (selected != null) {
      return selected.getTintColor();
    }
    return Color.WHITE;
  }


  /**
   * Opens the sticker selection tool
   */
  public void openStickerSelection() {
    // Opens sticker selection as a main tool; replaceCurrentSticker opens the same tool as a sub
    // tool instead.
    getMenuState().openMainTool("imgly_tool_sticker_selection");
  }

  /**
   * Changes the tint color
   */
  public void selectTintColor() {
    getMenuState().openSubTool("imgly_tool_sticker_tint_color");
  }

  /**
   * Changes the ink color
   */
  public void selectInkColor() {
    getMenuState().openSubTool("imgly_tool_sticker_ink_color");
  }

  /**
   * @return the current {@link ImageStickerLayerSettings} or null if no sticker is selected
   */
  @Nullable
  public ImageStickerLayerSettings getCurrentImageStickerSettings() {
    // Only image sticker layers count; any other selected layer type gives null, and every sticker
    // action then does nothing.
    LayerListSettings.LayerSettings selected = layerSettings.getSelected();
    if (selected instanceof ImageStickerLayerSettings) {
      return (ImageStickerLayerSettings) selected;
    }
    return null;
  }

  /**
   * Flips the current selected sticker in vertical or horizontal orientation.
   */
  public void flipSticker(boolean vertical) {
    // Flips along the chosen axis, then saves local history, even when nothing is selected.
    SpriteLayerSettings sprite = getCurrentImageStickerSettings();
    if (sprite != null) {
      if (vertical) {
        sprite.flipVertical();
      } else {
        sprite.flipHorizontal();
      }
    }
    saveLocalState();
  }

  /**
   * Deletes the current selected sticker
   */
  public void deleteSticker() {
    // Removes the layer and saves end state; does nothing when no image sticker is selected.
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    if (sticker != null) {
      layerSettings.removeLayer(sticker);
      saveEndState();
    }
  }

  /**
   * Changes the contrast value of the current selected sticker
   *
   * @param contrast a new contrast value
   */
  public void setContrast(float contrast) {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    if (sticker != null) {
      sticker.setContrast(contrast);
    }
  }

  /**
   * Changes the brightness value of the current selected sticker
   *
   * @param brightness a new brightness value
   */
  public void setBrightness(float brightness) {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    if (sticker != null) {
      sticker.setBrightness(brightness);
    }
  }

  /**
   * Changes the saturation value of the current selected sticker
   *
   * @param saturation a new saturation value
   */
  public void setSaturation(float saturation) {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    if (sticker != null) {
      sticker.setSaturation(saturation);
    }
  }

  public float getContrast() {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();

    // Returns POSITIVE_INFINITY when no image sticker is selected, and the same holds for the
    // other three getters.
    return sticker != null ? sticker.getContrast() : Float.POSITIVE_INFINITY;
  }

  public float getBrightness() {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();

    return sticker != null ? sticker.getBrightness() : Float.POSITIVE_INFINITY;
  }

  public float getSaturation() {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();

    return sticker != null ? sticker.getSaturation() : Float.POSITIVE_INFINITY;
  }

  /**
   * Brings the current selected sticker to the front of the layer list
   */
  public void bringStickerToFront() {
    // Reorders the layer to the top, then saves local history only when a sticker was moved.
    ImageStickerLayerSettings sprite = getCurrentImageStickerSettings();
    if (sprite != null) {
      layerSettings.bringLayerToFront(sprite);
      saveLocalState();
    }
  }

  /**
   * Sets the rotation of the current selected sticker to the negated image rotation
   *
   * @see TransformSettings
   */
  public void straightenSticker() {
    SpriteLayerSettings sprite = getCurrentImageStickerSettings();
    if (sprite != null) {
      // Negates the image rotation: with the image rotated 90 degrees, the sticker rotation is set
      // to -90.
      float value = -getStateHandler().getSettingsModel(TransformSettings.class).getRotation();
      sprite.setStickerRotation(value);
    }
    saveLocalState();
  }


  /**
   * Opens the sticker selection tool so that the current selected sticker can be replaced with a
   * other one.
   */
  public void replaceCurrentSticker() {
    // Opens sticker selection as a sub tool, in contrast to openStickerSelection.
    getMenuState().openSubTool("imgly_tool_sticker_selection");
  }


  /**
   * Changes the opacity value of the current selected sticker
   *
   * @param opacity a new opacity value
   */
  public void setOpacity(float opacity) {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();
    if (sticker != null) {
      sticker.setOpacity(opacity);
    }
  }


  public float getOpacity() {
    ImageStickerLayerSettings sticker = getCurrentImageStickerSettings();

    return sticker != null ? sticker.getOpacity() : Float.POSITIVE_INFINITY;
  }

  /**
   * Option item whose thumbnail is drawn at runtime by filling a shape with the current color, not
   * loaded from a fixed icon.
   */
  protected static class StickerColorOption extends StickerOption {

    /**
     * Combines the background and fill drawables; getThumbnailBitmap asks it for a bitmap in the
     * current color.
     */
    private ColorFillSource colorFillSource;

    /**
     * Starts as transparent; the constructor and setColor overwrite it.
     */
    private int color = Color.TRANSPARENT;

    public StickerColorOption(int optionId, int color) {
      super(optionId);

      this.color = color;
      ImageSource bgThumbnail = ImageSource.create(R.drawable.imgly_icon_option_sticker_color_bg);
      ImageSource fillThumbnail = ImageSource.create(R.drawable.imgly_icon_option_sticker_color_fill);
      colorFillSource = new ColorFillSource(bgThumbnail, fillThumbnail);
    }

    public void setColor(int color) {
      this.color = color;
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap() {
      // Delegates with width 1; the colored variant does not use the width.
      return getThumbnailBitmap(1);
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap(int requestWidth) {
      return colorFillSource.getColoredBitmap(color);
    }

    @Override
    public boolean hasStaticThumbnail() {
      // Reports a non-static thumbnail, since the color can change through setColor.
      return false;
    }
  }

  protected static class StickerOption extends OptionItem {

    /**
     * Ids shared by both option classes and the history items, each matched by a case in
     * onItemClick.
     */
    public static final int ADD = 0;
    public static final int INK = 1;
    public static final int TINT = 2;
    public static final int HORIZONTAL_FLIP = 3;
    public static final int VERTICAL_FLIP = 4;
    public static final int STRAIGHTEN = 5;
    private static final int BRING_TO_FRONT = 6;
    private static final int DELETE = 7;
    public static final int REDO = 8;
    public static final int UNDO = 9;
    public static final int CONTRAST = 10;
    public static final int SATURATION = 11;
    public static final int BRIGHTNESS = 12;
    public static final int OPACITY = 13;
    public static final int REPLACE = 14;

    /**
     * Maps an id to its label; INK and TINT share the color label. Any other id throws, so the
     * constructors of both item classes throw for it.
     */
    static public int getNameRes(int itemId) {
      switch (itemId) {
        case OPACITY:
          return R.string.pesdk_sticker_button_opacity;
        case REDO:
          return R.string.pesdk_common_button_redo;
        case UNDO:
          return R.string.pesdk_common_button_undo;
        case ADD:
          return R.string.pesdk_sticker_button_add;
        case INK:
          return R.string.pesdk_sticker_button_color;
        case TINT:
          return R.string.pesdk_sticker_button_color;
        case HORIZONTAL_FLIP:
          return R.string.pesdk_sticker_button_flipH;
        case VERTICAL_FLIP:
          return R.string.pesdk_sticker_button_flipV;
        case STRAIGHTEN:
          return R.string.pesdk_sticker_button_straighten;
        case BRING_TO_FRONT:
          return R.string.pesdk_sticker_button_bringToFront;
        case DELETE:
          return R.string.pesdk_sticker_button_delete;
        case CONTRAST:
          return R.string.pesdk_sticker_button_contrast;
        case SATURATION:
          return R.string.pesdk_sticker_button_saturation;
        case BRIGHTNESS:
          return R.string.pesdk_sticker_button_brightness;
        case REPLACE:
          return R.string.pesdk_sticker_button_replace;
        default:
          throw new RuntimeException("Option not supported");
      }
    }

    /**
     * Icons for the main list. ADD, UNDO and REDO are not listed, so a StickerOption built with
     * those ids throws.
     */
    static public int getThumbnailResId(int itemId) {
      switch (itemId) {
        case OPACITY:
          return R.drawable.imgly_icon_option_opacity;
        case INK:
          return R.drawable.imgly_icon_default_color_bg;
        case TINT:
          return R.drawable.imgly_icon_default_color_bg;
        case HORIZONTAL_FLIP:
          return R.drawable.imgly_icon_option_flip_horizontal;
        case VERTICAL_FLIP:
          return R.drawable.imgly_icon_option_flip_vertical;
        case BRING_TO_FRONT:
          return R.drawable.imgly_icon_to_front;
        case DELETE:
          return R.drawable.imgly_icon_delete;
        case CONTRAST:
          return R.drawable.imgly_icon_option_sticker_contrast;
        case SATURATION:
          return R.drawable.imgly_icon_option_sticker_saturation;
        case BRIGHTNESS:
          return R.drawable.imgly_icon_option_sticker_brightness;
        case REPLACE:
          return R.drawable.imgly_icon_replace;
        default:
          throw new RuntimeException("Option not supported");
      }
    }

    @Override
    public int getLayout() {
      return R.layout.imgly_list_item_option;
    }


    /**
     * The label and icon are both derived from the id, so the id must be known to both lookups.
     */
    public StickerOption(int optionId) {
      super(optionId, getNameRes(optionId), ImageSource.create(getThumbnailResId(optionId)));
    }

    @Override
    public boolean hasStaticThumbnail() {
      return true;
    }

    @Override
    public boolean isSelectable() {
      // Only the four slider options can stay selected in the list; setSeekBarMode clears that
      // selection when a mode is toggled off.
      return id == BRIGHTNESS || id == CONTRAST || id == SATURATION || id == OPACITY;
    }
  }

  /**
   * Quick-bar item with its own layout and icon set that reuses the labels of StickerOption.
   */
  protected static class StickerQuickOption extends OptionItem {

    public StickerQuickOption(int optionId) {
      super(optionId, StickerOption.getNameRes(optionId), ImageSource.create(getThumbnailResId(optionId)));
    }

    /**
     * BRING_TO_FRONT and any unknown id fall through to the to-front icon, so this lookup never
     * throws.
     */
    public static int getThumbnailResId(int optionId) {
      switch (optionId) {
        case StickerOption.ADD:
          return R.drawable.imgly_icon_add;
        case StickerOption.DELETE:
          return R.drawable.imgly_icon_delete;
        case StickerOption.HORIZONTAL_FLIP:
          return R.drawable.imgly_icon_horizontal_flip;
        case StickerOption.VERTICAL_FLIP:
          return R.drawable.imgly_icon_vertical_flip;
        case StickerOption.STRAIGHTEN:
          return R.drawable.imgly_icon_straighten;
        case StickerOption.BRING_TO_FRONT:
        default:
          return R.drawable.imgly_icon_to_front;
      }
    }

    @Override
    public int getLayout() {
      return R.layout.imgly_list_item_quick_option;
    }
  }
}
