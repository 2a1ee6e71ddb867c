package ea;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.*;

public class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec a = new JsonMessageCodec();

    public ByteBuffer a(Object message) {
        return message == null ? null : w(message);
    }

    public Object b(ByteBuffer message) {
        return message == null ? null : r(message, "Message corrupted");
    }

    public static ByteBuffer w(Object v) {
        return ByteBuffer.wrap(j(new StringBuilder(), v).toString().getBytes(StandardCharsets.UTF_8));
    }

    static StringBuilder j(StringBuilder s, Object v) {
        String c = "";
        if (v instanceof String) s.append(JSONObject.quote((String) v));
        else if (v == null || v instanceof Boolean || v instanceof Number) s.append(v);
        else if (v instanceof byte[]) j(s, Collections.singletonMap("$bytes", Base64.getEncoder().encodeToString((byte[]) v)));
        else if (v instanceof List) {
            s.append('[');
            for (Object x : (List<?>) v) {
                j(s.append(c), x);
                c = ",";
            }
            s.append(']');
        } else if (v instanceof Map) {
            s.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                j(s.append(c).append(JSONObject.quote(String.valueOf(e.getKey()))).append(':'), e.getValue());
                c = ",";
            }
            s.append('}');
        } else throw new IllegalArgumentException("Unsupported value: " + v);
        return s;
    }

    public static Object r(ByteBuffer b, String error) {
        try {
            JSONTokener t = new JSONTokener(StandardCharsets.UTF_8.decode(b.duplicate()).toString());
            Object v = t.nextValue();
            if (!t.more()) return v(v);
        } catch (Exception e) {
        }
        throw new IllegalArgumentException(error);
    }

    static Object v(Object o) {
        if (o instanceof JSONArray) {
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) o).length(); i++) l.add(v(((JSONArray) o).opt(i)));
            return l;
        }
        if (!(o instanceof JSONObject)) return o == JSONObject.NULL ? null : o;
        JSONObject j = (JSONObject) o;
        if (j.length() == 1 && j.opt("$bytes") instanceof String) return Base64.getDecoder().decode(j.optString("$bytes"));
        HashMap<Object, Object> m = new HashMap<>();
        for (Iterator<String> k = j.keys(); k.hasNext(); ) {
            String n = k.next();
            m.put(n, v(j.opt(n)));
        }
        return m;
    }
}
