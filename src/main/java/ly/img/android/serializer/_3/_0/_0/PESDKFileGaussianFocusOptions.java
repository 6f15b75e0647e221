package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The whole image is blurred.
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "blurRadius"
})
public class PESDKFileGaussianFocusOptions {

    /**
     * The blur radius.
     */
    @JsonProperty("blurRadius")
    private Float blurRadius;

    /**
     * @return the blur radius
     */
    @JsonProperty("blurRadius")
    public float getBlurRadius() {
        // An absent value reads as 0.
        return blurRadius == null ? 0 : blurRadius;
    }
}
