package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Text design sprite: {"type": "textDesign", "options": {...}}<br/>
 * The "type" key was read by the enclosing entry; unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "options"
})
public class PESDKFileTextDesignSprite {

    /**
     * The text design, its text and placement.
     */
    @JsonProperty("options")
    private PESDKFileTextDesignSpriteOptions options;

    /**
     * The text design, its text and placement.
     *
     * @return the options, or null if the file has none
     */
    @JsonProperty("options")
    public PESDKFileTextDesignSpriteOptions getOptions() {
        // This is null when "options" is missing or null, since nothing here rejects that, so
        // callers check before reading the design.
        return options;
    }
}
