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
    "sprites"
})
public class PESDKFileSpriteOptions {

    /**
     * The sprites, in the order they are drawn. A null entry stays null in the list.
     */
    @JsonProperty("sprites")
    private List<PESDKFileSprite> sprites = new ArrayList<>();

    /**
     * @return the live list of the sprites
     */
    @JsonProperty("sprites")
    public List<PESDKFileSprite> getSprites() {
        // Starts as an empty list, so a file without "sprites" yields an empty list. Edits to the
        // returned list change this object.
        return sprites;
    }
}
