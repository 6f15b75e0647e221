package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "brightness",
    "saturation",
    "contrast",
    "exposure",
    "shadows",
    "highlights",
    "clarity",
    "gamma",
})
public class PESDKFileAdjustmentsOptions {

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
     * Value range is from -1 to 1.
     */
    @JsonProperty("exposure")
    @JsonPropertyDescription("")
    private Double exposure;
    /**
     * The shadows value must be from at -1 to 1, with a default of 0
     */
    @JsonProperty("shadows")
    @JsonPropertyDescription("")
    private Double shadows;
    /**
     * The highlights value must be from at -1 to 1, with a default of 0.
     */
    @JsonProperty("highlights")
    @JsonPropertyDescription("")
    private Double highlights;
    /**
     * The standard value range goes from -1 to 1.<br/>
     */
    @JsonProperty("clarity")
    @JsonPropertyDescription("")
    private Double clarity;
    /**
     * The standard value range goes from -1 to 1.
     */
    @JsonProperty("gamma")
    @JsonPropertyDescription("")
    private Double gamma;
    /**
     * Value range from -1 to 1.
     */
    @JsonProperty("whites")
    @JsonPropertyDescription("")
    private Double whites;
    /**
     * Value range from -1 to 1.
     */
    @JsonProperty("blacks")
    @JsonPropertyDescription("")
    private Double blacks;
    /**
     * Value range is from -1 to 1.<br/>
     * The value -1 is blue, 0 is neutral and 1 is orange.<br/>
     * This values do not relate to a real temperature unit.
     */
    @JsonProperty("temperature")
    @JsonPropertyDescription("")
    private Double temperature;

    /**
     * Brightness value
     *
     * @return value from -1 to 1
     */
    @JsonProperty("brightness")
    public Float getBrightness() {
        // An absent value reads as 0 instead of null, so callers never see the missing state.
        return brightness == null ? 0 : brightness.floatValue();
    }

    /**
     * The brightness value must be from at -1 to 1, with a default of 0.
     *
     * @param brightness a brightness value between -1 and 1
     * @return The options object, for further adjustment
     */
    @JsonProperty("brightness")
    public PESDKFileAdjustmentsOptions setBrightness(double brightness) {
        // No range check is done; setters store any value.
        this.brightness = brightness;
        return this;
    }

    /**
     * Saturation value
     *
     * @return value from -1 to 1
     */
    @JsonProperty("saturation")
    public Float getSaturation() {
        return saturation == null ? 0 : saturation.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.
     * <b>-1</b> for black&white, <b>1</b> for high saturation image
     *
     * @param saturation value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("saturation")
    public PESDKFileAdjustmentsOptions setSaturation(double saturation) {
        this.saturation = saturation;
        return this;
    }

    /**
     * Contrast value
     *
     * @return contrast value from -1 to 1
     */
    @JsonProperty("contrast")
    public Float getContrast() {
        return contrast == null ? 0 : contrast.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.
     * <b>-1</b> for flat, <b>1</b> for high gloss
     *
     * @param contrast value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("contrast")
    public PESDKFileAdjustmentsOptions setContrast(double contrast) {
        this.contrast = contrast;
        return this;
    }

    /**
     * Exposure value
     *
     * @return exposure value from -1 to 1
     */
    @JsonProperty("exposure")
    public Float getExposure() {
        // Absent exposure reads as 0.
        return exposure == null ? 0 : exposure.floatValue();
    }

    /**
     * Value range is from -1 to 1.
     *
     * @param exposure value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("exposure")
    public PESDKFileAdjustmentsOptions setExposure(double exposure) {
        this.exposure = exposure;
        return this;
    }

    /**
     * Shadows value
     *
     * @return shadows value from -1 to 1
     */
    @JsonProperty("shadows")
    public Float getShadows() {
        // Absent shadows read as 0.
        return shadows == null ? 0 : shadows.floatValue();
    }

    /**
     * The shadows value must be from at -1 to 1, with a default of 0
     *
     * @param shadows value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("shadows")
    public PESDKFileAdjustmentsOptions setShadows(double shadows) {
        this.shadows = shadows;
        return this;
    }

    /**
     * Highlights value
     *
     * @return highlights value from -1 to 1
     */
    @JsonProperty("highlights")
    public Float getHighlights() {
        // Absent highlights read as 0.
        return highlights == null ? 0 : highlights.floatValue();
    }

    /**
     * The highlights value must be from at -1 to 1, with a default of 0.
     *
     * @param highlights value from -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("highlights")
    public PESDKFileAdjustmentsOptions setHighlights(double highlights) {
        this.highlights = highlights;
        return this;
    }

    /**
     * Clarity value
     *
     * @return clarity value from -1 to 1
     */
    @JsonProperty("clarity")
    public Float getClarity() {
        // Absent clarity reads as 0.
        return clarity == null ? 0 : clarity.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.<br/>
     * <b>-1</b> reduces the image to a low quality,
     * <b>1</b> for a high definition sharp image.
     *
     * @param clarity value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("clarity")
    public PESDKFileAdjustmentsOptions setClarity(double clarity) {
        this.clarity = clarity;
        return this;
    }

    /**
     * Gamma value
     *
     * @return gamma value from -1 to 1
     */
    @JsonProperty("gamma")
    public Float getGamma() {
        // Absent gamma reads as 0, not 1.
        return gamma == null ? 0 : gamma.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.<br/>
     *
     * @param gamma value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("gamma")
    public PESDKFileAdjustmentsOptions setGamma(double gamma) {
        this.gamma = gamma;
        return this;
    }

    /**
     * Whites value
     *
     * @return whites value from -1 to 1
     */
    @JsonProperty("whites")
    public Float getWhites() {
        // Absent whites read as 0.
        return whites == null ? 0 : whites.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.
     *
     * @param whites value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("whites")
    public PESDKFileAdjustmentsOptions setWhites(double whites) {
        this.whites = whites;
        return this;
    }

    /**
     * Blacks value
     *
     * @return blacks value from -1 to 1
     */
    @JsonProperty("blacks")
    public Float getBlacks() {
        // Absent blacks read as 0.
        return blacks == null ? 0 : blacks.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.
     *
     * @param blacks value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("blacks")
    public PESDKFileAdjustmentsOptions setBlacks(double blacks) {
        this.blacks = blacks;
        return this;
    }

    /**
     * Value range is from -1 to 1.
     *
     * @return temperature value from -1 to 1
     */
    @JsonProperty("temperature")
    public Float getTemperature() {
        // Absent temperature reads as 0, the neutral point between blue and orange.
        return temperature == null ? 0 : temperature.floatValue();
    }

    /**
     * The standard value range goes from -1 to 1.
     *
     * @param temperature value -1 to 1
     * @return the options object, for further adjustment
     */
    @JsonProperty("temperature")
    public PESDKFileAdjustmentsOptions setTemperature(double temperature) {
        // Stored as given, without clamping to -1 to 1.
        this.temperature = temperature;
        return this;
    }
}
