package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ly.img.android.pesdk.ui.R;

/**
 * A popup over the editor that asks whether to close the editor and lose the changes. It tells
 * its listener the answer and goes away.
 */
public class ConfirmPopupView extends FrameLayout implements View.OnClickListener {

    public interface Listener {
        /**
         * @param conform true when the user agreed, false when the user declined or went back.
         */
        void onConfirmPopupResult(boolean conform);
    }

    @Nullable
    private Listener listener = null;

    public ConfirmPopupView(Context context) {
        this(context, null);
    }

    public ConfirmPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, so the buttons found below are its children.
        LayoutInflater.from(context).inflate(R.layout.imgly_popup_confirm_dialog, this, true);
        // Both buttons share onClick, which tells them apart by id.
        findViewById(R.id.agreeButton).setOnClickListener(this);
        findViewById(R.id.disagreeButton).setOnClickListener(this);
    }

    /**
     * @return this popup
     */
    @NonNull
    public ConfirmPopupView setListener(@Nullable Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the popup on top of the children of the given view.
     *
     * @param rootView the editor's root view, a ViewGroup.
     */
    @MainThread
    public void show(@NonNull View rootView) {
        ((ViewGroup) rootView).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Declines an open popup: the back key answers the question with no.
     *
     * @param rootView the view the popup was shown on.
     * @return true when a popup was open and took the back press.
     */
    @MainThread
    public static boolean onBackPressed(@NonNull View rootView) {
        // rootView must be a ViewGroup or the cast throws. Children are searched from the last,
        // the topmost, so one back press declines only the popup on top.
        ViewGroup root = (ViewGroup) rootView;
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof ConfirmPopupView) {
                ((ConfirmPopupView) child).dismiss(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the agree button counts as a decline.
        dismiss(v.getId() == R.id.agreeButton);
    }

    private void dismiss(boolean agreed) {
        // The popup leaves its parent before the listener hears the answer. A popup that is not
        // attached still reports the answer.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            listener.onConfirmPopupResult(agreed);
        }
    }
}
