/*
 * Turns JSON text into a tree of JsonObject, JsonArray, String, Boolean, number and NULL values,
 * and reads typed values back out of an object. A public constructor runs the nested Parser over
 * the whole text, then takes the parsed object's table as its own. Parser keeps a single cursor,
 * pos, which each parse method moves past what it consumed. parseValue picks a branch from the
 * first non-space character and recurses for nested values. The typed getters go through get,
 * which turns an absent key into JsonException, and then check the value's runtime type.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A JSON object. Values are String, Boolean, Integer, Long, Double, JsonObject, JsonArray or
 * NULL. The getters throw JsonException for a missing key or a value of another type, so a
 * loader's try block skips the rest of a document that lacks what it reads.
 */
public class JsonObject {
    /** The value of a JSON null. */
    static final Object NULL = new Object();

    /**
     * Hashtable rejects null values, so a JSON null is stored as the NULL marker. A repeated key
     * keeps its last value, because put replaces the earlier one.
     */
    private Hashtable values = new Hashtable();

    /**
     * Gives parseObject an empty object, which it fills through values directly.
     */
    JsonObject() {
    }

    /**
     * Parses text that holds one JSON object and nothing else but white space.
     */
    public JsonObject(String text) throws JsonException {
        Object value = new Parser(text).parseDocument();
        if (!(value instanceof JsonObject)) {
            throw new JsonException("Not a JSON object");
        }
        // Keeps the temporary object's table instead of copying entries; the temporary object is
        // then dropped.
        values = ((JsonObject) value).values;
    }

    public String getString(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        throw new JsonException("\"" + key + "\" is not a string");
    }

    public JsonObject getObject(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw new JsonException("\"" + key + "\" is not an object");
    }

    public JsonArray getArray(String key) throws JsonException {
        Object value = get(key);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        throw new JsonException("\"" + key + "\" is not an array");
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    /** The keys, in no particular order. */
    public Enumeration keys() {
        return values.keys();
    }

    public int size() {
        return values.size();
    }

    /**
     * Stored values are never null, since JSON null is the NULL object, so a null from the table
     * can only mean the key is absent.
     */
    private Object get(String key) throws JsonException {
        Object value = values.get(key);
        if (value == null) {
            throw new JsonException("No key \"" + key + "\"");
        }
        return value;
    }

    /**
     * Reads JSON text from the start: objects, arrays, strings with escapes (four-digit
     * unicode escapes included), numbers, true, false and null.
     */
    static final class Parser {
        private final String text;
        /**
         * Index of the next unread character. error reports it, so messages point just past the
         * last character consumed.
         */
        private int pos;

        Parser(String text) throws JsonException {
            if (text == null) {
                throw new JsonException("No JSON text");
            }
            this.text = text;
        }

        /** The one value of the text; only white space may follow it. */
        Object parseDocument() throws JsonException {
            Object value = parseValue();
            skipSpace();
            // Rejects trailing text: for "{} x", parseValue stops at 2, skipSpace moves to 3, and
            // it throws at character 3.
            if (pos < text.length()) {
                throw error("Text after the JSON value");
            }
            return value;
        }

        private Object parseValue() throws JsonException {
            skipSpace();
            if (pos >= text.length()) {
                throw error("Unexpected end of JSON text");
            }
            char ch = text.charAt(pos);
            if (ch == '{') {
                return parseObject();
            } else if (ch == '[') {
                return parseArray();
            } else if (ch == '"') {
                return parseString();
            } else if (ch == '-' || (ch >= '0' && ch <= '9')) {
                return parseNumber();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return NULL;
            }
            throw error("Unexpected character '" + ch + "'");
        }

        private JsonObject parseObject() throws JsonException {
            JsonObject object = new JsonObject();
            // Steps over the '{' that parseValue looked at but did not consume.
            pos++;
            skipSpace();
            // peek throws at the end of the text, so an unclosed "{" fails here and never indexes
            // past the string.
            if (peek() == '}') {
                pos++;
                return object;
            }
            while (true) {
                skipSpace();
                if (peek() != '"') {
                    throw error("Expected a key");
                }
                String key = parseString();
                skipSpace();
                expect(':');
                // parseValue skips its own leading white space before reading the value.
                object.values.put(key, parseValue());
                skipSpace();
                // Consumes the separator, so the next pass of the loop starts after the comma.
                char ch = next();
                if (ch == '}') {
                    return object;
                }
                if (ch != ',') {
                    throw error("Expected ',' or '}'");
                }
            }
        }

        private JsonArray parseArray() throws JsonException {
            Vector items = new Vector();
            pos++;
            skipSpace();
            if (peek() == ']') {
                pos++;
                return new JsonArray(items);
            }
            while (true) {
                // A trailing comma fails here: in "[1,]", parseValue meets ']' and throws
                // "Unexpected character".
                items.addElement(parseValue());
                skipSpace();
                char ch = next();
                if (ch == ']') {
                    return new JsonArray(items);
                }
                if (ch != ',') {
                    throw error("Expected ',' or ']'");
                }
            }
        }

        private String parseString() throws JsonException {
            StringBuffer result = new StringBuffer();
            // Skips the opening quote, which every caller has already checked.
            pos++;
            while (true) {
                // next throws at the end of the text, so an unterminated string becomes a
                // JsonException.
                char ch = next();
                if (ch == '"') {
                    return result.toString();
                }
                if (ch != '\\') {
                    result.append(ch);
                    continue;
                }
                ch = next();
                switch (ch) {
                    case '"':
                    case '\\':
                    case '/':
                        result.append(ch);
                        break;
                    case 'b':
                        result.append('\b');
                        break;
                    case 'f':
                        result.append('\f');
                        break;
                    case 'n':
                        result.append('\n');
                        break;
                    case 'r':
                        result.append('\r');
                        break;
                    case 't':
                        result.append('\t');
                        break;
                    case 'u':
                        if (pos + 4 > text.length()) {
                            throw error("Short \\u escape");
                        }
                        try {
                            result.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw error("Bad \\u escape");
                        }
                        pos += 4;
                        break;
                    default:
                        throw error("Bad escape \\" + ch);
                }
            }
        }

        private Object parseNumber() throws JsonException {
            int start = pos;
            boolean decimal = false;
            // Takes any run of digits, signs, dots and exponent letters, and leaves validity to
            // the number parsers. "1-2" is read whole, and Long.parseLong then rejects it.
            while (pos < text.length()) {
                char ch = text.charAt(pos);
                if (ch == '.' || ch == 'e' || ch == 'E') {
                    decimal = true;
                } else if (!(ch == '-' || ch == '+' || (ch >= '0' && ch <= '9'))) {
                    break;
                }
                pos++;
            }
            String number = text.substring(start, pos);
            try {
                if (decimal) {
                    return Double.valueOf(number);
                }
                // "42" becomes an Integer. "3000000000" is above Integer.MAX_VALUE (2147483647),
                // so it becomes a Long. A value beyond the long range throws and is reported as a
                // bad number.
                long value = Long.parseLong(number);
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return new Integer((int) value);
                }
                return new Long(value);
            } catch (NumberFormatException e) {
                throw error("Bad number " + number);
            }
        }

        private void skipSpace() {
            // Counts every character up to and including the space character as white space,
            // control characters included.
            while (pos < text.length() && text.charAt(pos) <= ' ') {
                pos++;
            }
        }

        /**
         * Gives every reader a JsonException at the end of the text, never a
         * StringIndexOutOfBoundsException.
         */
        private char peek() throws JsonException {
            if (pos >= text.length()) {
                throw error("Unexpected end of JSON text");
            }
            return text.charAt(pos);
        }

        private char next() throws JsonException {
            char ch = peek();
            pos++;
            return ch;
        }

        private void expect(char wanted) throws JsonException {
            if (next() != wanted) {
                throw error("Expected '" + wanted + "'");
            }
        }

        /**
         * Returns the exception instead of throwing it, so callers write "throw error(...)" and
         * the compiler sees that the branch ends.
         */
        private JsonException error(String message) {
            return new JsonException(message + " at character " + pos);
        }
    }
}
