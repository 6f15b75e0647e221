/*
 * Edits the text design layer that LayerListSettings has selected. The design list, the colour
 * list and the quick option row all report to onItemClick, which fetches the selected layer anew
 * on each click, dispatches by item type, changes the layer and saves a history step; when no text
 * design layer is selected, each change to a layer is skipped. updateSelection copies the layer's
 * design, colour and inversion into the three adapters. It runs once onAttached has built them and
 * again on each history change, since undo and redo rewrite the layer. Leaving the panel drops the
 * selection of the text design layer.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel of the selected text design layer: choose its design and colour, invert it, lay it
 * out anew with another random seed, flip it, bring it to the front, delete it, add another text
 * design, and undo and redo the steps made here.
 */
public class TextDesignOptionToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<AbstractItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_text_design_options;

  private final LayerListSettings layerListSettings;
  private final UiConfigTextDesign uiConfigTextDesign;
  private final AssetConfig assetConfig;

  private HorizontalListView optionListView;
  private HorizontalListView colorListView;
  private HorizontalListView quickOptionListView;
  private DataSourceListAdapter listAdapter;
  private DataSourceListAdapter colorListAdapter;
  private DataSourceListAdapter quickListAdapter;
  private ArrayList<OptionItem> quickOptionList;
  /**
   * Set by createQuickOptionList and used to mark the invert entry as selected while the layer is
   * inverted.
   */
  private OptionItem invertOption;

  @Keep
  public TextDesignOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    uiConfigTextDesign = stateHandler.getSettingsModel(UiConfigTextDesign.class);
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

    optionListView = (HorizontalListView) view.findViewById(R.id.optionList);
    colorListView = (HorizontalListView) view.findViewById(R.id.colorList);
    quickOptionListView = (HorizontalListView) view.findViewById(R.id.quickOptionList);

    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(uiConfigTextDesign.getTextDesignList());
    listAdapter.setOnItemClickListener(this);
    optionListView.setAdapter(listAdapter);

    colorListAdapter = new DataSourceListAdapter(context);
    colorListAdapter.setData(uiConfigTextDesign.getTextColorList());
    colorListAdapter.setOnItemClickListener(this);
    colorListView.setAdapter(colorListAdapter);

    quickOptionList = createQuickOptionList();
    quickListAdapter = new DataSourceListAdapter(context);
    quickListAdapter.setData(quickOptionList);
    quickListAdapter.setOnItemClickListener(this);
    quickOptionListView.setAdapter(quickListAdapter);

    // Runs last, after all three adapters exist.
    updateSelection();
  }

  /**
   * The layer stays selected while its tools are open; leaving the options leaves the layer, so
   * the next text design tool adds a new layer and a tap on this one opens the options again.
   */
  @Override
  protected int onBeforeDetach(@NonNull View view, boolean doAnimation) {
    // Only a text design layer is deselected; a selected layer of any other type stays selected.
    if (layerListSettings.getSelected() instanceof TextDesignLayerSettings) {
      layerListSettings.setSelected(null);
    }
    return super.onBeforeDetach(view, doAnimation);
  }

  @Override
  protected void onDetached() {
  }

  /**
   * Builds the row in its display order; the undo and redo entries are HistoryOption items, which
   * onHistoryChanged enables or disables.
   */
  protected ArrayList<OptionItem> createQuickOptionList() {
    ArrayList<OptionItem> list = new ArrayList<>();
    list.add(new TextDesignQuickOption(TextDesignQuickOption.ADD, R.drawable.imgly_icon_add));
    list.add(new TextDesignQuickOption(TextDesignQuickOption.DELETE, R.drawable.imgly_icon_delete));
    list.add(new SpaceFillItem(1));
    // invertOption is assigned here as a side effect, so an override that builds its own row has
    // to assign it too for updateSelection and the invert case to mark the entry.
    invertOption = new TextDesignQuickOption(TextDesignQuickOption.INVERT, R.drawable.imgly_icon_option_magic);
    list.add(invertOption);
    list.add(new TextDesignQuickOption(TextDesignQuickOption.SHUFFLE, R.drawable.imgly_icon_shuffle));
    list.add(new TextDesignQuickOption(TextDesignQuickOption.FLIP_HORIZONTAL, R.drawable.imgly_icon_horizontal_flip));
    list.add(new TextDesignQuickOption(TextDesignQuickOption.BRING_TO_FRONT, R.drawable.imgly_icon_to_front));
    list.add(new SpaceFillItem(1));
    // Undo and redo cannot be TextDesignQuickOption items: getNameRes has no name for ids 6 and 7
    // and throws.
    list.add(new HistoryOption(TextDesignQuickOption.UNDO, R.drawable.imgly_icon_undo, false));
    list.add(new HistoryOption(TextDesignQuickOption.REDO, R.drawable.imgly_icon_redo, false));
    return list;
  }

  /**
   * Selects the design, the colour and the invert option of the selected layer in the lists.
   */
  protected void updateSelection() {
    TextDesignLayerSettings layer = getSelectedTextDesignLayer();
    // Before onAttached the adapters are null, and without a selected text design layer there is
    // nothing to show.
    if (layer == null || listAdapter == null) {
      return;
    }
    listAdapter.setSelection(uiConfigTextDesign.getTextDesignList().findById(layer.getStickerConfig().getId()));
    // The colour is matched by its exact int value; a colour not in the list gives null, and no
    // colour entry is selected.
    colorListAdapter.setSelection(findColorItem(uiConfigTextDesign.getTextColorList(), layer.getColor()));
    // null clears the quick option selection while the layer is not inverted.
    quickListAdapter.setSelection(layer.isInverted() ? invertOption : null);
  }

  @Nullable
  private static ColorItem findColorItem(@NonNull ArrayList<ColorItem> colorList, int color) {
    // A linear scan; if two entries have the same colour, the first one wins.
    for (ColorItem item : colorList) {
      if (item.getData().getColor() == color) {
        return item;
      }
    }
    return null;
  }

  @MainThread
  @Override
  public void onItemClick(AbstractItem item) {
    // Fetched once, before dispatch; it may be null, and each branch checks it where it needs a
    // layer.
    TextDesignLayerSettings layer = getSelectedTextDesignLayer();
    if (item instanceof TextDesignItem) {
      TextDesign textDesign = ((TextDesignItem) item).getData(assetConfig.getAssetMap(TextDesign.class));
      // A design that the asset map does not resolve changes nothing; the list still scrolls to
      // the clicked item.
      if (layer != null && textDesign != null) {
        layer.setStickerConfig(textDesign);
        // Saved after the change, so the step holds the new design.
        saveLocalState();
      }
      optionListView.scrollItemToVisibleArea(item);
    } else if (item instanceof ColorItem) {
      if (layer != null) {
        layer.setColor(((ColorItem) item).getData().getColor());
        saveLocalState();
      }
    } else if (item instanceof OptionItem) {
      // Quick options arrive here with the layer, which may be null; add, undo and redo work
      // without one.
      onQuickOptionClick((OptionItem) item, layer);
    }
  }

  private void onQuickOptionClick(@NonNull OptionItem option, @Nullable TextDesignLayerSettings layer) {
    switch (option.getId()) {
      case TextDesignQuickOption.ADD:
        // Without a selected text design layer the text design tool adds a new one.
        layerListSettings.setSelected(null);
        // Opened as a main tool, not as a sub tool of this panel.
        getMenuState().openMainTool("imgly_tool_text_design");
        break;
      case TextDesignQuickOption.DELETE:
        if (layer != null) {
          layerListSettings.removeLayer(layer);
          saveEndState();
        }
        break;
      case TextDesignQuickOption.INVERT:
        if (layer != null) {
          layer.setInverted(!layer.isInverted());
          // The selection is set right away from the new state, as the invert entry shows whether
          // the layer is inverted.
          quickListAdapter.setSelection(layer.isInverted() ? invertOption : null);
          saveLocalState();
        }
        break;
      case TextDesignQuickOption.SHUFFLE:
        if (layer != null) {
          // Another seed lays the text out anew.
          layer.setSeed(System.nanoTime());
          saveLocalState();
        }
        break;
      case TextDesignQuickOption.FLIP_HORIZONTAL:
        if (layer != null) {
          layer.flipHorizontal();
          saveLocalState();
        }
        break;
      case TextDesignQuickOption.BRING_TO_FRONT:
        if (layer != null) {
          layerListSettings.bringLayerToFront(layer);
          saveLocalState();
        }
        break;
      case TextDesignQuickOption.UNDO:
        // Undo and redo need no layer; onHistoryChanged then refreshes the list selections.
        undoLocalState();
        break;
      case TextDesignQuickOption.REDO:
        redoLocalState();
        break;
    }
  }

  /**
   * A double tap on the text design opens its text for editing.
   */
  @MainThread
  protected void onDoubleTapped() {
    // Acts only while this panel is on top, so a double tap while a tool opened from it is shown
    // does nothing.
    if (getMenuState().getCurrentTool() == this && getSelectedTextDesignLayer() != null) {
      getMenuState().openSubTool("imgly_tool_text_design");
    }
  }

  /**
   * A move of the text design on the image is one step of the history.
   */
  protected void saveHistoryOnTouchEnd() {
    saveLocalState();
  }

  @MainThread
  protected void onHistoryChanged(@NonNull HistoryState historyState) {
    if (quickOptionList == null) {
      return;
    }
    for (OptionItem option : quickOptionList) {
      if (option instanceof HistoryOption) {
        HistoryOption historyOption = (HistoryOption) option;
        if (historyOption.getId() == TextDesignQuickOption.UNDO) {
          // Both states are read at this panel's history level, so only steps of that level count.
          historyOption.setEnabled(historyState.hasUndoState(getHistoryLevel()));
        } else if (historyOption.getId() == TextDesignQuickOption.REDO) {
          historyOption.setEnabled(historyState.hasRedoState(getHistoryLevel()));
        }
        // Each history entry is invalidated so that the row redraws its enabled state.
        quickListAdapter.invalidateItem(historyOption);
      }
    }
    // Undo and redo change the design, the colour or the inversion.
    updateSelection();
  }

  /**
   * The quick options belong to this panel; they are hidden while a tool opened from it is on
   * top.
   */
  @MainThread
  public void changeQuickOptionVisibility(UiStateMenu stateMenu) {
    if (quickOptionListView != null) {
      // INVISIBLE rather than GONE keeps the row's space in the layout.
      quickOptionListView.setVisibility(stateMenu.getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @NonNull
  protected UiStateMenu getMenuState() {
    // Looked up from the state handler on every call rather than kept in a field.
    return getStateHandler().getStateModel(UiStateMenu.class);
  }

  /**
   * @return the selected layer if it is a text design layer, otherwise null.
   */
  @Nullable
  protected TextDesignLayerSettings getSelectedTextDesignLayer() {
    LayerListSettings.LayerSettings selected = layerListSettings.getSelected();
    // With nothing selected, instanceof is false and null is returned.
    return selected instanceof TextDesignLayerSettings ? (TextDesignLayerSettings) selected : null;
  }

  @NonNull
  @Override
  protected Animator createShowAnimator(@NonNull View view) {
    AnimatorSet set = new AnimatorSet();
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

  protected static class TextDesignQuickOption extends OptionItem {
    /**
     * These ids share one switch in onQuickOptionClick with the HistoryOption ids UNDO and REDO,
     * so the option ids have to be distinct.
     */
    public static final int ADD = 0;
    public static final int DELETE = 1;
    public static final int INVERT = 2;
    public static final int SHUFFLE = 3;
    public static final int FLIP_HORIZONTAL = 4;
    public static final int BRING_TO_FRONT = 5;
    public static final int UNDO = 6;
    public static final int REDO = 7;

    /**
     * Maps an option id to its name; only ids 0 to 5 have one.
     */
    static int getNameRes(int optionId) {
      switch (optionId) {
        case ADD:
          return R.string.pesdk_textDesign_button_add;
        case DELETE:
          return R.string.pesdk_textDesign_button_delete;
        case INVERT:
          return R.string.pesdk_textDesign_button_invert;
        case SHUFFLE:
          return R.string.pesdk_textDesign_button_shuffle;
        case FLIP_HORIZONTAL:
          return R.string.pesdk_common_button_flipH;
        case BRING_TO_FRONT:
          return R.string.pesdk_textDesign_button_bringToFront;
        default:
          // Reached for UNDO, REDO or any other unlisted id.
          throw new RuntimeException("Option not supported");
      }
    }

    public TextDesignQuickOption(int optionId, @DrawableRes int thumbnailRes) {
      // getNameRes runs as an argument of the super call, so an unsupported id throws before the
      // item exists.
      super(optionId, getNameRes(optionId), ImageSource.create(thumbnailRes));
    }

    @Override
    public int getLayout() {
      return R.layout.imgly_list_item_quick_option;
    }

    /**
     * Only the invert option stays selected, while the design is inverted.
     */
    @Override
    public boolean isSelectable() {
      return id == INVERT;
    }
  }
}
