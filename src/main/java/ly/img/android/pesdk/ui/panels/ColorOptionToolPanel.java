package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Base of the tool panels that choose a colour from a list. A subclass names the list and where
 * the chosen colour goes; the entry of the current colour is shown selected.
 */
public abstract class ColorOptionToolPanel extends AbstractToolPanel
    implements DataSourceListAdapter.OnItemClickListener<ColorItem> {

  private static final int LAYOUT = R.layout.imgly_panel_tool_color;

  private HorizontalListView listView;
  private DataSourceListAdapter listAdapter;

  @Keep
  public ColorOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  /**
   * The colour is a property of a layer, so history records the layer list, on the level of the
   * tools opened from another tool.
   */
  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{LayerListSettings.class};
  }

  @Override
  protected int getHistoryLevel() {
    // Level 2 is the history level of tools opened from another tool, such as these colour panels.
    return 2;
  }

  /**
   * @return the colours to choose from.
   */
  public abstract ArrayList<ColorItem> getColorList();

  /**
   * Applies the chosen colour.
   */
  public abstract void setColor(int color);

  /**
   * @return the current colour.
   */
  public abstract int getColor();

  @Override
  protected void onAttached(Context context, @NonNull View view) {
    super.onAttached(context, view);

    listView = (HorizontalListView) view.findViewById(R.id.optionList);

    ArrayList<ColorItem> colorList = getColorList();
    listAdapter = new DataSourceListAdapter(context);
    listAdapter.setData(colorList);
    // The selection is null when the current colour has no entry in the list, so no entry is shown
    // selected.
    listAdapter.setSelection(findColorItem(colorList, getColor()));
    listAdapter.setOnItemClickListener(this);
    listView.setAdapter(listAdapter);

    // A negative position means no entry matched the current colour, so there is nothing to scroll
    // to.
    if (listAdapter.getSelectedPosition() >= 0) {
      listView.scrollToPosition(listAdapter.getSelectedPosition());
    }
  }

  /**
   * @return the first entry with the colour, or null when the list has none.
   */
  @Nullable
  private static ColorItem findColorItem(@NonNull ArrayList<ColorItem> colorList, int color) {
    for (ColorItem item : colorList) {
      // The colours are compared as whole ints, alpha included, so colours that differ only in
      // alpha do not match. When the list has duplicates, the first one wins.
      if (item.getData().getColor() == color) {
        return item;
      }
    }
    return null;
  }

  @Override
  public void onItemClick(ColorItem item) {
    if (item != null) {
      setColor(item.getData().getColor());
      // The clicked entry is scrolled into full view after its colour is applied.
      listView.scrollItemToVisibleArea(item);
    }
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
