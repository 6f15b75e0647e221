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
    "rotation",
    "flipHorizontally",
    "flipVertically"
})
public class PESDKFileOrientationOptions {

    /**
     * The rotation in degrees, a multiple of 90.
     */
    @JsonProperty("rotation")
    private Integer rotation;
    /**
     * Whether the image is flipped horizontally.
     */
    @JsonProperty("flipHorizontally")
    private Boolean flipHorizontally;
    /**
     * Whether the image is flipped vertically.
     */
    @JsonProperty("flipVertically")
    private Boolean flipVertically;

    /**
     * @return the rotation in degrees, a multiple of 90
     */
    @JsonProperty("rotation")
    public int getRotation() {
        // An absent value reads as 0.
        return rotation == null ? 0 : rotation;
    }

    /**
     * @return true if the image is flipped horizontally
     */
    @JsonProperty("flipHorizontally")
    public boolean getFlipHorizontally() {
        // An absent value reads as false.
        return flipHorizontally != null && flipHorizontally;
    }

    /**
     * @return true if the image is flipped vertically
     */
    @JsonProperty("flipVertically")
    public boolean getFlipVertically() {
        // An absent value reads as false, like the horizontal flip. A missing key and an explicit
        // false are indistinguishable here.
        return flipVertically != null && flipVertically;
    }
}
