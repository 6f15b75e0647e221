/*
 * Holds the editor's crop and rotation state: an aspect asset with its numeric ratio, a
 * fixed-aspect flag, a horizontal flip, a rotation split into a 90-degree orientation plus a free
 * offset, and the crop as a rectangle relative to the image rect. onImageRectChanged must run once
 * the image rect is known; it stores the rect, resolves an aspect, derives the minimum relative
 * crop size and saves the initial state. getCropRect turns the relative rect into pixels and
 * clamps it to the aspect and to the rotated bounds. The setters convert pixel rects back and
 * route them through setRelativeCropRect, which enforces the minimum size. Every change is
 * announced as an Event.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.FloatRange;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.math.BigDecimal;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Holds and save the transform settings
 */
public class TransformSettings extends LayerListSettings.LayerSettings<TransformSettings.Event> {
    /**
     * Here you can change the crop display scaling
     */
    public static float DOWN_SCALE_FACTOR_IN_CROP_MODE = 1.25f;

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<TransformSettings> CREATOR = new Parcelable.Creator<TransformSettings>() {
        @Override
        public TransformSettings createFromParcel(Parcel in) {
            return new TransformSettings(in);
        }

        @Override
        public TransformSettings[] newArray(int size) {
            return new TransformSettings[size];
        }
    };
    @Settings.RevertibleField
    private CropAspectAsset aspect = null;
    @Settings.RevertibleField (isNonHasChangesMarker = true)
    private double aspectRation = -1;
    @Settings.RevertibleField
    private boolean horizontalFlipped = false;
    @Settings.RevertibleField
    private boolean hasFixedAspect = false;
    @Settings.RevertibleField
    protected int orientationRotation = 0;
    @Settings.RevertibleField
    private float orientationOffset = 0f;
    @Settings.RevertibleField (strategy = RevertStrategy.CLONE_REVERT)
    private RelativeRectFast currentRelativeCropRect = new RelativeRectFast(0, 0, 1, 1, 1);
    /**
     * Stays 0 until onImageRectChanged runs, so before that setRelativeCropRect enforces no
     * minimum.
     */
    private double minRelativeSize = 0;
    private Rect imageRect = new Rect();
    /**
     * A scratch rect reused by setFitRect so that each call avoids an allocation.
     */
    private RectF translateAllocation = new RectF();
    /**
     * When forcePortraitCrop is non-null, getAspectConfig picks between this pair by image
     * orientation instead of doing a best-fit search.
     */
    private CropAspectAsset forcePortraitCrop = null;
    private CropAspectAsset forceLandscapeCrop = null;
    /**
     * A scratch transformation reused by checkCropRectLimits for every rotation it applies.
     */
    private Transformation limitTransform = Transformation.permanent();

    @Override
    @Nullable
    public Integer layerCanvasMode() {
        return 48;
    }

    public TransformSettings() {
        super(Event.class);
        notifyPropertyChanged(Event.CROP_RECT);
    }

    protected TransformSettings(Parcel in) {
        super(in);
        // Fields are read only when the transform feature is present, matching writeToParcel;
        // otherwise the defaults above stay.
        if (PESDK.hasFeature(Feature.TRANSFORM)) {
            aspect = in.readParcelable(CropAspectAsset.class.getClassLoader());
            aspectRation = in.readDouble();
            horizontalFlipped = in.readByte() != 0;
            hasFixedAspect = in.readByte() != 0;
            orientationRotation = in.readInt();
            orientationOffset = in.readFloat();
            currentRelativeCropRect = in.readParcelable(RelativeRectFast.class.getClassLoader());
            forcePortraitCrop = in.readParcelable(CropAspectAsset.class.getClassLoader());
            forceLandscapeCrop = in.readParcelable(CropAspectAsset.class.getClassLoader());
        }
        notifyPropertyChanged(Event.CROP_RECT);
    }

    @Override
    public boolean hasNonDefaults() {
        // Offsets under 0.001 degrees count as zero, and a free-crop aspect counts as default. A
        // fixed aspect alone marks the settings as changed, even when the crop still covers the
        // whole image.
        return !currentRelativeCropRect.similarValues(0, 0, 1, 1)
                || Math.abs(orientationOffset) > 0.001f
                || (aspect != null && !aspect.isFreeCrop() )
                || orientationRotation != 0
                || horizontalFlipped;
    }

    @Override
    public float getScaleDownFactor() {
        // The factor is a mutable static, so changing it affects every instance.
        return DOWN_SCALE_FACTOR_IN_CROP_MODE;
    }

    @MainThread
    protected void onImageRectChanged(EditorShowState stateModel, EditorLoadSettings loadSettings) {
        // Must be called before the crop getters, which measure against imageRect.
        imageRect = stateModel.getImageRect();
        // When no aspect is stored, this resolves the best-fit or forced aspect and stores it, so
        // later getAspectConfig calls return that asset.
        setAspect(getAspectConfig());
        double min = Math.min(loadSettings.getImageSourceWidth(), loadSettings.getImageSourceHeight());
        // The limit is 64 pixels on the shorter source side: a 1000x800 source gives 64/800 =
        // 0.08. A source under 64 px is capped at 1.0 on the next line.
        min = 64.0 / min;

        minRelativeSize = Math.min(1.0, min);
        // Called only after the aspect and minRelativeSize are set.
        saveInitState();
    }

    /**
     * Force SDK to crop the image to the the given aspect
     *
     * @param landscape asset id of the corresponding landscape aspect
     * @param portrait  asset id of the corresponding portrait aspect
     * @see CropAspectAsset
     */
    public void setForceCrop(@NonNull String landscape, @NonNull String portrait) {
        // An unknown id only logs an error and leaves that field null. Nothing is applied now; the
        // pair is consulted by getAspectConfig whenever no aspect is stored.
        AssetConfig aspectAssets = getSettingsModel(AssetConfig.class);
        forcePortraitCrop = aspectAssets.getAssetById(CropAspectAsset.class, portrait);
        forceLandscapeCrop = aspectAssets.getAssetById(CropAspectAsset.class, landscape);
        if (forceLandscapeCrop == null) {
            Log.e("PESDK", "Can't find aspect asset with id:" + landscape);
        }
        if (forcePortraitCrop == null) {
            Log.e("PESDK", "Can't find aspect asset with id:" + portrait);
        }
    }

    /**
     * Resets all transformations
     */
    public void resetAll() {
        // Rotation is reset before the crop, so the crop reset is the last change observers see.
        resetRotation();
        resetCrop();
    }

    /**
     * Resets all rotations and flips
     */
    public void resetRotation() {
        // setRotation(0) already zeroes both the orientation and the offset, so the following
        // setOrientationRotation(0) takes its no-swap path and only notifies.
        setRotation(0);
        setHorizontalFlipped(false);
        setOrientationRotation(0);
    }

    /**
     * Resets the crop aspect
     */
    public void resetCrop() {
        // Fields are set directly instead of through setAspect, so the aspect becomes null and the
        // next getAspectConfig recomputes it. The full-image rect also skips the minimum-size
        // check.
        aspect = null;
        aspectRation = -1;
        hasFixedAspect = false;
        currentRelativeCropRect = new RelativeRectFast(0, 0, 1, 1, 1);
        notifyPropertyChanged(Event.ASPECT);
        notifyPropertyChanged(Event.CROP_RECT);
    }

    /**
     * @return the current aspect asset, or the one that fits the image best if none is set
     */
    @NonNull
    public CropAspectAsset getAspectConfig() {
        // The resolved default is returned but not stored here; callers such as onImageRectChanged
        // and needForceCrop store it.
        CropAspectAsset aspect = this.aspect;
        if (aspect == null) {
            AssetConfig ctm = getStateModel(AssetConfig.class);
            EditorLoadSettings loadSettings = getSettingsModel(EditorLoadSettings.class);
            int w = loadSettings.getImageSourceWidth();
            int h = loadSettings.getImageSourceHeight();

            // A source width of -1 means the size is unknown, so free crop is used.
            if (w == -1) {
                aspect = CropAspectAsset.FREE_CROP;
            } else if (forcePortraitCrop == null) {
                float fitness = Float.MAX_VALUE;
                float imageAspect = w / (float) h;

                CropAspectAsset best = null;
                // Assets are scanned in map order. The first free-crop asset met ends the scan and
                // wins, so assets after it are never compared. Before that, the smallest
                // difference from the image aspect wins, and ties keep the earlier asset. Example:
                // a 4000x3000 image (1.333) prefers 4:3 (difference 0) over 1:1 (difference
                // 0.333).
                for (CropAspectAsset asset : ctm.getAssetMap(CropAspectAsset.class)) {
                    float itemFitness = Math.abs(asset.getAspect().floatValue() - imageAspect);
                    if (asset.isFreeCrop()) {
                        best = asset;
                        break;
                    }

                    if (fitness > itemFitness) {
                        fitness = itemFitness;
                        best = asset;
                    }
                }

                aspect = best;

            } else if (w / (float) h > 1) {
                aspect = forceLandscapeCrop;
            } else {
                aspect = forcePortraitCrop;
            }
        }

        return aspect;
    }

    /**
     * @param aspect the corresponding CropAspect that get locked for cropping, a free crop aspect unlocks it.
     * @see CropAspectAsset
     */
    public TransformSettings setAspect(@NonNull CropAspectAsset aspect) {
        // Only the aspect fields change; the crop rect is fitted to the new ratio on the next
        // getCropRect.
        this.aspect = aspect;

        if (aspect.isFreeCrop()) {
            // For free crop, aspectRation keeps its previous value.
            hasFixedAspect = false;
        } else {
            hasFixedAspect = true;
            BigDecimal aspectValue = aspect.getAspect();
            if (aspectValue != null) {
                aspectRation = aspectValue.doubleValue();
            } else {
                // An asset without a numeric value falls back to the -1 sentinel.
                aspectRation = -1;
            }
        }

        notifyPropertyChanged(Event.ASPECT);
        return this;
    }

    public boolean isHorizontalFlipped() {
        return horizontalFlipped;
    }

    public void setHorizontalFlipped(boolean horizontalFlipped) {
        this.horizontalFlipped = horizontalFlipped;
        notifyPropertyChanged(Event.HORIZONTAL_FLIP);
    }

    /**
     * Toggle horizontaly flipped
     */
    public void flipHorizontal() {
        setHorizontalFlipped(!isHorizontalFlipped());
    }

    /**
     * Toggle vertically flipped
     */
    public void flipVertical() {
        // Vertical flip is a combination of horizontal flip and 180 degree rotation.
        setRotation(getRotation() + 180);
        setHorizontalFlipped(!isHorizontalFlipped());
    }

    public void notifyCropChanged() {
        notifyPropertyChanged(Event.CROP_RECT);
    }

    @Override
    protected void onBind(StateHandler stateHandler) {
        super.onBind(stateHandler);
    }

    public boolean hasFixedAspect() {
        return hasFixedAspect;
    }

    /**
     * @return rotation in degrees, combined from the orientation rotation and its offset.
     */
    public float getRotation() {
        // Adding 360 before the modulo turns negative sums into angles: orientation 0 with offset
        // -10 gives 350. Sums below -360 stay negative, because Java's % keeps the sign.
        return (orientationRotation + orientationOffset + 360) % 360;
    }

    /**
     * Changes the current rotation {@link #getRotation()}
     * The new rotation is split into a 90 degree orientation and an offset.
     *
     * @param rotation new rotation in degrees.
     */
    public void setRotation(float rotation) {
        // The reduced rotation is rounded to the nearest quarter turn, and the offset is taken
        // from the unreduced value. Examples: 100 gives orientation 90 and offset 10; 135 gives
        // 180 and -45; 400 gives 0 and offset 400, which getRotation folds back to 40. The field
        // is assigned directly, so unlike setOrientationRotation the crop is never swapped and
        // only ROTATION is emitted.
        orientationRotation = (int) (Math.round((rotation % 360f) / 90d) * 90);
        orientationOffset = rotation - orientationRotation;
        notifyPropertyChanged(Event.ROTATION);
    }

    public void setOrientationRotation(int rotation) {
        // True only when switching between 0/180 and 90/270: going from 0 to 90 swaps, going from
        // 0 to 180 does not.
        boolean changed = orientationRotation % 180 != rotation % 180;

        if (changed) {
            // Width and height are exchanged around the crop's center: 400x300 centered at
            // (500,500) becomes 300x400 at the same center.
            MultiRect crop = getCropRect(MultiRect.obtain());
            crop.set(crop.centerX() - crop
                    .height() / 2, crop.centerY() - crop.width() / 2, crop.centerX() + crop
                    .height() / 2, crop.centerY() + crop.width() / 2);

            // With a free aspect the swapped crop is applied and the ratio inverted; a -1 sentinel
            // stays -1 (1 / -1), so the fallback is kept.
            if (!hasFixedAspect) {
                setCropRect(crop);
                aspectRation = 1 / aspectRation;
                orientationRotation = rotation;
                notifyPropertyChanged(Event.ROTATION);
                notifyPropertyChanged(Event.ORIENTATION);
                notifyPropertyChanged(Event.CROP_RECT_TRANSLATE);
            } else {
                // With a fixed aspect, assets within 0.01 of the inverse ratio are searched, so
                // 4:3 (1.333) looks for 0.75. The loop does not break, so the last match wins.
                // When none matches, the aspect and crop stay unchanged and only the orientation
                // turns; the next getCropRect then clamps the crop to the old ratio.
                changed = false;
                double inverter = 1 / aspectRation;
                for (CropAspectAsset asset : ((AssetConfig) getSettingsModel(AssetConfig.class)).getAssetMap(CropAspectAsset.class)) {
                    if (Math.abs(asset.getAspect().doubleValue() - inverter) < 0.01) {
                        aspect = asset;
                        aspectRation = aspect.getAspect().doubleValue();
                        changed = true;
                    }
                }
                orientationRotation = rotation;
                notifyPropertyChanged(Event.ROTATION);
                notifyPropertyChanged(Event.ORIENTATION);
                if (changed) {
                    setCropRect(crop);
                    notifyPropertyChanged(Event.CROP_RECT_TRANSLATE);
                    notifyPropertyChanged(Event.ASPECT);
                }
            }
            // The pooled rect must be recycled on both branches.
            crop.recycle();
        } else {
            orientationRotation = rotation;
            notifyPropertyChanged(Event.ROTATION);
            notifyPropertyChanged(Event.ORIENTATION);
        }
    }

    /**
     * Rotates the orientation by 90 degrees clockwise.
     */
    public void changeOrientationCW() {
        int rotation = getOrientationRotation();
        boolean virtuallyFlipped = isHorizontalFlipped();

        // Unflipped, the turn adds 90 modulo 360, and 270 reaches 0 through the default case. When
        // the image is flipped, the direction is mirrored, so the orientation steps back 90
        // instead.
        if (!virtuallyFlipped) {
            switch (rotation) {
                case 0:
                    rotation = 90;
                    break;
                case 90:
                    rotation = 180;
                    break;
                case 180:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        } else {
            switch (rotation) {
                case 0:
                    rotation = 270;
                    break;
                case 90:
                    rotation = 0;
                    break;
                case 180:
                    rotation = 90;
                    break;
                case 270:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        }
        setOrientationRotation(rotation);
    }

    /**
     * Rotates the orientation by 90 degrees counter-clockwise.
     */
    public void changeOrientationCCW() {
        int rotation = getOrientationRotation();
        boolean virtuallyFlipped = isHorizontalFlipped();


        // This mirrors changeOrientationCW: unflipped it subtracts 90, flipped it adds 90, and
        // there 270 reaches 0 through the default case.
        if (!virtuallyFlipped) {
            switch (rotation) {
                case 0:
                    rotation = 270;
                    break;
                case 90:
                    rotation = 0;
                    break;
                case 180:
                    rotation = 90;
                    break;
                case 270:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        } else {
            switch (rotation) {
                case 0:
                    rotation = 90;
                    break;
                case 90:
                    rotation = 180;
                    break;
                case 180:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
        }

        setOrientationRotation(rotation);
    }

    public int getOrientationRotation() {
        return orientationRotation;
    }

    public float getOrientationOffsetRotation() {
        return orientationOffset;
    }

    public void setOrientationOffsetRotation(@FloatRange (from = -360, to = 360) float offsetRotation) {
        // The offset is stored as given without re-splitting into orientation, so offsets beyond
        // ±45 degrees persist, unlike with setRotation.
        this.orientationOffset = offsetRotation;
        notifyPropertyChanged(Event.ROTATION);
        notifyPropertyChanged(Event.ORIENTATION_OFFSET);
    }

    /**
     * Crop model.
     *
     * @return Crop Rect in ratio from ImageSourceRect pixel crop.
     */
    public RelativeRectFast getRelativeCropRect() {
        return currentRelativeCropRect;
    }

    public RelativeRectFast getRelativeCropRectInLimits(final Rect limits) {
        // The clamped pixel crop for these limits is written back into the current relative rect
        // in place and stored again, so the stored crop becomes the clamped one and
        // CROP_RECT_TRANSLATE is emitted.
        MultiRect tmpCrop = MultiRect.obtain();
        getCropRect(tmpCrop, limits);
        RelativeRectFast currentCrop = getRelativeCropRect();
        currentCrop.set(limits, tmpCrop);
        setRelativeCropRect(currentCrop);
        tmpCrop.recycle();
        return currentCrop;
    }

    /**
     * Crop model.
     *
     * @param relativeCropRect Crop Rect in ratio from ImageSourceRect pixel crop.
     */
    public void setRelativeCropRect(RelativeRectFast relativeCropRect) {
        // If either side is under the minimum, the rect is scaled about its center, keeping its
        // ratio, so that its shorter side equals the minimum. Example: minimum 0.08 and a
        // 0.04x0.02 rect centered at (0.5,0.5) give ratio 2, w = 0.16 and h = 0.08, so the result
        // is (0.42, 0.46, 0.58, 0.54). No clamping to [0,1] happens here.
        if (relativeCropRect.width() < minRelativeSize || relativeCropRect.height() < minRelativeSize) {
            double ratio = relativeCropRect.width() / relativeCropRect.height();
            double w = 0;
            double h = 0;

            if (ratio > 1) {
                w = minRelativeSize * ratio;
                h = minRelativeSize;
            } else {
                w = minRelativeSize;
                h = minRelativeSize / ratio;
            }

            w /= 2;
            h /= 2;

            relativeCropRect.set(relativeCropRect.centerX() - w, relativeCropRect.centerY() - h,
                    relativeCropRect.centerX() + w, relativeCropRect.centerY() + h);
        }
        // The given object itself is stored, and callers usually pass the current rect, mutated in
        // place.
        currentRelativeCropRect = relativeCropRect;
        notifyPropertyChanged(Event.CROP_RECT_TRANSLATE);
    }

    /**
     * creates a relative rect unit and applied this as current crop.
     */
    public void setFitRect(final Transformation imageTransformation, MultiRect viewportRect) {
        translateAllocation.set(viewportRect);
        // The viewport is mapped back through the inverse image transform, ignoring rotation, into
        // image pixels and then expressed relative to imageRect; getFitRect does the reverse.
        Transformation transformation = imageTransformation.obtainInverted();
        transformation.mapRectWithoutRotation(translateAllocation, false);
        transformation.recycle();
        currentRelativeCropRect.set(imageRect, translateAllocation);
        setRelativeCropRect(currentRelativeCropRect);
    }

    public MultiRect getFitRect(MultiRect dstRect, final Transformation transformation) {
        return getFitRect(dstRect, transformation, imageRect);
    }

    /**
     * get the bounds of the given rect after transformation like image preview window.
     *
     * @param dstRect the rect that will be injected with the frame
     * @param transformation The Transformation to apply
     * @param bounds The Rect as "base" rect
     * @return the dstRect for easy code style
     */
    public MultiRect getFitRect(MultiRect dstRect, final Transformation transformation, Rect bounds) {
        // The clamped crop in bounds is mapped forward by the transformation, ignoring rotation.
        getCropRect(dstRect, bounds);
        transformation.mapRectWithoutRotation(dstRect, false);
        return dstRect;
    }


    /**
     * get the bounds of the crop, respecting the crop limits.
     *
     * @param dstRect the rect that will be injected with the crop
     * @return the dstRect for easy code style
     */
    public MultiRect getCropRect(MultiRect dstRect) {
        return getCropRect(dstRect, imageRect);
    }

    public MultiRect getCropRect(MultiRect dstRect, Rect bounds) {
        // The stored relative rect is not modified; only dstRect receives the clamped pixel crop.
        getRelativeCropRect().getMultiRect(dstRect, bounds);
        checkCropRectLimits(dstRect, bounds);
        return dstRect;
    }

    public void setCropRect(MultiRect dstRect) {
        RelativeRectFast relativeCropRect = getRelativeCropRect();
        // Measured against imageRect; the two-argument overload below uses the given bounds
        // instead.
        relativeCropRect.set(imageRect, dstRect);
        setRelativeCropRect(relativeCropRect);
    }

    public boolean needForceCrop() {
        if (aspect == null) {
            // This stores the resolved default as the aspect, as a side effect.
            aspect = getAspectConfig();
        }

        float imageAspect = imageRect.width() / (float) imageRect.height();
        float itemFitness = Math.abs(aspect.getAspect().floatValue() - imageAspect);

        // True only for a fixed aspect more than 0.01 away from the image aspect: a 1000x1000
        // image (1.0) with 16:9 (1.78) returns true, and with 1:1 returns false.
        return !aspect.isFreeCrop() && itemFitness > 0.01;
    }

    public void setCropRect(MultiRect dstRect, Rect bounds) {
        RelativeRectFast relativeCropRect = getRelativeCropRect();
        relativeCropRect.set(bounds, dstRect);
        setRelativeCropRect(relativeCropRect);
    }

    @AnyThread
    private void checkCropRectLimits(MultiRect rect, Rect bounds) {
        // First the rect is forced to the fixed ratio by shrinking its too-long side. A 400x400
        // rect with 16:9 gets h = 400/1.78 = 225, and a 400x100 rect (ratio 4) with 4:3 gets w =
        // 100 × 1.333 = 133. The ratios are compared with exact inequality.
        double w = rect.width();
        double h = rect.height();
        boolean dirty = false;

        double ratio = w / h;
        boolean freeCrop = getAspectConfig().isFreeCrop();
        if (!freeCrop) {
            double cachedRatio = getAspectConfig().getAspect().doubleValue();
            if (ratio != cachedRatio) {
                if (cachedRatio >= ratio) {
                    h = w / cachedRatio;
                    dirty = true;
                } else if (cachedRatio < ratio) {
                    w = h * cachedRatio;
                    dirty = true;
                }
                ratio = cachedRatio;
            }
        }

        MultiRect displayedRect = MultiRect.obtain(rect);

        // A copy is rotated about the crop's center and mapped against bounds; its size becomes
        // the upper limit for the crop.
        limitTransform.setRotate(getRotation(), rect.centerX(), rect.centerY());
        limitTransform.mapRectInside(displayedRect, bounds, true);

        double displayRectW = displayedRect.width();
        double displayRectH = displayedRect.height();
        double displayRatio = displayRectW / displayRectH;

        // Whichever side binds is cut to the limit and the other side follows from the ratio, so
        // the aspect is preserved.
        if (ratio >= displayRatio && w > displayRectW) {
            w = displayRectW;
            h = w / ratio;
            dirty = true;
        } else if (ratio <= displayRatio && h > displayRectH) {
            h = displayRectH;
            w = h * ratio;
            dirty = true;
        }

        // Resizing happens only when a step above changed the size, and the center is kept.
        if (dirty) {
            rect.set((float) (rect.centerX() - w / 2), (float) (rect.centerY() - h / 2),
                    (float) (rect.centerX() + w / 2), (float) (rect.centerY() + h / 2));
        }
        displayedRect.set(rect);

        // In the second pass the sized rect is rotated and pushed inside bounds. Only its center
        // is copied back, so this pass moves the crop without resizing it.
        limitTransform.setRotate(getRotation(), displayedRect.centerX(), displayedRect.centerY());
        limitTransform.mapRect(displayedRect);

        displayedRect.setLimits(bounds);

        rect.setCenter(displayedRect.centerX(), displayedRect.centerY());

        displayedRect.recycle();
    }

    @Override
    public void bringToFront() {
    }

    public double getAspectRation() {
        // The -1 sentinel falls back to the image aspect from EditorLoadSettings.
        return aspectRation == -1 ? ((EditorLoadSettings) getStateModel(EditorLoadSettings.class)).getImageAspect()
                : aspectRation;
    }

    @NonNull
    @Override
    protected LayerI createLayer() {
        return new TransformUILayer(getSettingsHandler());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // minRelativeSize, imageRect and the scratch objects are not written; onImageRectChanged
        // sets the first two again.
        if (PESDK.hasFeature(Feature.TRANSFORM)) {
            dest.writeParcelable(aspect, flags);
            dest.writeDouble(aspectRation);
            dest.writeByte(horizontalFlipped ? (byte) 1 : (byte) 0);
            dest.writeByte(hasFixedAspect ? (byte) 1 : (byte) 0);
            dest.writeInt(orientationRotation);
            dest.writeFloat(orientationOffset);
            dest.writeParcelable(currentRelativeCropRect, flags);
            dest.writeParcelable(forcePortraitCrop, flags);
            dest.writeParcelable(forceLandscapeCrop, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public String getLayerToolId() { return null; }

    @Override
    public boolean isSingleton() { return true; }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        ASPECT,
        CROP_RECT,
        ROTATION,
        ORIENTATION,
        ORIENTATION_OFFSET,
        HORIZONTAL_FLIP,
        CROP_RECT_TRANSLATE,
    }
}
