package unnamed;

import java.util.Vector;

/**
 * A JSON array. Like JsonObject, the getters throw JsonException for an index out of range or a
 * value of another type.
 */
public class JsonArray {
    private Vector items;

    JsonArray(Vector items) {
        this.items = items;
    }

    /**
     * Parses text that holds one JSON array and nothing else but white space.
     */
    public JsonArray(String text) throws JsonException {
        Object value = new JsonObject.Parser(text).parseDocument();
        if (!(value instanceof JsonArray)) {
            throw new JsonException("Not a JSON array");
        }
        items = ((JsonArray) value).items;
    }

    /** The value at index: String, Boolean, a number, JsonObject, JsonArray or JsonObject.NULL. */
    public Object get(int index) throws JsonException {
        if (index < 0 || index >= items.size()) {
            throw new JsonException("No index " + index);
        }
        return items.elementAt(index);
    }

    public JsonObject getObject(int index) throws JsonException {
        Object value = get(index);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw new JsonException("[" + index + "] is not an object");
    }

    public String getString(int index) throws JsonException {
        Object value = get(index);
        if (value instanceof String) {
            return (String) value;
        }
        throw new JsonException("[" + index + "] is not a string");
    }

    public int size() {
        return items.size();
    }
}
