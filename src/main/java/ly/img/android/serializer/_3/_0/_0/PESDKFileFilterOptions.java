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
    "intensity"
})
public class PESDKFileFilterOptions {

    /**
     * The id of the filter asset.
     */
    @JsonProperty(value = "identifier", required = true)
    private String identifier;
    /**
     * The filter intensity, from 0 to 1.
     */
    @JsonProperty("intensity")
    private Float intensity;

    /**
     * @return the id of the filter asset
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        // This may be null when the key is absent, and a null identifier is left out when writing.
        // An absent intensity, by contrast, is written back as 0 through its primitive getter.
        return identifier;
    }

    /**
     * @return the filter intensity, from 0 to 1
     */
    @JsonProperty("intensity")
    public float getIntensity() {
        // An absent value reads as 0.
        return intensity == null ? 0 : intensity;
    }
}
