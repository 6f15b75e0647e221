package ly.img.android.serializer._3._0._0;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The options of the focus operation, one focus kind: {"type": "&lt;kind&gt;", "options": {...}}.
 * The "type" key selects the focus class that reads the whole object.
 */
@JsonDeserialize(using = PESDKFileFocusOptions.Deserializer.class)
public class PESDKFileFocusOptions {

    private final Type oneOf;
    private final Object value;

    private PESDKFileFocusOptions(Type oneOf, Object value) {
        this.oneOf = oneOf;
        this.value = value;
    }

    /**
     * @return the focus kind, its {@link Type#clazz} is the class of {@link #getValue()}
     */
    public Type oneOf() {
        return oneOf;
    }

    /**
     * @return the focus, an instance of {@code oneOf().clazz}
     */
    public Object getValue() {
        return value;
    }

    /**
     * The focus kinds, by their "type" value.
     */
    public enum Type {
        MIRRORED("mirrored", PESDKFileMirroredFocus.class),

        RADIAL("radial", PESDKFileRadialFocus.class),

        LINEAR("linear", PESDKFileLinearFocus.class),

        GAUSSIAN("gaussian", PESDKFileGaussianFocus.class);

        private final String value;
        public final Class<?> clazz;
        /**
         * Filled in the static block, which runs after all constants exist; an enum constructor
         * cannot reach this static map.
         */
        private final static Map<String, Type> CONSTANTS = new HashMap<String, Type>();

        static {
            for (Type c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Type(String value, Class<?> clazz) {
            this.value = value;
            this.clazz = clazz;
        }

        @Override
        public String toString() {
            // Gives the value used in the file, not the constant's name.
            return this.value;
        }

        public static Type fromValue(String value) {
            Type constant = CONSTANTS.get(value);
            if (constant == null) {
                // An unknown focus type fails deserialization of the whole file.
                throw new IllegalArgumentException("Unknown focus type: " + value);
            } else {
                return constant;
            }
        }
    }

    /**
     * Reads the "type" key first, then the whole object as the class of that type.
     */
    public static class Deserializer extends StdDeserializer<PESDKFileFocusOptions> {

        public Deserializer() {
            super(PESDKFileFocusOptions.class);
        }

        @Override
        public PESDKFileFocusOptions deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Read as a tree so that the same object can be read twice: once for "type", then as a
            // whole.
            JsonNode node = context.readTree(parser);
            // A missing or unknown "type" ends in the exception of fromValue.
            Type type = Type.fromValue(node.path("type").asText());
            // The kind class reads the whole node, the "type" key included.
            return new PESDKFileFocusOptions(type, context.readTreeAsValue(node, type.clazz));
        }
    }
}
