package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "paths"
})
public class PESDKFileBrushOptions {

    /**
     * The painted paths, in the order they were drawn.
     */
    @JsonProperty("paths")
    private List<PESDKFilePath> paths = new ArrayList<>();

    /**
     * @return the live list of the paths
     */
    @JsonProperty("paths")
    public List<PESDKFilePath> getPaths() {
        // The list starts empty, so a file without "paths" gives an empty list rather than null.
        // Changes to the returned list change this object.
        return paths;
    }
}
