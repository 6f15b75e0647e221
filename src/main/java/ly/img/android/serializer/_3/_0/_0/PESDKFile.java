package ly.img.android.serializer._3._0._0;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * PESDK File Format
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "version",
    "meta",
    "image",
    "operations"
})
public class PESDKFile {

    /**
     * The JSON serialization version. The version number must be consistent with the fields in the JSON. The version we are currently working on is: 3.0.0
     */
    @JsonProperty(value = "version", required = true)
    private String version;
    /**
     * Contains meta informations. This information is not required, but it is recommended to use.
     */
    @JsonProperty(value = "meta")
    private PESDKFileMeta meta;
    /**
     * Image information.
     */
    @JsonProperty(value = "image", required = true)
    private PESDKFileImage image;
    /**
     * An array of final operations that can be performed with PESDK.
     */
    @JsonProperty(value = "operations", required = true)
    private List<PESDKFileOperation> operations = new ArrayList<>();

    /**
     * The JSON serialization version. The version number must be consistent with the fields in the JSON. The version we are currently working on is: 3.0.0
     *
     * @return the serialization version
     */
    @JsonProperty("version")
    public String getVersion() {
        // Must match the fields present; this model targets 3.0.0.
        return version;
    }

    /**
     * The JSON serialization version. The version number must be consistent with the fields in the JSON. The version we are currently working on is: 3.0.0
     *
     * @param version the serialization version
     * @return The builder itself, for further parameter adjustment
     */
    @JsonProperty("version")
    public PESDKFile setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Contains meta informations. This information is not required, but it is recommended to use.
     *
     * @return meta information reader
     */
    @JsonProperty("meta")
    public PESDKFileMeta getMeta() {
        return meta;
    }

    /**
     * Contains meta informations. This information is not required, but it is recommended to use.
     *
     * @param meta pesdk meta informations
     * @return The builder itself, for further parameter adjustment
     */
    @JsonProperty("meta")
    public PESDKFile setMeta(PESDKFileMeta meta) {
        this.meta = meta;
        return this;
    }

    /**
     * Image information.
     *
     * @return reader of image operation
     */
    @JsonProperty("image")
    public PESDKFileImage getImage() {
        return image;
    }

    /**
     * Image information.
     *
     * @param image image operation
     * @return The builder itself, for further parameter adjustment
     */
    @JsonProperty("image")
    public PESDKFile setImage(PESDKFileImage image) {
        this.image = image;
        return this;
    }

    /**
     * An array of final operations that can be performed with PESDK.
     *
     * @return the list of the operations
     */
    @JsonProperty("operations")
    public List<PESDKFileOperation> getOperations() {
        // Returns the live list, so changes by the caller alter this file.
        return operations;
    }

    /**
     * An array of final operations that can be performed with PESDK.
     *
     * @param operations the list of operations
     * @return The builder itself, for further parameter adjustment
     */
    @JsonProperty("operations")
    public PESDKFile setOperations(List<PESDKFileOperation> operations) {
        // Replaces the list reference; passing null makes getOperation throw.
        this.operations = operations;
        return this;
    }

    /**
     * Get a specific operation from the PESDKFile by class type.
     *
     * @param <T>           the matching operation type, set by the {@code operationType}
     * @param operationType the operation type class to fetch from PESDK file
     * @return the item op the given class, or null
     */
    @SuppressWarnings("unused")
    @Nullable
    public <T> T getOperation(Class<T> operationType) {
        // Returns the first operation whose type equals the class exactly; subclasses do not
        // match.
        for (PESDKFileOperation operation : operations) {
            if (operation.oneOf().clazz == operationType) {
                // Unchecked cast, backed only by the class check above.
                return (T) operation.getValue();
            }
        }
        return null;
    }
}
