package ly.img.android.pesdk.ui.model.state;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/**
 * The state of the text tool: the text colour last chosen, which a new text gets.
 */
public class UiStateText extends StateObservable<UiStateText.Event> {

    /**
     * This enum is empty, so a colour change notifies nobody.
     */
    @StateEvents
    public enum Event {
    }

    @Nullable
    @ColorInt
    private Integer textColor = null;

    public UiStateText() {
        super(Event.class);
    }

    /**
     * @return the colour last chosen, else the default text colour of {@link UiConfigText}.
     */
    @ColorInt
    public int getTextColor() {
        // Null means no colour has been chosen yet. The config default is then read on every call,
        // so a later change to it shows through.
        if (textColor != null) {
            return textColor;
        }
        return getStateModel(UiConfigText.class).getDefaultTextColor();
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }
}
