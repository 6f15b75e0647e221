package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Linear focus: {"type": "linear", "options": {...}}<br/>
 * The "type" key was read by the enclosing entry; unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "options"
})
public class PESDKFileLinearFocus {

    /**
     * The focus line from start to end.
     */
    @JsonProperty("options")
    private PESDKFileLinearFocusOptions options;

    /**
     * The focus line from start to end.
     *
     * @return the options, or null if the file has none
     */
    @JsonProperty("options")
    public PESDKFileLinearFocusOptions getOptions() {
        // NON_NULL omits "options" on writing when this is null. The kind "linear" is held by the
        // enclosing entry, not by this class.
        return options;
    }
}
