package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * A colour: {"rgba": [r, g, b, a]}, each channel from 0 to 1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "rgba"
})
public class PESDKFileRgbaColor {

    /**
     * The RGBA channels, from 0 to 1.
     */
    @JsonProperty(value = "rgba", required = true)
    private PESDKFileColor rgba;

    /**
     * @return the RGBA channels, {@link PESDKFileColor#getValue()} gives the ARGB colour int
     */
    @JsonProperty("rgba")
    public PESDKFileColor getRgba() {
        // Stays null until the "rgba" key has been read through setRgba.
        return rgba;
    }

    /**
     * PESDKFileColor ignores add(), which Jackson uses to fill a list, so the channels are read
     * as a plain list and handed to its list constructor.
     */
    @JsonProperty("rgba")
    private void setRgba(List<Double> rgba) {
        // Jackson binds the JSON array as doubles, e.g. [1, 0, 0, 1] for opaque red. A new
        // PESDKFileColor is built on every call.
        this.rgba = new PESDKFileColor(rgba);
    }
}
