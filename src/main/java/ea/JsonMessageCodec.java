package ea;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.*;

public class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec instance = new JsonMessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        return message == null ? null : encodeJson(message);
    }

    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : decodeJson(message, "Message corrupted");
    }

    public static ByteBuffer encodeJson(Object v) {
        return ByteBuffer.wrap(appendJson(new StringBuilder(), v).toString().getBytes(StandardCharsets.UTF_8));
    }

    static StringBuilder appendJson(StringBuilder s, Object v) {
        String c = "";
        if (v instanceof String) s.append(JSONObject.quote((String) v));
        else if (v == null || v instanceof Boolean || v instanceof Number) s.append(v);
        else if (v instanceof byte[]) appendJson(s, Collections.singletonMap("$bytes", Base64.getEncoder().encodeToString((byte[]) v)));
        else if (v instanceof List) {
            s.append('[');
            for (Object x : (List<?>) v) {
                appendJson(s.append(c), x);
                c = ",";
            }
            s.append(']');
        } else if (v instanceof Map) {
            s.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                appendJson(s.append(c).append(JSONObject.quote(String.valueOf(e.getKey()))).append(':'), e.getValue());
                c = ",";
            }
            s.append('}');
        } else throw new IllegalArgumentException("Unsupported value: " + v);
        return s;
    }

    public static Object decodeJson(ByteBuffer b, String error) {
        try {
            JSONTokener t = new JSONTokener(StandardCharsets.UTF_8.decode(b.duplicate()).toString());
            Object v = t.nextValue();
            if (!t.more()) return unwrapJson(v);
        } catch (Exception e) {
        }
        throw new IllegalArgumentException(error);
    }

    static Object unwrapJson(Object o) {
        if (o instanceof JSONArray) {
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) o).length(); i++) l.add(unwrapJson(((JSONArray) o).opt(i)));
            return l;
        }
        if (!(o instanceof JSONObject)) return o == JSONObject.NULL ? null : o;
        JSONObject j = (JSONObject) o;
        if (j.length() == 1 && j.opt("$bytes") instanceof String) return Base64.getDecoder().decode(j.optString("$bytes"));
        HashMap<Object, Object> m = new HashMap<>();
        for (Iterator<String> k = j.keys(); k.hasNext(); ) {
            String n = k.next();
            m.put(n, unwrapJson(j.opt(n)));
        }
        return m;
    }
}
