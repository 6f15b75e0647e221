/*
 * Describes a font by either an assets path or a file, loads its Typeface on request through
 * TypefaceLoader, and carries an x offset and a scale set through setMatrics. Each public
 * constructor sets one source and leaves the other null. getTypeface tries the path first, then
 * the file, and falls back to the default typeface with a logged error. The Parcel form holds the
 * id, path, file, dirty flag, offset and scale, and the Parcel constructor reads them back in that
 * same order.
 */
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Typeface;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;

import ly.img.android.pesdk.utils.TypefaceLoader;

public class FontAsset extends AbstractAsset {

    public static String currentPreviewText;
    /**
     * The SYSTEM_FONT asset
     */
    public static FontAsset SYSTEM_FONT = new FontAsset("DEFAULT", "") {
        // Returns the default typeface directly, so the empty path given to this instance is never
        // passed to TypefaceLoader.
        @Override
        @NonNull
        public Typeface getTypeface() {
            return Typeface.DEFAULT;
        }
    };
    /**
     * Parcelable for FontAsset
     */
    public static final Creator<FontAsset> CREATOR = new Creator<FontAsset>() {
        public FontAsset createFromParcel(Parcel source) {
            return new FontAsset(source);
        }

        public FontAsset[] newArray(int size) {
            return new FontAsset[size];
        }
    };

    @Nullable
    private final String fontAssetsPath;
    @Nullable
    private final File fontFile;

    /**
     * In this code it is only written to and read from the Parcel; because it is protected,
     * subclasses can set it.
     */
    protected boolean isDirty;

    /**
     * Both public constructors leave these at an offset of 0 and a scale of 1 until setMatrics is
     * called.
     */
    private float xOffset = 0;
    private float fontScale = 1;


    /**
     * Simple lazy loading for font assets.
     * @param stringId unique string id
     * @param fontAssetsPath full path to asset
     */
    public FontAsset(@NonNull String stringId, @NonNull String fontAssetsPath) {
        super(stringId);
        this.fontFile = null;
        this.fontAssetsPath = fontAssetsPath;
    }

    /**
     * Simple lazy loading for font files.
     * @param stringId unique string id
     * @param fontFile the font file
     */
    public FontAsset(@NonNull String stringId, @NonNull File fontFile) {
        super(stringId);
        this.fontFile = fontFile;
        this.fontAssetsPath = null;
    }

    protected FontAsset(Parcel in) {
        super(in);
        this.fontAssetsPath = in.readString();
        this.fontFile = (File) in.readSerializable();
        this.isDirty = in.readByte() != 0;
        this.xOffset = in.readFloat();
        this.fontScale = in.readFloat();
    }


    /**
     * Returns this so the call can be chained onto construction, as in new FontAsset(id,
     * path).setMatrics(0.1f, 1.2f).
     */
    public FontAsset setMatrics(float xOffset, float fontScale) {
        this.xOffset = xOffset;
        this.fontScale = fontScale;
        return this;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float getXOffset() {
        return xOffset;
    }

    /**
     * Returns the Typeface for this Font, falls back to the default typeface if loading fails
     *
     * @return the typeface of this FontAsset
     */
    @NonNull
    public Typeface getTypeface() {
        Typeface typeface = null;
        // A non-null path takes precedence, and the file is used only when the path is null.
        if (fontAssetsPath != null) {
            typeface = TypefaceLoader.getTypeface(fontAssetsPath);
        } else if (fontFile != null) {
            typeface = TypefaceLoader.getTypeface(fontFile);
        }
        // A failed load gives Typeface.DEFAULT instead of null, which keeps the NonNull contract.
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
            Log.e("PESDK", "Font loading error");
        }
        return typeface;
    }

    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return FontAsset.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fontAssetsPath);
        // The file is written as Serializable and may be null. Any change to this order must also
        // be made in the Parcel constructor.
        dest.writeSerializable(this.fontFile);
        dest.writeByte(this.isDirty ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.xOffset);
        dest.writeFloat(this.fontScale);
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
