package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Focus operation: {"type": "focus", "options": {"type": "&lt;kind&gt;", "options": {...}}}<br/>
 * The "type" key was read by the enclosing entry; unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "options"
})
public class PESDKFileFocusOperation {

    /**
     * The focus of one kind.
     */
    @JsonProperty("options")
    private PESDKFileFocusOptions options;

    /**
     * The focus of one kind.
     *
     * @return the options, or null if the file has none
     */
    @JsonProperty("options")
    public PESDKFileFocusOptions getOptions() {
        // Jackson sets the private field directly. An absent "options" key leaves it null, and
        // NON_NULL leaves a null out when writing.
        return options;
    }
}
