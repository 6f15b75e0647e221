/*
 * Applies a colour lookup table, stored as a tiled square image, to bitmaps through a RenderScript
 * kernel. The constructor validates the texture size and the tile layout. getLutCube turns the LUT
 * image into an allocation, which preloadLut caches in lutAllocation and which unloadLut or
 * finalization releases. Rendering goes through getLutRenderScript, which rebinds this asset's LUT
 * before each use; the caller then sets the input, tile counts, size and intensity and runs the
 * kernel over the output. Equality and hashing use the tile counts, the size and the image source.
 */
package ly.img.android.pesdk.backend.filter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.util.Log;

import ly.img.android.PESDK;
import ly.img.android.ScriptC_render_3d_lut;
import ly.img.android.pesdk.annotations.RENDERSCRIPT_VERSION_MASTER;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.utils.UnusedBitmapPool;

@RENDERSCRIPT_VERSION_MASTER
public class LutColorFilterAsset extends FilterAsset implements FilterAsset.FilterConfigIntensity {
    /**
     * A single kernel object shared by every instance; getLutRenderScript rebinds the LUT on each
     * call, so one asset's LUT never lingers into another's render.
     */
    private static ScriptC_render_3d_lut lutScript;
    private final int vTiles;
    private final int hTiles;
    private final int textureSize;
    @NonNull
    private final ImageSource lutImageSource;
    private Allocation lutAllocation;
    private RenderScript rs;

    /**
     * Reads vTiles, hTiles, textureSize, then the image source, in the same order writeToParcel
     * writes them; this path skips the constructor's size checks.
     */
    protected LutColorFilterAsset(Parcel in) {
        super(in);
        rs = PESDK.getAppRsContext();
        this.vTiles = in.readInt();
        this.hTiles = in.readInt();
        this.textureSize = in.readInt();
        this.lutImageSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    public LutColorFilterAsset(@Nullable String identifier, @NonNull ImageSource lutImageSource, @IntRange(from = 2, to = 32) int vTiles, @IntRange(from = 2, to = 32) int hTiles, @IntRange(from = 64, to = 4096) int textureSize) {
        super(identifier);
        rs = PESDK.getAppRsContext();
        this.lutImageSource = lutImageSource;
        this.vTiles = vTiles;
        this.hTiles = hTiles;
        this.textureSize = textureSize;

        // A power of two has one set bit, so clearing its lowest bit leaves zero. For example, 256
        // & 255 = 0 passes, while 192 & 191 = 128 throws. A textureSize of 0 also passes this
        // check.
        if ((textureSize & (textureSize - 1)) != 0) {
            throw new RuntimeException("TextureSize must be pow of 2!: 64, 128, 256, 512, 1024, 2048, 4096");
        }

        // Only logs. Example: textureSize 512 gives maxtiles 128; 8 by 8 tiles make 64, which is
        // at most 256, so nothing is logged, while 16 by 32 tiles make 512 and log the warning.
        int sizes = vTiles * hTiles;
        int maxtiles = textureSize / 4;
        boolean wrongSize = sizes > 256
                || vTiles > maxtiles
                || hTiles > maxtiles
                ;
        if (wrongSize) {
            Log.i("Lut", "Warning: ColorLut configuration seems to be wrong");
        }
    }



    @Override
    public Bitmap renderImage(Bitmap bitmap, boolean resetGL) {
        return super.renderImage(bitmap, resetGL);
    }

    @NonNull
    private ScriptC_render_3d_lut getLutRenderScript() {
        // Created lazily on the first render and kept in the static field afterwards.
        ScriptC_render_3d_lut script = lutScript;
        if (script == null) {
            script = new ScriptC_render_3d_lut(rs);
            lutScript = script;
        }

        // Fills lutAllocation if it is empty, so the next getLutCube call returns that cached
        // allocation instead of building a new one.
        preloadLut();
        script.set_rsAllocationLut(getLutCube(rs));
        return script;
    }

    public int getHorizontalTileCount() {
        return hTiles;
    }

    public int getVerticalTileCount() {
        return vTiles;
    }

    public int getTextureSize() {
        return textureSize;
    }

    /**
     * Renders in place: one allocation serves as both input and output and is synced, then copied
     * back into the same bitmap that is returned. A null bitmap returns null.
     */
    @Nullable
    @Override
    public Bitmap renderImage(@Nullable Bitmap bitmap, float intensity, boolean resetGL) {
        if (bitmap == null) {
            return null;
        }
        Allocation allocation = Allocation.createFromBitmap(rs, bitmap);
        renderImage(allocation, allocation, intensity, resetGL);
        allocation.syncAll(Allocation.USAGE_SCRIPT);
        allocation.copyTo(bitmap);
        allocation.destroy();
        return bitmap;
    }

    /**
     * Input and output may be the same allocation, as the bitmap overload uses them; the kernel
     * iterates over the output allocation.
     */
    public void renderImage(Allocation input, Allocation output, float intensity, boolean resetGL) {
        ScriptC_render_3d_lut script = getLutRenderScript();
        script.set_rsAllocationIn(input);
        script.set_hTiles(hTiles);
        script.set_vTiles(vTiles);
        script.set_texSize(textureSize);
        script.set_intensity(intensity);

        script.forEach_root(output);
    }

    @Nullable
    final public Bitmap getColorLut() {
        Bitmap bitmap = getLutBitmap();
        // A LUT image that is not textureSize square, such as 512x256 with textureSize 512, is
        // logged but still returned.
        boolean checkTextureSize = bitmap != null && (textureSize != bitmap.getWidth() || textureSize != bitmap.getHeight());
        if (checkTextureSize) {
            Log.e("Lut", "Error: ColorLut bitmap image size do not match \"textureSize\" configuration. The result will be wrong or in bad quality!");
        }
        return bitmap;
    }

    public Bitmap getLutBitmap() {
        return lutImageSource.getBitmap();
    }

    @Override
    protected void finalize() throws Throwable {
        unloadLut();
        super.finalize();
    }

    /**
     * Errors from destroy are ignored and the field is always cleared, so a later preloadLut
     * rebuilds the allocation from the image.
     */
    @Override
    public void unloadLut() {
        try {
            if (lutAllocation != null) {
                lutAllocation.destroy();
            }
        } catch (Exception ignore) {

        }
        lutAllocation = null;
    }

    @Override
    public void preloadLut() {
        if (lutAllocation == null) {
            lutAllocation = getLutCube(rs);
        }
    }

    /**
     * Returns the cached allocation when present; otherwise builds one from the LUT image and
     * hands the bitmap to UnusedBitmapPool. Only preloadLut stores the result, so calling this
     * directly on an empty cache creates a fresh allocation every time. A missing image yields an
     * allocation over a blank textureSize square bitmap.
     */
    @NonNull
    public Allocation getLutCube(@NonNull RenderScript rs) {
        Allocation lutCube = lutAllocation;
        if (lutCube == null) {
            Bitmap colorLutBitmap = getColorLut();

            if (colorLutBitmap == null) {
                Log.e("LutColorFilterAsset", "Error: ColorLut image is missing or broken, filter create black image!");

                return Allocation.createFromBitmap(rs, Bitmap.createBitmap(textureSize, textureSize, Bitmap.Config.ARGB_8888));
            }

            lutCube = Allocation.createFromBitmap(rs, colorLutBitmap);

            lutCube.copyFrom(colorLutBitmap);

            UnusedBitmapPool.get().recycle(colorLutBitmap);
        }
        return lutCube;
    }


    /**
     * Compares the runtime class, the tile counts, the size and the image source; the identifier
     * is not compared, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LutColorFilterAsset that = (LutColorFilterAsset) o;

        if (vTiles != that.vTiles) return false;
        if (hTiles != that.hTiles) return false;
        if (textureSize != that.textureSize) return false;
        return lutImageSource.equals(that.lutImageSource);

    }

    @Override
    public int hashCode() {
        int result = vTiles;
        result = 31 * result + hTiles;
        result = 31 * result + textureSize;
        result = 31 * result + lutImageSource.hashCode();
        return result;
    }

    @NonNull
    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return FilterAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.vTiles);
        dest.writeInt(this.hTiles);
        dest.writeInt(this.textureSize);
        dest.writeParcelable(this.lutImageSource, flags);
    }

    public static final Parcelable.Creator<LutColorFilterAsset> CREATOR = new Parcelable.Creator<LutColorFilterAsset>() {
        @Override
        public LutColorFilterAsset createFromParcel(Parcel source) {
            return new LutColorFilterAsset(source);
        }

        @Override
        public LutColorFilterAsset[] newArray(int size) {
            return new LutColorFilterAsset[size];
        }
    };
}
