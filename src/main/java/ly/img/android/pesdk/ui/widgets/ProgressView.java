/*
 * A container that inflates a spinner layout and stays hidden until an export starts. Export start
 * and finish events toggle its visibility from ProgressState.isExportRunning(). Progress events
 * rewrite its text as a localized percentage.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.text.NumberFormat;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUIRelativeContainer;
import ly.img.android.pesdk.ui.R;

/**
 * Covers the editor with a spinner and the export progress while the image is exported.
 */
public class ProgressView extends ImgLyUIRelativeContainer {

    /**
     * Taken from the inflated spinner layout, which must contain R.id.progress.
     */
    private final TextView progressText;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.imgly_popup_activity_spinner, this, true);
        progressText = findViewById(R.id.progress);
        // Hidden at first, so the overlay shows only after an export start event.
        setVisibility(GONE);
    }

    /**
     * Shown while an export runs, gone otherwise.
     */
    @MainThread
    protected void onExportStateChanged(@NonNull ProgressState progressState) {
        if (progressState.isExportRunning()) {
            // Reset to the unknown-progress text on each start, so a percentage from an earlier
            // export never shows before the first progress event.
            progressText.setText(R.string.pesdk_editor_text_exportProgressUnknown);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @MainThread
    protected void onExportProgressChanged(@NonNull ProgressState progressState) {
        // Progress events that arrive when no export is running are ignored and do not overwrite
        // the text.
        if (progressState.isExportRunning()) {
            // The percent format multiplies by 100, so a progress of 0.42 shows as 42% in an
            // English locale.
            String progress = NumberFormat.getPercentInstance().format(progressState.getExportProgress());
            progressText.setText(getResources().getString(R.string.pesdk_editor_text_exportProgress, progress));
        }
    }
}
