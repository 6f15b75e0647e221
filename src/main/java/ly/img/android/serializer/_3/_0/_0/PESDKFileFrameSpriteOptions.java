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
    "size",
    "alpha"
})
public class PESDKFileFrameSpriteOptions {

    /**
     * The id of the frame asset.
     */
    @JsonProperty(value = "identifier", required = true)
    private String identifier;
    /**
     * The frame scale.
     */
    @JsonProperty("size")
    private Float size;
    /**
     * The frame opacity, from 0 to 1.
     */
    @JsonProperty("alpha")
    private Float alpha;

    /**
     * @return the id of the frame asset
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        return identifier;
    }

    /**
     * @return the frame scale, or null if the file does not say
     */
    @JsonProperty("size")
    public Float getSize() {
        // Kept boxed so a missing "size" stays null instead of reading as 0. The caller chooses
        // the default.
        return size;
    }

    /**
     * @return the frame opacity, or null if the file does not say
     */
    @JsonProperty("alpha")
    public Float getAlpha() {
        // Boxed like size. The 0 to 1 range is not checked here, so any float the file holds comes
        // through.
        return alpha;
    }
}
