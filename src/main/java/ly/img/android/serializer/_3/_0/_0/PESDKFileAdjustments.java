package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown JSON keys are ignored, so newer files still deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "brightness",
    "saturation",
    "contrast"
})
public class PESDKFileAdjustments {

    /**
     * The brightness value must be from at -1 to 1, with a default of 0.
     */
    @JsonProperty("brightness")
    @JsonPropertyDescription("")
    private Double brightness;
    /**
     * The standard value range goes from -1 to 1.
     */
    @JsonProperty("saturation")
    @JsonPropertyDescription("")
    private Double saturation;
    /**
     * The standard value range goes from -1 to 1.
     */
    @JsonProperty("contrast")
    @JsonPropertyDescription("")
    private Double contrast;

    /**
     * Brightness value
     *
     * @return value from -1 to 1
     */
    @JsonProperty("brightness")
    public double getBrightness() {
        // An absent value reads as 0, the neutral setting.
        return brightness == null ? 0 : brightness;
    }

    /**
     * The brightness value must be from at -1 to 1, with a default of 0.
     *
     * @param brightness a brightness value between -1 and 1
     * @return The options object, for further adjustment
     */
    @JsonProperty("brightness")
    public PESDKFileAdjustments setBrightness(double brightness) {
        // Range is not checked; values outside -1 to 1 are stored as given.
        this.brightness = brightness;
        return this;
    }

    /**
     * Saturation value
     *
     * @return value from -1 to 1
     */
    @JsonProperty("saturation")
    public double getSaturation() {
        // Absent saturation reads as 0.
        return saturation == null ? 0 : saturation;
    }

    /**
     * The standard value range goes from -1 to 1.
     * <b>-1</b> for black&white, <b>1</b> for high saturation image
     *
     * @param saturation value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("saturation")
    public PESDKFileAdjustments setSaturation(double saturation) {
        this.saturation = saturation;
        return this;
    }

    /**
     * Contrast value
     *
     * @return contrast value from -1 to 1
     */
    @JsonProperty("contrast")
    public double getContrast() {
        // Absent contrast reads as 0.
        return contrast == null ? 0 : contrast;
    }

    /**
     * The standard value range goes from -1 to 1.
     * <b>-1</b> for flat, <b>1</b> for high gloss
     *
     * @param contrast value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("contrast")
    public PESDKFileAdjustments setContrast(double contrast) {
        this.contrast = contrast;
        return this;
    }

}
