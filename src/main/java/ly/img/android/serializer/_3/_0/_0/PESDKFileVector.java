package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A two dimensional value: {"x": 0.5, "y": 0.5}. Positions are relative to the crop, 0 to 1 on
 * both axes; sticker dimensions use it for width and height.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "x",
    "y"
})
public class PESDKFileVector {

    /**
     * The x value.
     */
    @JsonProperty(value = "x", required = true)
    private Double x;
    /**
     * The y value.
     */
    @JsonProperty(value = "y", required = true)
    private Double y;

    /**
     * @return the x value
     */
    @JsonProperty("x")
    public Double getX() {
        // An absent value reads as 0.
        return x == null ? 0 : x;
    }

    /**
     * @return the y value
     */
    @JsonProperty("y")
    public Double getY() {
        // The return type is boxed but the value is never null: an absent y reads as 0.0 and is
        // written back as 0.0.
        return y == null ? 0 : y;
    }

    /**
     * @return a new array {x, y}, which the caller may map in place
     */
    @JsonIgnore
    public float[] getValue() {
        // Narrowing to float keeps about 7 significant digits. A fresh array per call means that
        // mapping it in place leaves this vector unchanged.
        return new float[]{getX().floatValue(), getY().floatValue()};
    }

    /**
     * @return the larger of x and y
     */
    @JsonIgnore
    public double getMax() {
        // Sticker dimensions {0.2, 0.3} give 0.3, the longer side as a share of the crop.
        return Math.max(getX(), getY());
    }
}
