package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys are ignored while reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "platform",
    "version",
    "createdAt"
})
public class PESDKFileMeta {

    /**
     * PESDK Platform name<br/>
     * see {@link ly.img.android.serializer._3._0._0.PESDKFileMeta.Platform}
     */
    @JsonProperty(value = "platform", required = true)
    private Platform platform;
    /**
     * PESDK version
     */
    @JsonProperty(value = "version", required = true)
    private String version;
    /**
     * The creation date of the JSON with PESDK in the format iso8601 / RFC3339.
     */
    @JsonProperty(value = "createdAt", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private String createdAt;

    /**
     * PESDK Platform name<br/>
     * see {@link ly.img.android.serializer._3._0._0.PESDKFileMeta.Platform}
     *
     * @return return the platform which has write this file
     */
    @JsonProperty("platform")
    public Platform getPlatform() {
        return platform;
    }

    /**
     * PESDK Platform name<br/>
     * see {@link ly.img.android.serializer._3._0._0.PESDKFileMeta.Platform}
     *
     * @param platform PESDK Platform type
     * @return The options object, for further adjustment
     */
    @JsonProperty("platform")
    public PESDKFileMeta setPlatform(Platform platform) {
        this.platform = platform;
        return this;
    }

    /**
     * PESDK version<br/>
     *
     * @return return version information how create this PESDK file
     */
    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    /**
     * PESDK version<br/>
     *
     * @param version version information how create this PESDK file
     * @return The options object, for further adjustment
     */
    @JsonProperty("version")
    public PESDKFileMeta setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * The creation date of the JSON with PESDK in the format iso8601 / RFC3339.
     *
     * @return creation date of the JSON in the format iso8601 / RFC3339.
     */
    @JsonProperty("createdAt")
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * The creation date of the JSON with PESDK in the format iso8601 / RFC3339.
     *
     * @return creation date as Date object
     */
    @JsonIgnore
    public Date getCreatedAtDate() {
        Date date = new Date();
        try {
            // A trailing Z is replaced with +00:00 so the offset pattern can parse it; any Z
            // elsewhere in the string is replaced too.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").parse(createdAt.replace("Z", "+00:00"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The creation date of the JSON with PESDK in the format iso8601 / RFC3339.
     *
     * @param date set creation date
     * @return The options object, for further adjustment
     */
    @JsonProperty("createdAt")
    public PESDKFileMeta setCreatedAt(Date date) {
        // Written with a numeric offset such as +02:00, never as Z.
        this.createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(date);
        return this;
    }

    /**
     * The platform that wrote the file.
     */
    public enum Platform {
        HTML_5("html5"),

        IOS("ios"),

        ANDROID("android");
        private final String value;
        /**
         * Maps the JSON string to its constant; filled once when the enum class loads.
         */
        private final static Map<String, Platform> CONSTANTS = new HashMap<String, Platform>();

        static {
            for (Platform c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Platform(String value) {
            this.value = value;
        }

        /**
         * The lowercase value is what appears in JSON.
         */
        @Override
        @JsonValue
        public String toString() {
            return this.value;
        }

        @JsonCreator
        public static Platform fromValue(String value) {
            Platform constant = CONSTANTS.get(value);
            if (constant == null) {
                // Unknown platform strings fail deserialization instead of mapping to null.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }
    }
}
