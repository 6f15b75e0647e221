package ly.img.android.pesdk.backend.model.config;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * What a text layer shows: the text, its alignment, its font, its colour and the colour of the
 * box behind it.
 */
public class TextStickerConfig implements Parcelable {

    public static final Creator<TextStickerConfig> CREATOR = new Creator<TextStickerConfig>() {
        @Override
        public TextStickerConfig createFromParcel(Parcel source) {
            return new TextStickerConfig(source);
        }

        @Override
        public TextStickerConfig[] newArray(int size) {
            return new TextStickerConfig[size];
        }
    };

    @NonNull
    private String text;
    @NonNull
    private Paint.Align align;
    /**
     * Null when the font of a restored layer is not known; the text is then drawn in the default
     * typeface.
     */
    @Nullable
    private FontAsset font;
    @ColorInt
    private int color;
    @ColorInt
    private int backgroundColor;

    /**
     * @param text            the text
     * @param align           the alignment of the lines
     * @param font            the font, null for the default typeface
     * @param color           the text colour
     * @param backgroundColor the colour of the box behind the text
     */
    public TextStickerConfig(@NonNull String text, @NonNull Paint.Align align, @Nullable FontAsset font, @ColorInt int color, @ColorInt int backgroundColor) {
        this.text = text;
        this.align = align;
        this.font = font;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Reads in the order of {@link #writeToParcel(Parcel, int)}.
     */
    protected TextStickerConfig(Parcel in) {
        this.text = in.readString();
        // The alignment travels as its Paint.Align ordinal.
        this.align = Paint.Align.values()[in.readInt()];
        // A null font was written as a null parcelable and reads back as null, so the text falls
        // back to the default typeface.
        this.font = in.readParcelable(FontAsset.class.getClassLoader());
        this.color = in.readInt();
        this.backgroundColor = in.readInt();
    }

    @NonNull
    public String getText() {
        return text;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(@NonNull Paint.Align align) {
        this.align = align;
    }

    @Nullable
    public FontAsset getFont() {
        return font;
    }

    public void setFont(@Nullable FontAsset font) {
        this.font = font;
    }

    /**
     * @return the typeface of the font, or the default typeface when there is no font.
     */
    @NonNull
    public Typeface getTypeface() {
        // Callers always get a typeface, so drawing code needs no null check.
        return font != null ? font.getTypeface() : Typeface.DEFAULT;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Two configs are equal when they show the same; the history compares saved copies with it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This uses getClass rather than instanceof, so a subclass instance is never equal to a
        // plain config.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextStickerConfig that = (TextStickerConfig) o;
        // The font comparison is null-safe: two configs without a font are equal, and a config
        // with a font never equals one without.
        return color == that.color
                && backgroundColor == that.backgroundColor
                && text.equals(that.text)
                && align == that.align
                && (font != null ? font.equals(that.font) : that.font == null);
    }

    @Override
    public int hashCode() {
        // This uses the same five fields as equals, so equal configs hash alike. Every field has a
        // setter, so a config must not be changed while it is a key in a hash map or set.
        int result = text.hashCode();
        result = 31 * result + align.hashCode();
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + backgroundColor;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this order, from the text first to the background colour
        // last.
        dest.writeString(this.text);
        dest.writeInt(this.align.ordinal());
        dest.writeParcelable(this.font, flags);
        dest.writeInt(this.color);
        dest.writeInt(this.backgroundColor);
    }
}
