/*
 * Checks JsonObject and JsonArray parsing and their typed getters. The first test covers nested
 * objects and arrays, string escapes, Integer versus Double numbers and literal values. The second
 * test checks that each malformed text, missing key or index, and wrongly typed read throws
 * JsonException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The JSON parser the loaders read every feed with.
 */
public class JsonParserTest {

    @Test
    public void parsesNestedValuesEscapesAndLiterals() throws JsonException {
        // The whitespace before and after the root object must be accepted.
        JsonObject root = new JsonObject(" {\"match\": {\"teams\": [\"IND\", \"AUS\"], \"toss\": {}},"
                + " \"text\": \"say \\\"hi\\\"\\n\\u0041\\/b\\\\\", \"balls\": [12, -3.5e1, true, false, null, []]} ");
        JsonObject match = root.getObject("match");
        assertEquals("AUS", match.getArray("teams").getString(1));
        assertEquals(0, match.getObject("toss").size());
        assertEquals(2, match.size());
        assertEquals("say \"hi\"\nA/b\\", root.getString("text"));
        JsonArray balls = root.getArray("balls");
        // The count includes the null and the empty array, so all six values are kept.
        assertEquals(6, balls.size());
        // A plain integer gives an Integer, while an exponent gives a Double: -3.5e1 becomes
        // -35.0.
        assertEquals(new Integer(12), balls.get(0));
        assertEquals(new Double(-35.0), balls.get(1));
        assertEquals(Boolean.TRUE, balls.get(2));
        assertEquals(Boolean.FALSE, balls.get(3));
        assertEquals("x", new JsonArray("[{\"a\": \"x\"}]").getObject(0).getString("a"));
    }

    @Test
    public void missingKeysWrongTypesAndBadTextThrow() {
        // The cases are a missing key "b", a number read as a string, an unclosed object and
        // trailing text. The throw may come from either the constructor or getString, and both are
        // caught.
        String[] bad = {"{\"a\": \"1\"} ", "{\"a\": 1}", "{\"a\": \"1\"", "{} x"};
        for (int i = 0; i < bad.length; i++) {
            try {
                JsonObject object = new JsonObject(bad[i]);
                object.getString(i == 0 ? "b" : "a");
                fail("no JsonException for " + bad[i]);
            } catch (JsonException expected) {
                // the loaders skip the rest of a document here
            }
        }
        try {
            // A string element read as an object must throw, not be converted.
            new JsonArray("[\"1\"]").getObject(0);
            fail("no JsonException for a string read as an object");
        } catch (JsonException expected) {
        }
        try {
            new JsonArray("[]").getString(0);
            fail("no JsonException for a missing index");
        } catch (JsonException expected) {
        }
    }
}
