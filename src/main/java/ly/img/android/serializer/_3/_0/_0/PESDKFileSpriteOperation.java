package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Sprite operation: {"type": "sprite", "options": {"sprites": [...]}}<br/>
 * The "type" key was read by the enclosing entry; unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "options"
})
public class PESDKFileSpriteOperation {

    /**
     * The sprites, in the order they are drawn.
     */
    @JsonProperty("options")
    private PESDKFileSpriteOptions options;

    /**
     * The sprites, in the order they are drawn.
     *
     * @return the options, or null if the file has none
     */
    @JsonProperty("options")
    public PESDKFileSpriteOptions getOptions() {
        // NON_NULL omits "options" on writing when this is null. The kind "sprite" is held by the
        // enclosing entry, not by this class.
        return options;
    }
}
