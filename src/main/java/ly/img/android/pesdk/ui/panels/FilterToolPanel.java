/*
 * Shows the configured filters in a horizontal list with an intensity slider, both wired to
 * FilterSettings. onAttached binds the adapter to the UiConfigFilter list, preselects the entry
 * whose id matches the current filter, scrolls to it, and sets up a 0 to 1 slider from the stored
 * intensity. Clicking an item resolves its FilterAsset through AssetConfig and stores it. It then
 * shows or hides the slider depending on whether that filter has an intensity config, and slider
 * moves write straight into FilterSettings. Show and exit animations fade the whole panel while
 * sliding it by the list's height.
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

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.filter.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * The tool panel for selecting filter.
 */
public class FilterToolPanel extends AbstractToolPanel
        implements DataSourceListAdapter.OnItemClickListener<FilterItem>, SeekSlider.OnSeekBarChangeListener {
    private static final int LAYOUT = R.layout.imgly_panel_tool_filter;

    private HorizontalListView listView;
    private FilterSettings filterSettings;
    private SeekSlider seekBar;
    private DataSourceListAdapter listAdapter;
    /**
     * Supplies the asset map used to turn a clicked FilterItem into its FilterAsset.
     */
    private AssetConfig assetConfig;

    /**
     * The Constructor of {@link FilterToolPanel}
     *
     * @param stateHandler The state that holds all data.
     */
    @Keep
    public FilterToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);
        filterSettings = stateHandler.getSettingsModel(FilterSettings.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    }

    @Override
    protected int getLayoutResource() {
        return LAYOUT;
    }

    @Override
    protected
    @Nullable
    Class<? extends Settings>[] getHistorySettings() {
        // Names FilterSettings as the only settings class this panel reports for history.
        return new Class[]{FilterSettings.class};
    }

    @Override
    protected void onAttached(Context context, @NonNull View view) {
        super.onAttached(context, view);

        seekBar = (SeekSlider) view.findViewById(R.id.seekBar);
        listView = (HorizontalListView) view.findViewById(R.id.optionList);


        DataSourceIdItemList<FilterItem> filterList =
                getStateHandler().getSettingsModel(UiConfigFilter.class).getFilterList();

        listAdapter = new DataSourceListAdapter(context);
        listAdapter.setData(filterList);
        listAdapter.setOnItemClickListener(this);
        // Looks the current filter up by id, so the highlighted entry reflects the stored state
        // rather than the list's first item.
        listAdapter.setSelection(filterList.findById(filterSettings.getFilter().getId()));
        listView.setAdapter(listAdapter);
        // Scrolls to the position the adapter resolved from that selection, keeping the
        // highlighted filter on screen.
        listView.scrollToPosition(listAdapter.getSelectedPosition());

        // Intensity spans 0 to 1 in 255 steps, so each step is about 0.0039; for example, step 128
        // gives 128 / 255 ≈ 0.502.
        seekBar.setAbsoluteMinMaxValue(0F, 1F);
        seekBar.setSteps(255);
        seekBar.setValue(filterSettings.getIntensity());
        seekBar.setOnSeekBarChangeListener(this);
        // Starts the slider shifted down by its own height, the same offset setSeekBarVisibility
        // animates to when hiding it.
        seekBar.setTranslationY(seekBar.getHeight());

        // The true flag gives the slider animation a 300 ms start delay.
        setSeekBarVisibility((filterSettings.getFilter() != null && filterSettings.getFilter().hasIntensityConfig()), true);
    }

    @NonNull
    @Override
    protected Animator createShowAnimator(@NonNull View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Fades in from 0 to 1 while sliding up from listView's height to 0. The exit animator
        // mirrors this exactly.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", listView.getHeight(), 0));

        animatorSet.addListener(new SetHardwareAnimatedViews(view));
        // Both panel animations run for 300 ms with SetHardwareAnimatedViews attached as a
        // listener.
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

    /**
     * Use this method for changing the visibility of the {@link SeekSlider}
     *
     * @param b       true if the {@link SeekSlider} should be visible.
     * @param inDelay True if animation should delayed.
     */
    protected void setSeekBarVisibility(boolean b, boolean inDelay) {
        // Each property animates from its current value, so a call made mid-animation continues
        // from wherever the slider is.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), b ? 1f : 0),
                ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), b ? 0 : seekBar.getHeight()));

        if (b) {
            int[] location = new int[2];
            seekBar.getLocationOnScreen(location);

            // Subtracting the current translation gives the slider's resting top on screen; for
            // example, at y = 1500 while shifted 120 px down, 1380 is passed.
            updateStageOverlapping((int) (location[1] - seekBar.getTranslationY()));
        } else {
            // -1 is passed whenever the slider is being hidden.
            updateStageOverlapping(-1);
        }

        // Attached to the slider itself, so the listener acts on the slider view rather than on
        // the panel.
        animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));

        if (inDelay) {
            animatorSet.setStartDelay(300);
        }
        animatorSet.start();
    }

    @Override
    public void onItemClick(@Nullable FilterItem item) {
        if (item != null) {
            // getData picks this item's asset out of the FilterAsset map held by AssetConfig.
            FilterAsset filter = item.getData(assetConfig.getAssetMap(FilterAsset.class));
            filterSettings.setFilter(filter);
            // Brings the clicked item fully into the visible part of the list.
            listView.scrollItemToVisibleArea(item);
            // No delay on a click, so the slider reacts at once to the new filter's intensity
            // support.
            setSeekBarVisibility(filter.hasIntensityConfig(), false);
        }
    }


    @Override
    public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
        // Each reported value goes straight to FilterSettings; nothing here batches or filters
        // intermediate values.
        filterSettings.setIntensity(value);
    }

    @Override
    public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {

    }
}
