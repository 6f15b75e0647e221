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
    "position",
    "dimensions",
    "rotation",
    "flipHorizontally",
    "flipVertically",
    "alpha",
    "tintColor",
    "adjustments"
})
public class PESDKFileStickerSpriteOptions {

    /**
     * The id of the sticker asset.
     */
    @JsonProperty(value = "identifier", required = true)
    private String identifier;
    /**
     * The centre of the sticker, relative to the crop (0 to 1).
     */
    @JsonProperty(value = "position", required = true)
    private PESDKFileVector position;
    /**
     * The width (x) and height (y) of the sticker, relative to the crop.
     */
    @JsonProperty(value = "dimensions", required = true)
    private PESDKFileVector dimensions;
    /**
     * The rotation in radians.
     */
    @JsonProperty("rotation")
    private Double rotation;
    /**
     * Whether the sticker is flipped horizontally.
     */
    @JsonProperty("flipHorizontally")
    private Boolean flipHorizontally;
    /**
     * Whether the sticker is flipped vertically.
     */
    @JsonProperty("flipVertically")
    private Boolean flipVertically;
    /**
     * The sticker opacity, from 0 to 1.
     */
    @JsonProperty("alpha")
    private Float alpha;
    /**
     * The colour the sticker is tinted with.
     */
    @JsonProperty("tintColor")
    private PESDKFileRgbaColor tintColor;
    /**
     * The sticker's own brightness, saturation and contrast.
     */
    @JsonProperty("adjustments")
    private PESDKFileAdjustments adjustments;

    /**
     * @return the id of the sticker asset
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        // The file's "identifier" key is written from this getter, so whatever it returns is what
        // a saved file holds.
        return identifier;
    }

    /**
     * @return the centre of the sticker, relative to the crop
     */
    @JsonProperty("position")
    public PESDKFileVector getPosition() {
        // Position and dimensions are shares of the crop. For example, x 0.25 on a crop 800 px
        // wide puts the centre 200 px from its left edge.
        return position;
    }

    /**
     * @return the width (x) and height (y) of the sticker, relative to the crop
     */
    @JsonProperty("dimensions")
    public PESDKFileVector getDimensions() {
        return dimensions;
    }

    /**
     * @return the rotation in radians
     */
    @JsonProperty("rotation")
    public double getRotation() {
        // An absent value reads as 0.
        return rotation == null ? 0 : rotation;
    }

    /**
     * @return true if flipped horizontally, null if the file does not say
     */
    @JsonProperty("flipHorizontally")
    public Boolean getFlipHorizontally() {
        // The flags are kept boxed so that an absent flag stays absent: NON_NULL leaves a null out
        // when writing, so a file read without it is written back without it.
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
     * @return the sticker opacity, or null if the file does not say
     */
    @JsonProperty("alpha")
    public Float getAlpha() {
        // Alpha is boxed too, so null means the file gave none and the caller must choose the
        // opacity itself.
        return alpha;
    }

    /**
     * @return the tint colour, or null if the file has none
     */
    @JsonProperty("tintColor")
    public PESDKFileRgbaColor getTintColor() {
        return tintColor;
    }

    /**
     * @return the sticker adjustments, or null if the file has none
     */
    @JsonProperty("adjustments")
    public PESDKFileAdjustments getAdjustments() {
        // Unlike the flags, a missing rotation comes back from getRotation as 0. It is then
        // written out as 0.0, not left out.
        return adjustments;
    }
}
