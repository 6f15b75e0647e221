/*
 * Builds two option rows for the selected text layer, a main row whose entries open sub tools or
 * cycle the alignment, and a quick row of direct actions with undo and redo. Both rows report to
 * onItemClick, which dispatches on the option id. Actions that change the layer in place save a
 * local history state, while deleting saves an end state. refresh copies the layer's colours and
 * alignment into the main row's dynamic icons, and onHistoryChanged enables undo and redo for this
 * panel's history level. The selected layer is read from LayerListSettings on every call and is
 * deselected when the panel detaches.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.ColorFillSource;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the selected text layer: edit its text, font, colour, background colour and
 * alignment, flip it, bring it to the front, delete it, add another text, and undo and redo the
 * steps made here.
 */
public class TextOptionToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<OptionItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_text_options;

  private final LayerListSettings layerListSettings;

  private HorizontalListView optionListView;
  private HorizontalListView quickOptionListView;
  private DataSourceListAdapter listAdapter;
  private DataSourceListAdapter quickListAdapter;
  /**
   * The lists and adapters are only set in onAttached; until then they are null, which is why
   * refresh and onHistoryChanged check for it.
   */
  private ArrayList<OptionItem> optionList;
  private ArrayList<OptionItem> quickOptionList;

  @Keep
  public TextOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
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

    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    quickOptionListView = (HorizontalListView) view.findViewById(R.id.quickOptionList);

    optionList = createOptionList();
    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(optionList);
    listAdapter.setOnItemClickListener(this);
    optionListView.setAdapter(listAdapter);

    quickOptionList = createQuickOptionList();
    quickListAdapter = new DataSourceListAdapter(context);
    quickListAdapter.setData(quickOptionList);
    // Both rows share this panel as click listener, and onItemClick tells entries apart only by
    // id, so each TextOption id is used in one row only.
    quickListAdapter.setOnItemClickListener(this);
    quickOptionListView.setAdapter(quickListAdapter);

    // Runs last because it needs optionList and listAdapter to be set; it fills the colour and
    // alignment icons from the selected layer.
    refresh();
  }

  /**
   * The layer stays selected while its tools are open; leaving the options leaves the layer, so
   * the next text tool adds a new layer and a tap on this one opens the options again.
   */
  @Override
  protected int onBeforeDetach(@NonNull View view, boolean doAnimation) {
    // Only a text layer is deselected; if another kind of layer is selected, the selection is
    // kept.
    if (layerListSettings.getSelected() instanceof TextLayerSettings) {
      layerListSettings.setSelected(null);
    }
    return super.onBeforeDetach(view, doAnimation);
  }

  @Override
  protected void onDetached() {
  }

  protected ArrayList<OptionItem> createOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    list.add(new TextOption(TextOption.EDIT));
    list.add(new TextOption(TextOption.FONT));
    // The drawable passed as thumbnail is also the background of the colour fill, and the icon
    // shown is the one built by ColorFillSource.
    list.add(new TextColorOption(TextOption.COLOR, R.drawable.imgly_icon_option_text_color_bg, R.drawable.imgly_icon_option_text_color_fill));
    list.add(new TextColorOption(TextOption.BACKGROUND_COLOR, R.drawable.imgly_icon_option_text_background_color_bg, R.drawable.imgly_icon_option_text_background_color_fill));
    list.add(new TextAlignOption());
    return list;
  }

  protected ArrayList<OptionItem> createQuickOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    list.add(new TextQuickOption(TextOption.ADD, R.drawable.imgly_icon_add));
    list.add(new TextQuickOption(TextOption.DELETE, R.drawable.imgly_icon_delete));
    // Fill entries sit between the groups add and delete, flip and bring to front, and undo and
    // redo.
    list.add(new SpaceFillItem(1));
    list.add(new TextQuickOption(TextOption.FLIP_HORIZONTAL, R.drawable.imgly_icon_horizontal_flip));
    list.add(new TextQuickOption(TextOption.BRING_TO_FRONT, R.drawable.imgly_icon_to_front));
    list.add(new SpaceFillItem(1));
    // Their enabled state is set later by onHistoryChanged.
    list.add(new HistoryOption(TextOption.UNDO, R.drawable.imgly_icon_undo, false));
    list.add(new HistoryOption(TextOption.REDO, R.drawable.imgly_icon_redo, false));
    return list;
  }

  /**
   * Shows the colours and the alignment of the selected text layer.
   */
  @Override
  public void refresh() {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer == null || optionList == null) {
      return;
    }
    TextStickerConfig config = textLayer.getStickerConfig();
    // COLOR receives the text colour and BACKGROUND_COLOR the background colour. Every other entry
    // hits continue, so it is neither marked dirty nor invalidated.
    for (OptionItem option : optionList) {
      if (option instanceof TextColorOption) {
        ((TextColorOption) option).setColor(option.getId() == TextOption.COLOR ? config.getColor() : config.getBackgroundColor());
      } else if (option instanceof TextAlignOption) {
        ((TextAlignOption) option).setAlign(config.getAlign());
      } else {
        continue;
      }
      // These icons are not static, so the item is marked dirty and invalidated to make the
      // adapter draw its thumbnail again with the new value.
      option.setDirtyFlag(true);
      listAdapter.invalidateItem(option);
    }
  }

  @MainThread
  @Override
  public void onItemClick(OptionItem option) {
    if (option == null) {
      return;
    }
    // Ids with no case do nothing.
    switch (option.getId()) {
      case TextOption.ADD:
        // Without a selected text layer the text tool adds a new one.
        layerListSettings.setSelected(null);
        getMenuState().openMainTool("imgly_tool_text");
        break;
      case TextOption.EDIT:
        getMenuState().openSubTool("imgly_tool_text");
        break;
      case TextOption.FONT:
        getMenuState().openSubTool("imgly_tool_text_font");
        break;
      case TextOption.COLOR:
        getMenuState().openSubTool("imgly_tool_text_foreground");
        break;
      case TextOption.BACKGROUND_COLOR:
        getMenuState().openSubTool("imgly_tool_text_background");
        break;
      // Alignment acts at once instead of opening a tool.
      case TextOption.ALIGN:
        changeAlignment();
        break;
      case TextOption.FLIP_HORIZONTAL:
        flipText();
        break;
      case TextOption.BRING_TO_FRONT:
        bringTextToFront();
        break;
      case TextOption.DELETE:
        deleteText();
        break;
      case TextOption.UNDO:
        undoLocalState();
        break;
      case TextOption.REDO:
        redoLocalState();
        break;
    }
  }

  /**
   * Cycles the alignment of the text: left, centre, right.
   */
  protected void changeAlignment() {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer != null) {
      TextStickerConfig config = textLayer.getStickerConfig();
      Paint.Align align = config.getAlign();
      // The cycle is LEFT to CENTER to RIGHT. RIGHT, or any other value, goes back to LEFT, so a
      // layer that is CENTER becomes RIGHT after one tap.
      if (align == Paint.Align.LEFT) {
        align = Paint.Align.CENTER;
      } else if (align == Paint.Align.CENTER) {
        align = Paint.Align.RIGHT;
      } else {
        align = Paint.Align.LEFT;
      }
      config.setAlign(align);
      // The config change is applied to the layer first, then saved, so the new alignment is one
      // undo step.
      textLayer.refreshConfig();
      saveLocalState();
    }
  }

  protected void flipText() {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer != null) {
      textLayer.flipHorizontal();
      saveLocalState();
    }
  }

  protected void bringTextToFront() {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer != null) {
      layerListSettings.bringLayerToFront(textLayer);
      saveLocalState();
    }
  }

  protected void deleteText() {
    TextLayerSettings textLayer = getSelectedTextLayer();
    if (textLayer != null) {
      // Unlike the other actions, removal saves an end state rather than a local one.
      layerListSettings.removeLayer(textLayer);
      saveEndState();
    }
  }

  /**
   * A double tap on the text opens its text for editing.
   */
  @MainThread
  protected void onDoubleTapped() {
    // Ignored while a sub tool is on top of this panel or when no text layer is selected.
    if (getMenuState().getCurrentTool() == this && getSelectedTextLayer() != null) {
      getMenuState().openSubTool("imgly_tool_text");
    }
  }

  /**
   * A move of the text on the image is one step of the history.
   */
  protected void saveHistoryOnTouchEnd() {
    saveLocalState();
  }

  @MainThread
  protected void onHistoryChanged(@NonNull HistoryState historyState) {
    if (quickOptionList == null) {
      return;
    }
    // Each undo and redo entry is enabled by whether the history has a state at this panel's
    // level, and it is invalidated even when its enabled state did not change.
    for (OptionItem option : quickOptionList) {
      if (option instanceof HistoryOption) {
        HistoryOption historyOption = (HistoryOption) option;
        if (historyOption.getId() == TextOption.UNDO) {
          historyOption.setEnabled(historyState.hasUndoState(getHistoryLevel()));
        } else if (historyOption.getId() == TextOption.REDO) {
          historyOption.setEnabled(historyState.hasRedoState(getHistoryLevel()));
        }
        quickListAdapter.invalidateItem(historyOption);
      }
    }
  }

  /**
   * The quick options belong to this panel; they are hidden while a tool opened from it is on
   * top.
   */
  @MainThread
  public void changeQuickOptionVisibility(UiStateMenu stateMenu) {
    if (quickOptionListView != null) {
      // INVISIBLE rather than GONE keeps the row's space in the layout, so the views around it do
      // not shift.
      quickOptionListView.setVisibility(stateMenu.getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @NonNull
  protected UiStateMenu getMenuState() {
    return getStateHandler().getStateModel(UiStateMenu.class);
  }

  /**
   * @return the selected layer if it is a text layer, otherwise null.
   */
  @Nullable
  protected TextLayerSettings getSelectedTextLayer() {
    LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
    return selected instanceof TextLayerSettings ? (TextLayerSettings) selected : null;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet set = new AnimatorSet();
    // Slides up by the option row's height while fading in. optionListView is set in onAttached,
    // so that must run before this animator is built.
    set.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", optionListView.getHeight(), 0));
    set.addListener(new SetHardwareAnimatedViews(view));
    set.setDuration(300);
    return set;
  }

  @NonNull
  @Override
  protected Animator createExitAnimator(@NonNull View view) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0, optionListView.getHeight()));
    set.addListener(new SetHardwareAnimatedViews(view));
    set.setDuration(300);
    return set;
  }

  /**
   * The constants are the option ids that onItemClick switches on.
   */
  protected static class TextOption extends OptionItem {
    public static final int ADD = 0;
    public static final int EDIT = 1;
    public static final int FONT = 2;
    public static final int COLOR = 3;
    public static final int BACKGROUND_COLOR = 4;
    public static final int ALIGN = 5;
    public static final int FLIP_HORIZONTAL = 6;
    public static final int BRING_TO_FRONT = 7;
    public static final int DELETE = 8;
    public static final int UNDO = 9;
    public static final int REDO = 10;

    static int getNameRes(int optionId) {
      switch (optionId) {
        case ADD:
          return R.string.pesdk_text_button_add;
        case EDIT:
          return R.string.pesdk_text_button_edit;
        case FONT:
          return R.string.pesdk_text_button_font;
        case COLOR:
          return R.string.pesdk_text_button_color;
        case BACKGROUND_COLOR:
          return R.string.pesdk_text_button_backgroundColor;
        case ALIGN:
          return R.string.pesdk_text_button_alignment;
        case FLIP_HORIZONTAL:
          return R.string.pesdk_common_button_flipH;
        case BRING_TO_FRONT:
          return R.string.pesdk_text_button_bringToFront;
        case DELETE:
          return R.string.pesdk_text_button_delete;
        default:
          // UNDO and REDO have no name here, so they are built as HistoryOption and not as
          // TextOption.
          throw new RuntimeException("Option not supported");
      }
    }

    /**
     * Only EDIT and FONT have a built-in icon; every other id must go through the protected
     * constructor with an explicit drawable.
     */
    static int getThumbnailResId(int optionId) {
      switch (optionId) {
        case EDIT:
          return R.drawable.imgly_icon_edit;
        case FONT:
          return R.drawable.imgly_icon_font;
        default:
          throw new RuntimeException("Option not supported");
      }
    }

    /**
     * Valid only for EDIT and FONT, because getThumbnailResId throws for any other id.
     */
    public TextOption(int optionId) {
      super(optionId, getNameRes(optionId), ImageSource.create(getThumbnailResId(optionId)));
    }

    protected TextOption(int optionId, @DrawableRes int thumbnailRes) {
      super(optionId, getNameRes(optionId), ImageSource.create(thumbnailRes));
    }

    /**
     * The options open tools or act at once; none stays selected.
     */
    @Override
    public boolean isSelectable() {
      return false;
    }
  }

  /**
   * An option whose icon is filled with the colour it opens.
   */
  protected static class TextColorOption extends TextOption {
    private final ColorFillSource colorFillSource;
    /**
     * Stays transparent until refresh sets the layer's colour.
     */
    private int color = Color.TRANSPARENT;

    public TextColorOption(int optionId, @DrawableRes int backgroundRes, @DrawableRes int fillRes) {
      super(optionId, backgroundRes);
      colorFillSource = new ColorFillSource(ImageSource.create(backgroundRes), ImageSource.create(fillRes));
    }

    public void setColor(int color) {
      this.color = color;
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap() {
      // The width argument is ignored; the icon is the fill source coloured with the current
      // colour.
      return getThumbnailBitmap(1);
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap(int requestWidth) {
      return colorFillSource.getColoredBitmap(color);
    }

    @Override
    public boolean hasStaticThumbnail() {
      return false;
    }
  }

  /**
   * The alignment option; its icon shows the current alignment.
   */
  protected static class TextAlignOption extends TextOption {
    /**
     * Starts at CENTER, matching the centre icon passed to the constructor, until refresh sets the
     * layer's alignment.
     */
    private Paint.Align align = Paint.Align.CENTER;

    public TextAlignOption() {
      super(ALIGN, R.drawable.imgly_icon_option_align_center);
    }

    public void setAlign(Paint.Align align) {
      this.align = align;
    }

    @Nullable
    @Override
    public Bitmap getThumbnailBitmap(int requestWidth) {
      int res;
      if (align == Paint.Align.LEFT) {
        res = R.drawable.imgly_icon_option_align_left;
      } else if (align == Paint.Align.RIGHT) {
        res = R.drawable.imgly_icon_option_align_right;
      } else {
        res = R.drawable.imgly_icon_option_align_center;
      }
      // The icon is chosen by the current alignment; any value other than LEFT or RIGHT shows
      // centre, and it is loaded as a square of the requested width.
      return ImageSource.create(res).getBitmap(requestWidth, requestWidth, true);
    }

    @Override
    public boolean hasStaticThumbnail() {
      return false;
    }
  }

  /**
   * Differs from TextOption only in its list item layout, which the quick row uses.
   */
  protected static class TextQuickOption extends TextOption {

    public TextQuickOption(int optionId, @DrawableRes int thumbnailRes) {
      super(optionId, thumbnailRes);
    }

    @Override
    public int getLayout() {
      return R.layout.imgly_list_item_quick_option;
    }
  }
}
