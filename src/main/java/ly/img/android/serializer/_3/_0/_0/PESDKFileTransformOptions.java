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
    "start",
    "end",
    "rotation"
})
public class PESDKFileTransformOptions {

    /**
     * The top left corner of the crop, relative to the image (0 to 1).
     */
    @JsonProperty(value = "start", required = true)
    private PESDKFileVector start;
    /**
     * The bottom right corner of the crop, relative to the image (0 to 1).
     */
    @JsonProperty(value = "end", required = true)
    private PESDKFileVector end;
    /**
     * The straighten rotation in radians.
     */
    @JsonProperty("rotation")
    private Double rotation;

    /**
     * @return the top left corner of the crop, relative to the image
     */
    @JsonProperty("start")
    public PESDKFileVector getStart() {
        // Crop size is end minus start on each axis. For example, start (0.1, 0.2) and end (0.9,
        // 0.7) keep 0.8 of the width and 0.5 of the height.
        return start;
    }

    /**
     * @return the bottom right corner of the crop, relative to the image
     */
    @JsonProperty("end")
    public PESDKFileVector getEnd() {
        // Nothing here orders start before end or clamps them to 0..1, so callers must not assume
        // it.
        return end;
    }

    /**
     * @return the straighten rotation in radians
     */
    @JsonProperty("rotation")
    public double getRotation() {
        // An absent value reads as 0.
        return rotation == null ? 0 : rotation;
    }
}
