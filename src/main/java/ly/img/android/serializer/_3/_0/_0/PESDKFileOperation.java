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
 * One entry of the operations array: {"type": "&lt;kind&gt;", "options": {...}}.
 * The "type" key selects the operation class that reads the whole object.
 */
@JsonDeserialize(using = PESDKFileOperation.Deserializer.class)
public class PESDKFileOperation {

    private final Type oneOf;
    private final Object value;

    private PESDKFileOperation(Type oneOf, Object value) {
        this.oneOf = oneOf;
        this.value = value;
    }

    /**
     * @return the kind of this operation, its {@link Type#clazz} is the class of {@link #getValue()}
     */
    public Type oneOf() {
        return oneOf;
    }

    /**
     * @return the operation, an instance of {@code oneOf().clazz}
     */
    public Object getValue() {
        return value;
    }

    /**
     * The operation kinds, by their "type" value.
     */
    public enum Type {
        /**
         * The string is the JSON "type" value. Each must be unique, or the later constant replaces
         * the earlier one in CONSTANTS.
         */
        TRANSFORM("transform", PESDKFileTransformOperation.class),

        ORIENTATION("orientation", PESDKFileOrientationOperation.class),

        ADJUSTMENTS("adjustments", PESDKFileAdjustmentsOperation.class),

        FILTER("filter", PESDKFileFilterOperation.class),

        SPRITE("sprite", PESDKFileSpriteOperation.class),

        FOCUS("focus", PESDKFileFocusOperation.class);

        private final String value;
        public final Class<?> clazz;
        /**
         * Filled once in the static block after all constants exist, and only read after that.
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

        /**
         * Gives the JSON "type" string, not the constant name, e.g. "transform" rather than
         * TRANSFORM.
         */
        @Override
        public String toString() {
            return this.value;
        }

        /**
         * The lookup is case-sensitive, so "Filter" fails while "filter" matches.
         */
        public static Type fromValue(String value) {
            Type constant = CONSTANTS.get(value);
            if (constant == null) {
                // An unknown operation type fails deserialization of the whole file.
                throw new IllegalArgumentException("Unknown operation type: " + value);
            } else {
                return constant;
            }
        }
    }

    /**
     * Reads the "type" key first, then the whole object as the class of that type.
     */
    public static class Deserializer extends StdDeserializer<PESDKFileOperation> {

        public Deserializer() {
            super(PESDKFileOperation.class);
        }

        @Override
        public PESDKFileOperation deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // The whole object is read into a tree first, so "type" can be found wherever it sits
            // among the keys before the target class is picked.
            JsonNode node = context.readTree(parser);
            // A missing or non-text "type" gives a string that matches no constant, so fromValue
            // throws.
            Type type = Type.fromValue(node.path("type").asText());
            // The full node, "type" included, is bound to the chosen class. Those classes ignore
            // unknown keys, so "type" does not fail the read.
            return new PESDKFileOperation(type, context.readTreeAsValue(node, type.clazz));
        }
    }
}
