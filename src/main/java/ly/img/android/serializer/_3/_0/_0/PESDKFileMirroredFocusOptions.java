package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The sharp band is centred between start and end and runs across the line from start to end.
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "start",
    "end",
    "size",
    "gradientSize",
    "blurRadius"
})
public class PESDKFileMirroredFocusOptions {

    /**
     * The start point, relative to the crop (0 to 1).
     */
    @JsonProperty(value = "start", required = true)
    private PESDKFileVector start;
    /**
     * The end point, relative to the crop (0 to 1).
     */
    @JsonProperty(value = "end", required = true)
    private PESDKFileVector end;
    /**
     * The width of the sharp band, relative to the crop.
     */
    @JsonProperty("size")
    private Float size;
    /**
     * The width of the fade from sharp to blurred, relative to the crop.
     */
    @JsonProperty("gradientSize")
    private Float gradientSize;
    /**
     * The blur radius.
     */
    @JsonProperty("blurRadius")
    private Float blurRadius;

    /**
     * @return the start point, relative to the crop
     */
    @JsonProperty("start")
    public PESDKFileVector getStart() {
        // Returned without a copy, so changes to the vector show in this options object.
        return start;
    }

    /**
     * @return the end point, relative to the crop
     */
    @JsonProperty("end")
    public PESDKFileVector getEnd() {
        // Returned without a copy. The band is centred between start and end, e.g. start (0.2,
        // 0.5) and end (0.8, 0.5) centre it at (0.5, 0.5).
        return end;
    }

    /**
     * @return the width of the sharp band, relative to the crop
     */
    @JsonProperty("size")
    public float getSize() {
        // An absent value reads as 0.
        return size == null ? 0 : size;
    }

    /**
     * @return the width of the fade from sharp to blurred, relative to the crop
     */
    @JsonProperty("gradientSize")
    public float getGradientSize() {
        // An absent value reads as 0, so a file without "gradientSize" reads the same as one
        // holding 0.
        return gradientSize == null ? 0 : gradientSize;
    }

    /**
     * @return the blur radius
     */
    @JsonProperty("blurRadius")
    public float getBlurRadius() {
        // An absent value reads as 0, so the getter cannot tell a missing blur radius from an
        // explicit 0.
        return blurRadius == null ? 0 : blurRadius;
    }
}
