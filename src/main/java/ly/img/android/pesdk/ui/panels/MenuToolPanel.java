/*
 * Lists the tools of UiConfigMainMenu and, on a click, asks UiStateMenu to open the tool named by
 * the item's id as a main tool. The root view is kept from onAttached so that onToolStackChanged
 * can show the panel while it is the current tool and hide it while any other tool is current.
 * Show and exit animations fade the whole panel and move it by the height of its list, which is
 * zero before the list has been laid out.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * The main menu, the ground of the tool stack: the tools of {@link UiConfigMainMenu}, which holds
 * only the tools that the licence allows. Choosing one opens it as the main tool. The menu is
 * hidden while a tool is open above it.
 */
public class MenuToolPanel extends AbstractToolPanel implements DataSourceListAdapter.OnItemClickListener<ToolItem> {

    private static final int LAYOUT = R.layout.imgly_panel_tool_menu;

    private final UiConfigMainMenu menuConfig;
    private View panelView;
    private HorizontalListView listView;

    @Keep
    public MenuToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);
        menuConfig = stateHandler.getSettingsModel(UiConfigMainMenu.class);
    }

    @Override
    protected int getLayoutResource() {
        return LAYOUT;
    }

    @Override
    protected void onAttached(Context context, @NonNull View view) {
        super.onAttached(context, view);
        // Kept for onToolStackChanged; it stays null until the panel is attached, which that
        // method checks.
        panelView = view;
        listView = (HorizontalListView) view.findViewById(R.id.optionList);

        // The adapter stays local: its tool list is set once here and the panel never changes it
        // afterwards.
        DataSourceListAdapter listAdapter = new DataSourceListAdapter(context);
        listAdapter.setData(menuConfig.getToolList());
        listAdapter.setOnItemClickListener(this);
        listView.setAdapter(listAdapter);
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

    @Override
    public void onItemClick(ToolItem item) {
        if (item != null) {
            // The id of the clicked item is handed to openMainTool as the tool to open; a null
            // item opens nothing.
            getStateHandler().getStateModel(UiStateMenu.class).openMainTool(item.getId());
        }
    }

    /**
     * Shows the menu while it is the current tool.
     */
    @MainThread
    protected void onToolStackChanged(@NonNull UiStateMenu menuState) {
        if (panelView != null) {
            // INVISIBLE rather than GONE keeps the menu's space in the layout while another tool
            // covers it.
            panelView.setVisibility(menuState.getCurrentTool() == this ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
