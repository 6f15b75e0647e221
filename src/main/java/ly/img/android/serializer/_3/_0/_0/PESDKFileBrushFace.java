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
    "size",
    "hardness",
    "color"
})
public class PESDKFileBrushFace {

    /**
     * The brush size, relative to the crop.
     */
    @JsonProperty("size")
    private Double size;
    /**
     * The brush hardness, from 0 to 1.
     */
    @JsonProperty("hardness")
    private Double hardness;
    /**
     * The brush colour.
     */
    @JsonProperty(value = "color", required = true)
    private PESDKFileRgbaColor color;

    /**
     * @return the brush size, relative to the crop
     */
    @JsonProperty("size")
    public double getSize() {
        // An absent value reads as 0.
        return size == null ? 0 : size;
    }

    /**
     * @return the brush hardness, from 0 to 1
     */
    @JsonProperty("hardness")
    public double getHardness() {
        // The getter returns a primitive, so a null field must not be unboxed. Because the getter
        // is the written property, an absent size or hardness is written back as 0.
        return hardness == null ? 0 : hardness;
    }

    /**
     * @return the brush colour
     */
    @JsonProperty("color")
    public PESDKFileRgbaColor getColor() {
        return color;
    }
}
