package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * One brush stroke: {"points": [{"x": .., "y": ..}, ...], "brush": {...}}.
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "points",
    "brush"
})
public class PESDKFilePath {

    /**
     * The points of the stroke, relative to the crop (0 to 1).
     */
    @JsonProperty("points")
    private List<PESDKFileVector> points = new ArrayList<>();
    /**
     * The brush the stroke is painted with.
     */
    @JsonProperty(value = "brush", required = true)
    private PESDKFileBrushFace brush;

    /**
     * @return the live list of the points, relative to the crop
     */
    @JsonProperty("points")
    public List<PESDKFileVector> getPoints() {
        // Starts as an empty list, so a file without "points" yields an empty list. Edits to the
        // returned list change this path.
        return points;
    }

    /**
     * @return the brush the stroke is painted with
     */
    @JsonProperty("brush")
    public PESDKFileBrushFace getBrush() {
        // Returned without a copy, so changes to the brush object show in this path.
        return brush;
    }
}
