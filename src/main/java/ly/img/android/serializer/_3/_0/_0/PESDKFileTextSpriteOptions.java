package ly.img.android.serializer._3._0._0;

import android.graphics.Paint;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "text",
    "fontIdentifier",
    "fontSize",
    "maxWidth",
    "alignment",
    "color",
    "backgroundColor",
    "position",
    "rotation",
    "flipHorizontally",
    "flipVertically"
})
public class PESDKFileTextSpriteOptions {

    /**
     * The text.
     */
    @JsonProperty(value = "text", required = true)
    private String text;
    /**
     * The id of the font asset.
     */
    @JsonProperty(value = "fontIdentifier", required = true)
    private String fontIdentifier;
    /**
     * The font size, relative to the crop.
     */
    @JsonProperty("fontSize")
    private Double fontSize;
    /**
     * The maximum line width, relative to the crop.
     */
    @JsonProperty("maxWidth")
    private Double maxWidth;
    /**
     * The text alignment<br/>
     * see {@link ly.img.android.serializer._3._0._0.PESDKFileTextSpriteOptions.Alignment}
     */
    @JsonProperty(value = "alignment", required = true)
    private Alignment alignment;
    /**
     * The text colour.
     */
    @JsonProperty(value = "color", required = true)
    private PESDKFileRgbaColor color;
    /**
     * The background colour.
     */
    @JsonProperty(value = "backgroundColor", required = true)
    private PESDKFileRgbaColor backgroundColor;
    /**
     * The centre of the text, relative to the crop (0 to 1).
     */
    @JsonProperty(value = "position", required = true)
    private PESDKFileVector position;
    /**
     * The rotation in radians.
     */
    @JsonProperty("rotation")
    private Double rotation;
    /**
     * Whether the text is flipped horizontally.
     */
    @JsonProperty("flipHorizontally")
    private Boolean flipHorizontally;
    /**
     * Whether the text is flipped vertically.
     */
    @JsonProperty("flipVertically")
    private Boolean flipVertically;

    /**
     * @return the text
     */
    @JsonProperty("text")
    public String getText() {
        return text;
    }

    /**
     * @return the id of the font asset
     */
    @JsonProperty("fontIdentifier")
    public String getFontIdentifier() {
        return fontIdentifier;
    }

    /**
     * @return the font size, relative to the crop
     */
    @JsonProperty("fontSize")
    public double getFontSize() {
        // An absent value reads as 0.
        return fontSize == null ? 0 : fontSize;
    }

    /**
     * @return the maximum line width, relative to the crop
     */
    @JsonProperty("maxWidth")
    public double getMaxWidth() {
        // A missing maxWidth and an explicit 0 both come back as 0 and can't be told apart. A
        // missing value is written back as 0.0.
        return maxWidth == null ? 0 : maxWidth;
    }

    /**
     * @return the text alignment
     */
    @JsonProperty("alignment")
    public Alignment getAlignment() {
        // A read value came through Alignment.fromValue, so it is one of the three constants; a
        // file whose alignment is null yields null here.
        return alignment;
    }

    /**
     * @return the text colour
     */
    @JsonProperty("color")
    public PESDKFileRgbaColor getColor() {
        return color;
    }

    /**
     * @return the background colour
     */
    @JsonProperty("backgroundColor")
    public PESDKFileRgbaColor getBackgroundColor() {
        // Text colour and background colour are separate objects read from separate keys. Neither
        // getter falls back to the other.
        return backgroundColor;
    }

    /**
     * @return the centre of the text, relative to the crop
     */
    @JsonProperty("position")
    public PESDKFileVector getPosition() {
        return position;
    }

    /**
     * @return the rotation in radians
     */
    @JsonProperty("rotation")
    public double getRotation() {
        return rotation == null ? 0 : rotation;
    }

    /**
     * @return true if flipped horizontally, null if the file does not say
     */
    @JsonProperty("flipHorizontally")
    public Boolean getFlipHorizontally() {
        return flipHorizontally;
    }

    /**
     * @return true if flipped vertically, null if the file does not say
     */
    @JsonProperty("flipVertically")
    public Boolean getFlipVertically() {
        return flipVertically;
    }

    /**
     * The text alignment.
     */
    public enum Alignment {
        /**
         * The first argument is the exact JSON spelling and the second the Paint alignment used to
         * draw. fromValue matches case-sensitively, so "Left" fails.
         */
        LEFT("left", Paint.Align.LEFT),

        CENTER("center", Paint.Align.CENTER),

        RIGHT("right", Paint.Align.RIGHT);
        private final String value;
        private final Paint.Align align;
        /**
         * Maps the JSON string to its constant; filled once when the enum class loads.
         */
        private final static Map<String, Alignment> CONSTANTS = new HashMap<String, Alignment>();

        static {
            for (Alignment c : values()) {
                // The map is keyed by the JSON spelling; if two constants shared a spelling, the
                // later one would win the lookup.
                CONSTANTS.put(c.value, c);
            }
        }

        private Alignment(String value, Paint.Align align) {
            this.value = value;
            this.align = align;
        }

        /**
         * @return the matching paint alignment
         */
        public Paint.Align getValue() {
            // Despite its name, this returns the Paint alignment, not the JSON string; the JSON
            // string comes from toString.
            return align;
        }

        /**
         * The lowercase value is what appears in JSON.
         */
        @Override
        @JsonValue
        public String toString() {
            return this.value;
        }

        /**
         * Jackson calls this with the JSON string. It must stay the exact inverse of toString, or
         * files written by this class could not be read back.
         */
        @JsonCreator
        public static Alignment fromValue(String value) {
            Alignment constant = CONSTANTS.get(value);
            if (constant == null) {
                // Unknown alignments fail deserialization instead of mapping to null.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }
    }
}
