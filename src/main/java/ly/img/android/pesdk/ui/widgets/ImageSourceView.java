/*
 * Shows an ImageSource by decoding it on a shared background worker at the view's size and handing
 * the bitmap back to the main thread. Every new request (new source, direct bitmap or resource,
 * drawable-state change) increments sourceSetId under the lock. The worker takes that id together
 * with the source, decodes outside the lock, and publishes currentBitmap only if the id has not
 * changed, then posts the id as a message. handleMessage applies the bitmap only if the id still
 * matches, so results of outdated loads are dropped at both steps, while a pending load shows a
 * placeholder at alpha 0.
 */
package ly.img.android.pesdk.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.AnyThread;
import android.support.annotation.DrawableRes;
import android.support.annotation.MainThread;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * A view that loads its image asynchronously. Images are loaded on a background thread,
 * which prevents the main thread from being blocked.
 */
public class ImageSourceView extends ImageView implements Handler.Callback {
    /**
     * The image source that holds the bitmap to show
     */
    private volatile ImageSource imageSource = null;

    /**
     * The size of the last rendered sourceBitmap in the background thread
     */
    private volatile ImageSize currentSize = ImageSize.ZERO;

    /**
     * The attach state of the image to the view
     */
    private volatile boolean isAttached;

    /**
     * The current drawable state if it is a as color state depended sourceBitmap
     */
    private volatile int[] drawableState = null;

    /**
     * The id of the current loading sourceBitmap
     */
    private volatile int sourceSetId = 0;
    /**
     * The id of the current [currentBitmap]
     */
    private volatile int currentSetId = 0;

    /**
     * Runnable that loads the image source on the worker thread
     */
    private ThreadUtils.SequencedThreadRunnable workerThreadRunnable;
    /**
     * The lock guarding the source state
     */
    private Lock lock;
    /**
     * The last known size, written on the main thread and read by the worker as the decode size.
     */
    private int width;
    private int height;

    /**
     * Set by the worker after each decode; while true, every loadImageSourceAsync call queues a
     * reload even without a new set or size.
     */
    private boolean isStateful = false;
    private boolean hasInitialState = true;
    /**
     * Runs on the main looper with this view as its callback, so worker results reach
     * handleMessage on the UI thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper(), this);
    private volatile Bitmap currentBitmap;
    private volatile long loadStartTime = 0;

    public ImageSourceView(Context context) {
        this(context, null, 0);
    }

    public ImageSourceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lock = new ReentrantLock();
        workerThreadRunnable = new ThreadUtils.SequencedThreadRunnable(
                "ImageSourceView-SourceLoader" + System.identityHashCode(ImageSourceView.this)
        ) {
            @Override
            public void run() {
                // Under CENTER the source is decoded at its own size instead of the view's.
                boolean isCentered = getScaleType() == ScaleType.CENTER;
                int tWidth = width;
                int tHeight = height;

                // The id and the source are read together, so the id names exactly the source
                // about to be decoded.
                lock.lock();
                int tSourceSetId = sourceSetId;
                ImageSource tImageSource = imageSource;
                lock.unlock();

                if (tImageSource != null) {
                    if (isCentered) {
                        ImageSize size = tImageSource.getSize();
                        tWidth = size.width;
                        tHeight = size.height;
                    }
                    if (tWidth > 0 && tHeight > 0) {
                        // Decoding happens outside the lock so main-thread setters are not held
                        // up; while detached, null is published, and handleMessage ignores it.
                        Bitmap bitmap = isAttached ? tImageSource.getBitmap(tWidth, tHeight, true, drawableState) : null;
                        isStateful = tImageSource.isStateful();

                        lock.lock();
                        // A setter that ran during the decode has advanced sourceSetId, so this
                        // result is discarded.
                        if (tSourceSetId == sourceSetId) {
                            currentBitmap = bitmap;
                            updateImage(tSourceSetId);
                        }
                        lock.unlock();
                    }
                }
            }
        };

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // XML src or srcCompat references are resolved against the app package, first
                // without the leading @ and, when that gives id 0, with the full value; values
                // without @ are ignored.
                if (name.equals("src") || name.equals("srcCompat")) {
                    String value = attrs.getAttributeValue(i);

                    if (value.startsWith("@")) {
                        int resId = PESDK.getAppResource().getIdentifier(
                                value.substring(1),
                                null,
                                PESDK.getAppContext().getPackageName()
                        );
                        if (resId == 0) {
                            resId = PESDK.getAppResource().getIdentifier(
                                    value,
                                    null,
                                    PESDK.getAppContext().getPackageName()
                            );
                        }

                        setImageSource(ImageSource.create(resId));
                    }
                }
            }
        }
    }


    @AnyThread
    private void updateImage(final int tSourceSetId) {
        // The set id travels as the message's what field, so handleMessage can compare it with the
        // latest id.
        mainThreadHandler.sendEmptyMessage(tSourceSetId);
    }

    /**
     * Return the current internal scaleType, callable from any thread.
     *
     * @return the current scaleType
     */
    @Override
    @SuppressLint("WrongThread")
    @AnyThread
    public ScaleType getScaleType() {
        return super.getScaleType();
    }

    /**
     * Direct bitmaps and resources also advance sourceSetId and clear imageSource, so any load
     * still running for an earlier source gets discarded.
     */
    @MainThread
    @Override
    public void setImageBitmap(Bitmap bm) {
        lock.lock();
        sourceSetId++;
        imageSource = null;

        currentBitmap = bm;
        super.setImageBitmap(bm);
        setAlpha(1f);
        lock.unlock();
    }

    @MainThread
    @Override
    public void setImageResource(@DrawableRes int resId) {
        lock.lock();
        sourceSetId++;
        imageSource = null;
        currentBitmap = null;
        super.setImageResource(resId);
        setAlpha(1f);
        lock.unlock();
    }


    @MainThread
    public void setImageSource(ImageSource newImageSource) {
        hasInitialState = false;

        // A null source leaves the view unchanged.
        if (newImageSource != null) {
            // Static images with a resource id skip the worker and load at once through
            // setImageResource.
            if (newImageSource.hasResourceId() && newImageSource.isStaticImage()) {
                setImageResource(newImageSource.getResourceId());
            } else {
                lock.lock();
                // A source equal to the current one keeps what is shown and starts no reload.
                if (!newImageSource.equals(imageSource)) {
                    super.setImageBitmap(BitmapFactoryUtils.NOTHING_BITMAP);
                    setAlpha(0f);

                    sourceSetId++;
                    imageSource = newImageSource;
                    loadImageSourceAsync();
                }
                lock.unlock();
            }
        }
    }

    @MainThread
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);

        loadImageSourceAsync();
    }

    @MainThread
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        drawableState = getDrawableState();
        lock.lock();
        // A state change always counts as a new set, so state-dependent sources are decoded again
        // with the new drawableState.
        sourceSetId++;
        loadImageSourceAsync();
        lock.unlock();
    }

    @MainThread
    private void loadImageSourceAsync() {
        boolean isCentered = getScaleType() == ScaleType.CENTER;
        // A load is queued only while attached, with a usable size or CENTER, and when the set id
        // differs from the one shown, the size differs from the last queued size, or the source is
        // stateful. After onSizeChanged(200, 100), the size mismatch queues one load, and
        // currentSize is updated so a repeat call does not.
        boolean hasSetChange = sourceSetId != currentSetId;
        boolean hasValidSize = isCentered || (width > 0 && height > 0);
        boolean hasSizeChanged = currentSize.width != width || currentSize.height != height;
        boolean run = hasSetChange || hasSizeChanged || isStateful;

        if (isAttached && hasValidSize && run) {
            currentSize = new ImageSize(width, height);
            loadStartTime = SystemClock.elapsedRealtime();
            ThreadUtils.getWorker().addTask(workerThreadRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        // The size comes from the current bounds so a load can start on attach without waiting for
        // onSizeChanged.
        width = getWidth();
        height = getHeight();
        lock.lock();
        loadImageSourceAsync();
        lock.unlock();
    }

    @Override
    protected void onDetachedFromWindow() {
        // With the flag cleared, worker runs skip decoding and handleMessage skips applying.
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean handleMessage(Message msg) {
        lock.lock();
        int tSourceSetId = sourceSetId;
        Bitmap tCurrentBitmap = currentBitmap;
        lock.unlock();
        // Only a message for the latest set, with a bitmap present and the view still attached,
        // changes the image; any other message leaves the view as it is.
        if (msg.what == tSourceSetId && tCurrentBitmap != null && isAttached) {
            super.setImageBitmap(tCurrentBitmap);
            currentSetId = tSourceSetId;
            hasInitialState = true;
            setAlpha(1f);
        }
        return false;
    }
}
