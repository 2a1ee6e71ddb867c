/*
 * Converts values to and from UTF-8 JSON bytes. Encoding walks a value recursively into a
 * StringBuilder. Strings, null, booleans, numbers, lists and maps map directly, and a byte array
 * becomes the one-entry object {"$bytes": base64}. Decoding parses the text with org.json's
 * JSONTokener and accepts only a single complete value. It then unwraps JSONArray and JSONObject
 * into ArrayList and HashMap and restores "$bytes" objects to byte arrays. JsonMethodCodec reuses
 * the static encodeJson and decodeJson.
 */
package ea;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.*;

public class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec instance = new JsonMessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        // A null message encodes to a null buffer, not to the JSON text null; decodeMessage maps a
        // null buffer back to null.
        return message == null ? null : encodeJson(message);
    }

    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : decodeJson(message, "Message corrupted");
    }

    public static ByteBuffer encodeJson(Object value) {
        return ByteBuffer.wrap(appendJson(new StringBuilder(), value).toString().getBytes(StandardCharsets.UTF_8));
    }

    static StringBuilder appendJson(StringBuilder out, Object value) {
        // The separator is empty before the first list item or map entry and a comma after it, so
        // [1, 2] becomes [1,2] with no trailing comma.
        String separator = "";
        if (value instanceof String) out.append(JSONObject.quote((String) value));
        else if (value == null || value instanceof Boolean || value instanceof Number) out.append(value);
        else if (value instanceof byte[]) appendJson(out, Collections.singletonMap("$bytes", Base64.getEncoder().encodeToString((byte[]) value)));
        else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                appendJson(out.append(separator), item);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 1 is written as "1" and
                // decodes back as the String "1".
                appendJson(out.append(separator).append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':'), entry.getValue());
                separator = ",";
            }
            out.append('}');
        } else throw new IllegalArgumentException("Unsupported value: " + value);
        return out;
    }

    public static Object decodeJson(ByteBuffer buffer, String error) {
        try {
            // Decoding a duplicate leaves the caller's buffer position and limit untouched.
            JSONTokener tokener = new JSONTokener(StandardCharsets.UTF_8.decode(buffer.duplicate()).toString());
            Object value = tokener.nextValue();
            // Any text left after the first value, as in 1 2, falls through to the error below, as
            // does any parse exception caught here.
            if (!tokener.more()) return unwrapJson(value);
        } catch (Exception e) {
        }
        // Every decoding failure reports the caller's error text, not the parser's own message.
        throw new IllegalArgumentException(error);
    }

    static Object unwrapJson(Object value) {
        if (value instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            // Each array element is unwrapped recursively, so nested arrays and objects become
            // nested lists and maps.
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(unwrapJson(((JSONArray) value).opt(i)));
            return list;
        }
        // JSONObject.NULL becomes null; strings, numbers and booleans pass through as parsed.
        if (!(value instanceof JSONObject)) return value == JSONObject.NULL ? null : value;
        JSONObject object = (JSONObject) value;
        // Any object whose only key is "$bytes" with a string value decodes to bytes, so such a
        // map cannot come back as a map.
        if (object.length() == 1 && object.opt("$bytes") instanceof String) return Base64.getDecoder().decode(object.optString("$bytes"));
        HashMap<Object, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, unwrapJson(object.opt(key)));
        }
        return map;
    }
}
