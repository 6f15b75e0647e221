package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "identifier",
    "intensity",
    "blendMode"
})
public class PESDKFileOverlaySpriteOptions {

    /**
     * The id of the overlay asset.
     */
    @JsonProperty(value = "identifier", required = true)
    private String identifier;
    /**
     * The overlay intensity, from 0 to 1.
     */
    @JsonProperty("intensity")
    private Float intensity;
    /**
     * The blend mode<br/>
     * see {@link ly.img.android.serializer._3._0._0.PESDKFileOverlaySpriteOptions.BlendMode}
     */
    @JsonProperty(value = "blendMode", required = true)
    private BlendMode blendMode;

    /**
     * @return the id of the overlay asset
     */
    @JsonProperty("identifier")
    public String getIdentifier() {
        // The id is handed over as read. Nothing here checks that it names an existing asset.
        return identifier;
    }

    /**
     * @return the overlay intensity, or null if the file does not say
     */
    @JsonProperty("intensity")
    public Float getIntensity() {
        // Kept boxed so a missing intensity stays null. Unlike the focus getters, no 0 default is
        // applied.
        return intensity;
    }

    /**
     * @return the blend mode, its string form is the id of the blend mode asset
     */
    @JsonProperty("blendMode")
    public BlendMode getBlendMode() {
        // Returns the enum itself. Call toString() for the JSON and asset-id form, e.g.
        // "softLight" for SOFT_LIGHT.
        return blendMode;
    }

    /**
     * The blend mode of the overlay.
     */
    public enum BlendMode {
        /**
         * The string in parentheses is the JSON form. Renaming a constant leaves files unchanged,
         * but changing a string stops older files from reading.
         */
        NORMAL("normal"),

        MULTIPLY("multiply"),

        OVERLAY("overlay"),

        SCREEN("screen"),

        LIGHTEN("lighten"),

        /**
         * JSON strings are camelCase and differ from the constant names. Match on the string, not
         * on name().
         */
        SOFT_LIGHT("softLight"),

        HARD_LIGHT("hardLight"),

        DARKEN("darken"),

        COLOR_BURN("colorBurn");
        private final String value;
        /**
         * Maps the JSON string to its constant; filled once when the enum class loads.
         */
        private final static Map<String, BlendMode> CONSTANTS = new HashMap<String, BlendMode>();

        static {
            // Runs after all constants exist. A repeated string would let the later constant
            // replace the earlier one.
            for (BlendMode c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private BlendMode(String value) {
            this.value = value;
        }

        /**
         * The value is what appears in JSON.
         */
        @Override
        @JsonValue
        public String toString() {
            return this.value;
        }

        /**
         * Jackson reads blend mode strings through this method. The match is exact and
         * case-sensitive, so "Normal" is rejected.
         */
        @JsonCreator
        public static BlendMode fromValue(String value) {
            BlendMode constant = CONSTANTS.get(value);
            if (constant == null) {
                // Unknown blend modes fail deserialization instead of mapping to null.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }
    }
}
