package ly.img.android.pesdk.backend.operator.preview;

import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.concurrent.atomic.AtomicInteger;

import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * One step of the preview chain. The chain runs on the GL thread, one frame at a time: the first
 * operation gets the image, every other one the result of the operation before it, and each gives
 * its own result as a texture.
 * <p>
 * The textures passed along hold the image in GL order (t = 0 at its bottom), as framebuffers do,
 * at the size of the image rect ({@link EditorShowState#getImageRect()}); the stage is the area of
 * the view the preview is drawn into.
 * <p>
 * An operation keeps its last result while it is not dirty. It is dirty until its first draw, after
 * {@link #flagAsDirty()} (called by its events) and when its source changed.
 */
public abstract class GlOperation {

    /**
     * The size of the stage of the current frame, in pixels.
     */
    protected int stageWidth;
    protected int stageHeight;

    /**
     * Counts the {@link #flagAsDirty()} calls, which may come from any thread. The operation is
     * clean while the count is the one seen by the last {@link #isDirty()} before
     * {@link #removeDirtyFlag()}, so a flag set during a draw is not lost.
     */
    private final AtomicInteger dirtyCount = new AtomicInteger(1);
    /**
     * This starts at 0 while dirtyCount starts at 1, so a new operation is dirty until its first
     * removeDirtyFlag.
     */
    private int checkedDirtyCount = 0;
    private int cleanDirtyCount = 0;

    private boolean isSourceDirty = true;
    private boolean needSetup = true;
    private boolean hasNewResult = false;
    @Nullable
    private GlTexture lastSource = null;
    @Nullable
    private GlTexture lastResult = null;

    @Nullable
    private StateHandler stateHandler = null;
    @Nullable
    private EditorShowState showState = null;

    /**
     * Binds the operation to the editor's state and subscribes its event methods.
     *
     * @param stateHandler the state handler of the editor
     */
    @MainThread
    public final void bind(@NonNull StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        // showState is set before the listener is registered, so flagAsDirty, when called by an
        // event, can already ask for a frame.
        this.showState = stateHandler.getStateModel(EditorShowState.class);
        bindStateHandler(stateHandler);
        stateHandler.registerSettingsEventListener(this);
    }

    /**
     * Ends the subscription of {@link #bind(StateHandler)}.
     */
    @MainThread
    public final void release() {
        StateHandler stateHandler = this.stateHandler;
        // Before bind the handler is null and nothing happens.
        if (stateHandler != null) {
            stateHandler.unregisterSettingsEventListener(this);
        }
    }

    /**
     * Takes the models the operation reads. Called by {@link #bind(StateHandler)}, before any draw.
     *
     * @param stateHandler the state handler of the editor
     */
    public abstract void bindStateHandler(StateHandler stateHandler);

    /**
     * Makes the GL objects; called on the GL thread once, before the first draw, with the stage size
     * already set.
     */
    @WorkerThread
    protected abstract void glSetup();

    /**
     * Draws the operation.
     *
     * @param source the image or the result of the operation before
     * @return the result, which may be the source itself
     */
    @WorkerThread
    @Nullable
    public abstract GlTexture doOperation(@NonNull GlTexture source);

    /**
     * Runs the operation for one frame.
     *
     * @param source        the image or the result of the operation before
     * @param sourceChanged true if the content of the source changed since the last frame: a new
     *                      image, or the operation before gave a new result
     *                      ({@link #hasNewResult()})
     * @param stageWidth    the width of the stage
     * @param stageHeight   the height of the stage
     * @return the result
     */
    @WorkerThread
    @Nullable
    public final GlTexture render(@NonNull GlTexture source, boolean sourceChanged, int stageWidth, int stageHeight) {
        // A different texture object counts as a changed source, even when sourceChanged is false.
        boolean changed = sourceChanged || source != lastSource;
        // On the first call the stage size is 0 by 0, so any real size marks the operation dirty
        // here.
        if (this.stageWidth != stageWidth || this.stageHeight != stageHeight) {
            this.stageWidth = stageWidth;
            this.stageHeight = stageHeight;
            dirtyCount.incrementAndGet();
        }
        if (needSetup) {
            needSetup = false;
            glSetup();
            // The first frame always counts as a new source, so the operation draws after glSetup.
            changed = true;
        }
        if (changed) {
            isSourceDirty = true;
            dirtyCount.incrementAndGet();
        }
        lastSource = source;

        // Example: dirtyCount is 3 and the clean count is 2. The operation draws and calls
        // removeDirtyFlag, so the clean count becomes 3 and hasNewResult is true. An operation
        // that stays dirty and returns the same texture for an unchanged source reports nothing
        // new.
        boolean wasDirty = isDirty();
        GlTexture result = doOperation(source);
        hasNewResult = changed || (wasDirty && !isDirty()) || result != lastResult;
        lastResult = result;
        return result;
    }

    /**
     * @return true if the last {@link #render(GlTexture, boolean, int, int)} gave a result with a
     * new content, which the operation after it must take as a changed source.
     */
    @WorkerThread
    public boolean hasNewResult() {
        return hasNewResult;
    }

    /**
     * Marks the operation for a new draw and asks for a new frame of the preview.
     */
    @AnyThread
    public void flagAsDirty() {
        // The count rises before the frame is requested, so the frame that runs sees the flag.
        dirtyCount.incrementAndGet();
        EditorShowState showState = this.showState;
        // Before bind the flag is still counted, but no frame is requested.
        if (showState != null) {
            showState.callPreviewDirty();
        }
    }

    /**
     * @return true if the operation must draw again.
     */
    public boolean isDirty() {
        // Calling this also records the count that removeDirtyFlag will clear. An extra call
        // before removeDirtyFlag therefore also clears flags set in between.
        checkedDirtyCount = dirtyCount.get();
        return checkedDirtyCount != cleanDirtyCount;
    }

    /**
     * Marks the operation as drawn with the state seen by the last {@link #isDirty()}.
     */
    protected void removeDirtyFlag() {
        // Example: isDirty reads 3, a flagAsDirty makes it 4, and this sets the clean count to 3.
        // The next isDirty sees 4 and returns true.
        cleanDirtyCount = checkedDirtyCount;
    }

    /**
     * @return true if the source changed since the operation last took it.
     */
    protected boolean isSourceDirty() {
        return isSourceDirty;
    }

    protected void removeSourceDirtyFlag() {
        isSourceDirty = false;
    }
}
