/*
 * Runs the brush tool's panel: attaching turns brush edit mode on, wires a slider and two option
 * lists to one click handler, and detaching turns edit mode off again. Clicks on size or hardness
 * set seekBarMode, which decides both the range and value the slider shows and which brush setting
 * its changes write to. The colour click opens the colour sub tool instead. Bring to front, delete
 * and finished strokes each store a history step with saveLocalState, and onHistoryChanged enables
 * undo and redo from the history at this panel's level. The callbacks that check for null views
 * return early until onAttached has created them.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.brush.R;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.ColorFillSource;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the brush tool. While it is open, strokes on the image paint with the brush of
 * {@link BrushSettings}; its options set the colour, the size and the hardness of the brush, and
 * its quick options bring the painting to the front, delete it, and undo and redo the strokes.
 */
public class BrushToolPanel extends AbstractToolPanel implements
    DataSourceListAdapter.OnItemClickListener<OptionItem>, SeekSlider.OnSeekBarChangeListener {

  private static final int LAYOUT = R.layout.imgly_panel_tool_brush;

  /**
   * The range of the brush size, relative to the image.
   */
  private static final float MIN_BRUSH_SIZE = 0.005f;
  /**
   * Only the slider uses these bounds; setBrushSize itself takes whatever value the slider
   * reports.
   */
  private static final float MAX_BRUSH_SIZE = 0.2f;

  /**
   * Looked up once in the constructor; every option and slider change reads or writes brush state
   * through it.
   */
  private final BrushSettings brushSettings;

  private HorizontalListView optionListView;
  private HorizontalListView quickOptionListView;
  private SeekSlider seekBar;
  private DataSourceListAdapter listAdapter;
  private DataSourceListAdapter quickListAdapter;
  private ArrayList<OptionItem> optionList;
  private ArrayList<OptionItem> quickOptionList;

  /**
   * The option the slider edits, SIZE or HARDNESS, or -1 while the slider is hidden.
   */
  private int seekBarMode = -1;

  /**
   * Only the settings model is fetched here; the views, adapters and option lists stay null until
   * onAttached.
   */
  @Keep
  public BrushToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    brushSettings = stateHandler.getSettingsModel(BrushSettings.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    // History steps saved by this panel cover the brush settings only.
    return new Class[]{BrushSettings.class};
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    // The painting takes strokes only while the brush tool is open.
    brushSettings.setInEditMode(true);

    seekBar = (SeekSlider) view.findViewById(R.id.seekBar);
    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    quickOptionListView = (HorizontalListView) view.findViewById(R.id.quickOptionList);

    seekBar.setOnSeekBarChangeListener(this);
    // The slider starts fully transparent and hidden, so the first show in updateSeekBarView
    // animates its alpha up from 0.
    seekBar.setAlpha(0f);
    seekBar.setVisibility(View.INVISIBLE);

    // Both lists report clicks to this panel, so onItemClick tells them apart only by option id;
    // the option ids 0 to 2 and the quick ids 3 to 6 don't overlap.
    optionList = createOptionList();
    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(optionList);
    listAdapter.setOnItemClickListener(this);
    optionListView.setAdapter(listAdapter);

    quickOptionList = createQuickOptionList();
    quickListAdapter = new DataSourceListAdapter(context);
    quickListAdapter.setData(quickOptionList);
    quickListAdapter.setOnItemClickListener(this);
    quickOptionListView.setAdapter(quickListAdapter);
  }

  @Override
  protected int onBeforeDetach(@NonNull View view, boolean doAnimation) {
    // Edit mode ends before the super call, so the painting stops taking strokes as soon as the
    // panel starts to detach.
    brushSettings.setInEditMode(false);
    return super.onBeforeDetach(view, doAnimation);
  }

  @Override
  protected void onDetached() {
    // Unhooks the slider so its value changes no longer reach this panel once it is gone.
    seekBar.setOnSeekBarChangeListener(null);
  }

  /**
   * Overridable, but onItemClick acts only on the BrushOption ids; an item with any other id is
   * ignored because the switch has no default.
   */
  protected ArrayList<OptionItem> createOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    // The colour option starts with the current brush colour; onBrushColorChanged keeps it in step
    // afterwards.
    list.add(new BrushColorOption(brushSettings.getBrushColor()));
    list.add(new BrushOption(BrushOption.SIZE, R.drawable.imgly_icon_option_align_resize));
    list.add(new BrushOption(BrushOption.HARDNESS, R.drawable.imgly_icon_option_hardness));
    return list;
  }

  protected ArrayList<OptionItem> createQuickOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    list.add(new BrushQuickOption(BrushOption.BRING_TO_FRONT, R.drawable.imgly_icon_to_front));
    list.add(new BrushQuickOption(BrushOption.DELETE, R.drawable.imgly_icon_delete));
    list.add(new SpaceFillItem(1));
    // Undo and redo are HistoryOption items, because getNameRes has no label for their ids and a
    // BrushOption with them would throw; onHistoryChanged sets whether they are enabled.
    list.add(new HistoryOption(BrushOption.UNDO, R.drawable.imgly_icon_undo, false));
    list.add(new HistoryOption(BrushOption.REDO, R.drawable.imgly_icon_redo, false));
    return list;
  }

  @MainThread
  @Override
  public void onItemClick(OptionItem option) {
    // A null item does nothing.
    if (option == null) {
      return;
    }
    switch (option.getId()) {
      case BrushOption.COLOR:
        // Closes any open slider and clears the selection before the colour sub tool opens.
        setSeekBarMode(-1);
        getStateHandler().getStateModel(UiStateMenu.class).openSubTool("imgly_tool_brush_color");
        break;
      // Example: with SIZE open, clicking HARDNESS switches the slider to hardness and its 0 to 1
      // range; clicking HARDNESS again sets mode -1 and hides it.
      case BrushOption.SIZE:
      case BrushOption.HARDNESS:
        // A second click on the open option closes the slider again.
        setSeekBarMode(seekBarMode == option.getId() ? -1 : option.getId());
        break;
      // Each action that changes the painting is followed by saveLocalState, so it becomes one
      // undo step.
      case BrushOption.BRING_TO_FRONT:
        brushSettings.bringToFront();
        saveLocalState();
        break;
      case BrushOption.DELETE:
        // Puts the painting back to the state of an empty one: all strokes are removed.
        brushSettings.getPainting().revertState(new Painting().createSaveState());
        // Saving after the revert makes the delete undoable like any other step.
        saveLocalState();
        break;
      case BrushOption.UNDO:
        undoLocalState();
        break;
      case BrushOption.REDO:
        redoLocalState();
        break;
    }
  }

  /**
   * Only closing (-1) clears the list selection; opening a mode leaves the clicked option
   * selected, which isSelectable allows only for SIZE and HARDNESS.
   */
  private void setSeekBarMode(int mode) {
    seekBarMode = mode;
    if (mode == -1) {
      listAdapter.setSelection(null);
    }
    updateSeekBarView();
  }

  /**
   * Shows the slider with the value of the open option, or hides it when none is open.
   */
  @MainThread
  protected void updateSeekBarView() {
    // Returns when called before onAttached has found the slider.
    if (seekBar == null) {
      return;
    }
    boolean show = seekBarMode != -1;
    // With mode -1 neither branch runs, so the slider keeps its last range and value while it
    // fades out.
    if (seekBarMode == BrushOption.SIZE) {
      seekBar.setAbsoluteMinMaxValue(MIN_BRUSH_SIZE, MAX_BRUSH_SIZE);
      seekBar.setValue(brushSettings.getBrushSize());
    } else if (seekBarMode == BrushOption.HARDNESS) {
      seekBar.setAbsoluteMinMaxValue(0f, 1f);
      seekBar.setValue(brushSettings.getBrushHardness());
    }

    // Animates from the slider's current alpha and offset rather than fixed values, so a click
    // during a running animation goes on from where it is; hidden means transparent and moved down
    // by its own height.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), show ? 1f : 0f),
        ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), show ? 0 : seekBar.getHeight()));
    animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  /**
   * Shows the brush colour on the colour option.
   */
  @MainThread
  protected void onBrushColorChanged() {
    // Returns when called before onAttached has built the options.
    if (optionList == null) {
      return;
    }
    for (OptionItem option : optionList) {
      if (option instanceof BrushColorOption) {
        ((BrushColorOption) option).setColor(brushSettings.getBrushColor());
        // The dirty flag and invalidateItem make the list draw the icon again; BrushColorOption
        // builds its bitmap from the stored colour on each request.
        option.setDirtyFlag(true);
        listAdapter.invalidateItem(option);
      }
    }
  }

  @Override
  public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
    // Each change goes to the setting that the open mode names; with mode -1 a change is dropped.
    if (seekBarMode == BrushOption.SIZE) {
      brushSettings.setBrushSize(value);
    } else if (seekBarMode == BrushOption.HARDNESS) {
      brushSettings.setBrushHardness(value);
    }
  }

  /**
   * Nothing happens on release, since every value change was already written.
   */
  @Override
  public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {
  }

  /**
   * A stroke on the image is one step of the history.
   */
  protected void saveHistoryOnTouchEnd() {
    saveLocalState();
  }

  @MainThread
  protected void onHistoryChanged(@NonNull HistoryState historyState) {
    // Returns when called before onAttached has built the quick options.
    if (quickOptionList == null) {
      return;
    }
    for (OptionItem option : quickOptionList) {
      if (option instanceof HistoryOption) {
        HistoryOption historyOption = (HistoryOption) option;
        if (historyOption.getId() == BrushOption.UNDO) {
          // Both flags use getHistoryLevel, so only steps at this panel's history level count.
          historyOption.setEnabled(historyState.hasUndoState(getHistoryLevel()));
        } else if (historyOption.getId() == BrushOption.REDO) {
          historyOption.setEnabled(historyState.hasRedoState(getHistoryLevel()));
        }
        // The item is redrawn even when its enabled flag stayed the same.
        quickListAdapter.invalidateItem(historyOption);
      }
    }
  }

  /**
   * The quick options belong to this panel; they are hidden while the colour tool is on top.
   */
  @MainThread
  public void changeQuickOptionVisibility(UiStateMenu stateMenu) {
    // Visible only while this panel is the current tool; any other current tool makes the list
    // INVISIBLE, which keeps its space in the layout.
    if (quickOptionListView != null) {
      quickOptionListView.setVisibility(stateMenu.getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    // Fades in while sliding up from one option list height below, over 300 ms; the exit animator
    // plays the reverse.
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

  /**
   * Item whose id picks both the action in onItemClick and, through getNameRes, its label.
   */
  protected static class BrushOption extends OptionItem {
    public static final int COLOR = 0;
    public static final int SIZE = 1;
    public static final int HARDNESS = 2;
    public static final int BRING_TO_FRONT = 3;
    public static final int DELETE = 4;
    public static final int UNDO = 5;
    public static final int REDO = 6;

    /**
     * Maps ids 0 to 4 to label strings; any other id, such as UNDO or REDO, throws a
     * RuntimeException from the constructor.
     */
    static int getNameRes(int optionId) {
      switch (optionId) {
        case COLOR:
          return R.string.pesdk_brush_button_color;
        case SIZE:
          return R.string.pesdk_brush_button_size;
        case HARDNESS:
          return R.string.pesdk_brush_button_hardness;
        case BRING_TO_FRONT:
          return R.string.pesdk_brush_button_bringToFront;
        case DELETE:
          return R.string.pesdk_brush_button_delete;
        default:
          throw new RuntimeException("Option not supported");
      }
    }

    public BrushOption(int optionId, @DrawableRes int thumbnailRes) {
      super(optionId, getNameRes(optionId), ImageSource.create(thumbnailRes));
    }

    /**
     * Only the options that open the slider stay selected.
     */
    @Override
    public boolean isSelectable() {
      return id == SIZE || id == HARDNESS;
    }
  }

  /**
   * The colour option; its icon is filled with the brush colour.
   */
  protected static class BrushColorOption extends BrushOption {
    /**
     * Built from the background and fill drawables; getColoredBitmap turns it into the icon for
     * the stored colour.
     */
    private final ColorFillSource colorFillSource;
    /**
     * The transparent start value is replaced by the constructor argument at once.
     */
    private int color = Color.TRANSPARENT;

    public BrushColorOption(int color) {
      super(COLOR, R.drawable.imgly_icon_option_selected_brush_color_bg);
      this.color = color;
      colorFillSource = new ColorFillSource(
          ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_bg),
          ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_fill));
    }

    /**
     * Only stores the colour; the item must still be marked dirty and invalidated, as
     * onBrushColorChanged does, before the icon changes.
     */
    public void setColor(int color) {
      this.color = color;
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap() {
      return getThumbnailBitmap(1);
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap(int requestWidth) {
      // The requested width is ignored; the result is whatever getColoredBitmap returns for the
      // stored colour.
      return colorFillSource.getColoredBitmap(color);
    }

    @Override
    public boolean hasStaticThumbnail() {
      // False because the icon depends on the colour, which setColor can change.
      return false;
    }
  }

  /**
   * Same ids and labels as BrushOption, shown with the quick option item layout.
   */
  protected static class BrushQuickOption extends BrushOption {

    public BrushQuickOption(int optionId, @DrawableRes int thumbnailRes) {
      super(optionId, thumbnailRes);
    }

    @Override
    public int getLayout() {
      return R.layout.imgly_list_item_quick_option;
    }
  }
}
