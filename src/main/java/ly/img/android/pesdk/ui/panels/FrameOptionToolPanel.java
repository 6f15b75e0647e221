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

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Tool panel of the chosen frame, opened from the frame tool: the width and the opacity of the
 * frame are set with the slider, replace goes back to the frame list, and the quick options undo
 * and redo the steps made here.
 */
public class FrameOptionToolPanel extends AbstractToolPanel implements
    DataSourceListAdapter.OnItemClickListener<OptionItem>, SeekSlider.OnSeekBarChangeListener {

  /**
   * The option ids below must stay distinct from one another, because onItemClick tells all
   * options and quick options apart by id alone.
   */
  private static final int LAYOUT = R.layout.imgly_panel_tool_frame_options;

  // Ids of the options, as FrameOption names them.
  public static final int REDO = 1;
  public static final int UNDO = 2;
  public static final int WIDTH = 3;
  public static final int OPACITY = 4;
  public static final int REPLACE = 5;

  /**
   * The range of the frame width, relative to the shorter side of the image.
   */
  private static final float MIN_FRAME_SCALE = 0.01f;
  /**
   * On an image whose shorter side is 1000 px, the width runs from 10 px (0.01) to 500 px (0.5).
   */
  private static final float MAX_FRAME_SCALE = 0.5f;

  private final FrameSettings frameSettings;
  private final UiConfigFrame uiConfigFrame;

  private HorizontalListView optionListView;
  private HorizontalListView quickOptionListView;
  private SeekSlider seekBar;
  private DataSourceListAdapter listAdapter;
  private DataSourceListAdapter quickListAdapter;
  private ArrayList<OptionItem> quickOptionList;

  /**
   * The option the slider edits, WIDTH or OPACITY, or -1 while the slider is hidden.
   */
  private int seekBarMode = -1;

  @Keep
  public FrameOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    frameSettings = stateHandler.getSettingsModel(FrameSettings.class);
    uiConfigFrame = stateHandler.getSettingsModel(UiConfigFrame.class);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{FrameSettings.class};
  }

  /**
   * The options are opened from the frame tool, so their steps are kept on the level above it.
   */
  @Override
  protected int getHistoryLevel() {
    return 2;
  }

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    seekBar = (SeekSlider) view.findViewById(R.id.seekBar);
    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    quickOptionListView = (HorizontalListView) view.findViewById(R.id.quickOptionList);

    seekBar.setOnSeekBarChangeListener(this);
    // The slider starts fully transparent, so the first updateSeekBarView fades it in from alpha
    // 0.
    seekBar.setAlpha(0f);
    seekBar.setVisibility(View.INVISIBLE);

    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(uiConfigFrame.getOptionList());
    listAdapter.setOnItemClickListener(this);
    optionListView.setAdapter(listAdapter);

    // The list is kept so that onHistoryChanged can walk it. It stays null until the panel is
    // attached.
    quickOptionList = createQuickOptionList();
    quickListAdapter = new DataSourceListAdapter(context);
    quickListAdapter.setData(quickOptionList);
    quickListAdapter.setOnItemClickListener(this);
    quickOptionListView.setAdapter(quickListAdapter);
  }

  protected ArrayList<OptionItem> createQuickOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    list.add(new SpaceFillItem(1));
    // Undo and redo start disabled until onHistoryChanged reports the states of this level.
    list.add(new HistoryOption(UNDO, R.drawable.imgly_icon_undo, false));
    list.add(new HistoryOption(REDO, R.drawable.imgly_icon_redo, false));
    return list;
  }

  @Override
  protected void onDetached() {
    // Without this, slider events arriving after the panel is detached would still write into
    // frameSettings.
    seekBar.setOnSeekBarChangeListener(null);
  }

  @MainThread
  @Override
  public void onItemClick(OptionItem option) {
    // A null click is ignored.
    if (option == null) {
      return;
    }
    switch (option.getId()) {
      case WIDTH:
      case OPACITY:
        // A second click on the open option closes the slider again.
        if (seekBarMode == option.getId()) {
          seekBarMode = -1;
          // Closing the slider also clears the highlighted option in the list.
          listAdapter.setSelection(null);
        } else {
          seekBarMode = option.getId();
        }
        updateSeekBarView();
        break;
      case REPLACE:
        // Back to the frame list, where another frame is chosen.
        getStateHandler().getStateModel(UiStateMenu.class).goBackwards(false);
        break;
      case UNDO:
        undoLocalState();
        break;
      case REDO:
        redoLocalState();
        break;
    }
  }

  /**
   * A new frame starts at its own width, so the slider shows the new value.
   */
  @Override
  public void refresh() {
    // refresh may be called from any thread, but updateSeekBarView touches views, so it is posted
    // to the main thread.
    ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
      @Override
      public void run() {
        updateSeekBarView();
      }
    });
  }

  /**
   * Shows the slider with the value of the open option, or hides it when none is open.
   */
  @MainThread
  protected void updateSeekBarView() {
    // The slider is null until onAttached, and refresh can come earlier.
    if (seekBar == null) {
      return;
    }
    boolean show = seekBarMode != -1;
    // With mode -1 neither branch runs, so the slider keeps its last range and value while it
    // fades out.
    if (seekBarMode == WIDTH) {
      // The range is set before the value, so the value is placed on the range of the open option.
      seekBar.setAbsoluteMinMaxValue(MIN_FRAME_SCALE, MAX_FRAME_SCALE);
      seekBar.setValue(frameSettings.getFrameScale());
    } else if (seekBarMode == OPACITY) {
      seekBar.setAbsoluteMinMaxValue(0f, 1f);
      seekBar.setValue(frameSettings.getFrameOpacity());
    }

    AnimatorSet animatorSet = new AnimatorSet();
    // Both animations start from the current alpha and offset, so a second click during a fade
    // turns it around from where it is. Hiding slides the slider down by its own height.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), show ? 1f : 0f),
        ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), show ? 0 : seekBar.getHeight()));
    animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  @Override
  public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
    // With mode -1 the slider changes nothing.
    if (seekBarMode == WIDTH) {
      frameSettings.setFrameScale(value);
    } else if (seekBarMode == OPACITY) {
      frameSettings.setFrameOpacity(value);
    }
  }

  @Override
  public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {
    // One drag is one step of the history.
    saveLocalState();
  }

  @MainThread
  protected void onHistoryChanged(@NonNull HistoryState historyState) {
    // This does nothing before the panel is attached.
    if (quickOptionList == null) {
      return;
    }
    for (OptionItem option : quickOptionList) {
      if (option instanceof HistoryOption) {
        HistoryOption historyOption = (HistoryOption) option;
        if (historyOption.getId() == UNDO) {
          // Only the steps of this panel's level 2 count, so undo here never reaches the steps of
          // the frame list.
          historyOption.setEnabled(historyState.hasUndoState(getHistoryLevel()));
        } else if (historyOption.getId() == REDO) {
          historyOption.setEnabled(historyState.hasRedoState(getHistoryLevel()));
        }
        // The item is changed in place, so the adapter has to be told to redraw it.
        quickListAdapter.invalidateItem(historyOption);
      }
    }
  }

  /**
   * The quick options belong to this panel; they are hidden while another tool is on top.
   */
  @MainThread
  public void changeQuickOptionVisibility(UiStateMenu stateMenu) {
    if (quickOptionListView != null) {
      // INVISIBLE rather than GONE keeps the space of the list, so the layout does not jump.
      quickOptionListView.setVisibility(stateMenu.getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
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
}
