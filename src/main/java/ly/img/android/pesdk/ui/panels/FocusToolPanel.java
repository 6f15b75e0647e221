/*
 * Lets the user pick a focus mode from a horizontal list and adjust its intensity with a slider,
 * both bound to FocusSettings. onAttached switches FocusSettings into edit mode, configures the 0
 * to 1 slider from the stored intensity, builds the option list and preselects the entry matching
 * the current mode. onBeforeDetach switches edit mode off again, so the two calls bracket the
 * panel's visible lifetime. Choosing an option stores its mode and shows the slider unless the
 * mode is NO_FOCUS, while slider moves set the intensity and mark the preview dirty. onDetached
 * unregisters the slider listener.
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

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.focus.R;
import ly.img.android.pesdk.ui.panels.item.FocusOption;
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;

/**
 * Tool panel for the focus tool.
 */
public class FocusToolPanel extends AbstractToolPanel
        implements SeekSlider.OnSeekBarChangeListener, DataSourceListAdapter.OnItemClickListener<FocusOption> {
    private static final int LAYOUT = R.layout.imgly_panel_tool_focus;

    private FocusSettings focusSettings;
    private HorizontalListView listView;
    private SeekSlider seekBar;

    /**
     * The FocusToolPanel constructor
     *
     * @param stateHandler The state that holds all data.
     */
    @Keep
    public FocusToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);
        focusSettings = stateHandler.getSettingsModel(FocusSettings.class);
    }

    @Override
    protected int getLayoutResource() {
        return LAYOUT;
    }

    @Override
    protected
    @Nullable
    Class<? extends Settings>[] getHistorySettings() {
        return new Class[]{FocusSettings.class};
    }

    @Override
    protected void onAttached(Context context, @NonNull View view) {
        super.onAttached(context, view);

        // Edit mode is turned on before any control is set up, and it stays on until
        // onBeforeDetach resets it.
        focusSettings.setInEditMode(true);
        seekBar = (SeekSlider) view.findViewById(R.id.seekBar);

        // start with the slider hidden when no focus mode is active
        if (focusSettings.getFocusMode() == FocusSettings.MODE.NO_FOCUS) {
            // Hidden at once through alpha. The offset is posted to the view's message queue so it
            // reads the height later than during attach, when getHeight may still be 0.
            seekBar.setAlpha(0f);
            seekBar.post(new Runnable() {
                @Override
                public void run() {
                    seekBar.setTranslationY(seekBar.getHeight());
                }
            });
        }

        // Intensity spans 0 to 1 in 200 steps of 0.005; for example, a stored value of 0.37 sits
        // at step 74.
        seekBar.setMin(0f);
        seekBar.setMax(1f);
        seekBar.setSteps(200);
        seekBar.setValue(focusSettings.getFocusIntensity());
        seekBar.setOnSeekBarChangeListener(this);

        listView = (HorizontalListView) view.findViewById(R.id.optionList);

        DataSourceListAdapter listAdapter = new DataSourceListAdapter(context);
        ArrayList<FocusOption> list = createOptionList();

        FocusOption selected = null;
        // There is no break, so if several options share the current mode the last one wins. If
        // none matches, selected stays null and setSelection receives null.
        for (FocusOption item : list) {
            if (item.getFocusMode() == focusSettings.getFocusMode()) {
                selected = item;
            }
        }

        listAdapter.setData(list);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setSelection(selected);
        listView.setAdapter(listAdapter);

        // The true flag delays the slider animation by 300 ms after attach.
        setSeekBarVisibility(FocusSettings.MODE.NO_FOCUS != focusSettings.getFocusMode(), true);
    }

    @Override
    protected int onBeforeDetach(@NonNull View view, boolean anim) {
        // Edit mode is reset before the base detach logic runs, whose return value is passed
        // through unchanged.
        focusSettings.setInEditMode(false);
        return super.onBeforeDetach(view, anim);
    }

    /**
     * Builds five options from the indices 0 to 4. Being protected, it can be overridden to change
     * the choices, and onAttached matches whatever it returns against the current mode via
     * getFocusMode.
     */
    protected ArrayList<FocusOption> createOptionList() {
        ArrayList<FocusOption> list = new ArrayList<>();
        list.add(new FocusOption(0));
        list.add(new FocusOption(1));
        list.add(new FocusOption(2));
        list.add(new FocusOption(3));
        list.add(new FocusOption(4));

        return list;
    }

    @NonNull
    @Override
    protected Animator createShowAnimator(@NonNull View view) {
        // Fades in while sliding up from listView's height to 0 over 300 ms. The exit animator
        // mirrors this exactly.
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
        // Clears the listener, so later slider callbacks no longer write into FocusSettings.
        seekBar.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onOnSeekBarValueChange(SeekSlider seekBar, float value) {
        focusSettings.setIntensity(value);
        // Each slider change stores the value and then marks the preview dirty through
        // FocusSettings.
        focusSettings.callPreviewDirty();
    }

    @Override
    public void onOnSeekBarThumbLeaved(SeekSlider seekBar, float value) {
        //not used
    }

    @Override
    public void onItemClick(@NonNull FocusOption dataSourceItem) {
        // The mode is stored first and then read back from settings, so slider visibility follows
        // whatever FocusSettings holds after the set.
        focusSettings.setFocusMode(dataSourceItem.getFocusMode());
        setSeekBarVisibility(focusSettings.getFocusMode() != FocusSettings.MODE.NO_FOCUS, false);
    }

    /**
     * Changes the seekbar visibility.
     *
     * @param b       Is {@link SeekSlider} visible.
     * @param inDelay True if animation should delayed.
     */
    protected void setSeekBarVisibility(boolean b, boolean inDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), b ? 1f : 0),
                ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), b ? 0 : seekBar.getHeight()));

        if (b) {
            int[] location = new int[2];
            seekBar.getLocationOnScreen(location);

            // Subtracting the translation gives the slider's resting top; for example, at y = 1200
            // while shifted 80 px down, 1120 is passed.
            updateStageOverlapping((int) (location[1] - seekBar.getTranslationY()));
        } else {
            // -1 is passed whenever the slider is being hidden.
            updateStageOverlapping(-1);
        }

        animatorSet.addListener(new SetVisibilityAfterAnimation(seekBar));

        if (inDelay) {
            animatorSet.setStartDelay(300);
        }

        // Start delay and duration are both 300 ms, so a delayed show finishes 600 ms after the
        // call.
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
