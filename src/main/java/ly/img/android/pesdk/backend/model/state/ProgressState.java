/*
 * Tracks whether an export is running and whether the preview is busy, and publishes each real
 * transition as an Event through the observable base. Export progress is stored in a
 * LevelProgress. When a save-progress callback is registered, the progress is forwarded to it by
 * handing updateProgressCallback to ThreadUtils.runOnMainThread. The two flags are atomic, so only
 * the call that actually flips a flag emits the event.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.utils.LevelProgress;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ProgressState extends StateObservable<ProgressState.Event> {
    /**
     * Flips from false to true only in notifyExportStart and from true to false only in
     * notifyExportFinish, so repeated start or finish calls emit no duplicate events.
     */
    private AtomicBoolean exportRunning = new AtomicBoolean(false);
    private AtomicBoolean previewBusy = new AtomicBoolean(false);
    private LevelProgress levelProgress = new LevelProgress();

    public void setOnImageSaveProgressCallback(OnImageSaveProgress onImageSaveProgressCallback) {
        this.onImageSaveProgressCallback = onImageSaveProgressCallback;
    }

    private OnImageSaveProgress onImageSaveProgressCallback = null;

    private ThreadUtils.MainThreadRunnable updateProgressCallback = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            // The field is read once into a local, so a concurrent reset to null between the check
            // and the call cannot cause a NullPointerException.
            OnImageSaveProgress callback = onImageSaveProgressCallback;
            if (callback != null) {
                callback.onImageSaveProgress(getExportProgress());
            }
        }
    };

    public ProgressState() {
        super(Event.class);
    }

    public void setPreviewBusy(boolean busy) {
        // Succeeds only when the flag really changes: calling setPreviewBusy(true) twice emits
        // PREVIEW_BUSY once.
        if (previewBusy.compareAndSet(!busy, busy)) {
            notifyPropertyChanged(busy ? Event.PREVIEW_BUSY : Event.PREVIEW_IDLE);
        }
    }


    public void notifyExportStart() {
        if (exportRunning.compareAndSet(false, true)) {
            notifyPropertyChanged(Event.EXPORT_START);
        }
    }

    public synchronized void notifyExportFinish() {
        if (exportRunning.compareAndSet(true, false)) {
            notifyPropertyChanged(Event.EXPORT_FINISH);
            // The level progress is cleared only after a real running-to-finished transition.
            levelProgress.reset();
        }
    }

    public void setExportProgress(int progressLevel, int max, int progress) {
        // The argument order differs here: this method receives (level, max, progress), but
        // setLevelProgress takes (level, progress, max).
        levelProgress.setLevelProgress(progressLevel, progress, max);
        notifyPropertyChanged(Event.EXPORT_PROGRESS);
        if (onImageSaveProgressCallback != null) {
            // The callback is not called directly; the runnable reads getExportProgress when it
            // runs, which may be after later progress updates.
            ThreadUtils.runOnMainThread(updateProgressCallback);
        }
    }

    public boolean isExportRunning() {
        return exportRunning.get();
    }

    public float getExportProgress() {
        return levelProgress.getProgressF();
    }

    @StateEvents
    public enum Event {
        PREVIEW_BUSY,
        PREVIEW_IDLE,
        EXPORT_START,
        EXPORT_FINISH,
        EXPORT_PROGRESS,
    }

    public interface OnImageSaveProgress {
        void onImageSaveProgress(float progress);
    }
}
