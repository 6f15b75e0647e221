package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "identifier",
    "text",
    "seed",
    "inverted",
    "color",
    "position",
    "width",
    "rotation",
    "padding",
    "flipHorizontally",
    "flipVertically"
})
public class PESDKFileTextDesignSpriteOptions {

    /**
     * The id of the text design asset.
     */
    @JsonProperty(value = "identifier", required = true)
    private String identifier;
    /**
     * The text.
     */
    @JsonProperty(value = "text", required = true)
    private String text;
    /**
     * The seed of the random layout.
     */
    @JsonProperty("seed")
    private Long seed;
    /**
     * Whether the design is drawn inverted.
     */
    @JsonProperty("inverted")
    private Boolean inverted;
    /**
     * The design colour.
     */
    @JsonProperty(value = "color", required = true)
    private PESDKFileRgbaColor color;
    /**
     * The centre of the design, relative to the crop (0 to 1).
     */
    @JsonProperty(value = "position", required = true)
    private PESDKFileVector position;
    /**
     * The width of the design, relative to the crop.
     */
    @JsonProperty("width")
    private Double width;
    /**
     * The rotation in radians.
     */
    @JsonProperty("rotation")
    private Double rotation;
    /**
     * The padding, relative to the smaller side of the image.
     */
    @JsonProperty("padding")
    private Double padding;
    /**
     * Whether the design is flipped horizontally.
     */
    @JsonProperty("flipHorizontally")
    private Boolean flipHorizontally;
    /**
     * Whether the design is flipped vertically.
     */
    @JsonProperty("flipVertically")
    private Boolean flipVertically;

    /**
     * @return the id of the text design asset
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @return the text
     */
    @JsonProperty("text")
    public String getText() {
        return text;
    }

    /**
     * @return the seed of the random layout, or null if the file has none
     */
    @JsonProperty("seed")
    public Long getSeed() {
        // The seed is boxed, so a missing seed (null) can be told apart from a stored seed of 0,
        // and it stays missing when written again.
        return seed;
    }

    /**
     * @return true if the design is drawn inverted
     */
    @JsonProperty("inverted")
    public boolean getInverted() {
        // An absent value reads as false.
        return inverted != null && inverted;
    }

    /**
     * @return the design colour
     */
    @JsonProperty("color")
    public PESDKFileRgbaColor getColor() {
        // The colour and position getters return the stored objects themselves, not copies.
        return color;
    }

    /**
     * @return the centre of the design, relative to the crop
     */
    @JsonProperty("position")
    public PESDKFileVector getPosition() {
        return position;
    }

    /**
     * @return the width of the design, relative to the crop
     */
    @JsonProperty("width")
    public double getWidth() {
        // An absent value reads as 0.
        return width == null ? 0 : width;
    }

    /**
     * @return the rotation in radians
     */
    @JsonProperty("rotation")
    public double getRotation() {
        // A missing rotation reads as 0, and writing through this primitive getter then emits 0.0
        // instead of leaving the key out. The same holds for width and for inverted, which is
        // written as false.
        return rotation == null ? 0 : rotation;
    }

    /**
     * @return the padding relative to the smaller image side, or null if the file does not say
     */
    @JsonProperty("padding")
    public Double getPadding() {
        // Padding stays null when absent, so, unlike width, it is left out again on writing and
        // the caller picks the fallback.
        return padding;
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
        // The flip flags are kept boxed for the same reason: null stays absent through a read and
        // a write.
        return flipVertically;
    }
}
