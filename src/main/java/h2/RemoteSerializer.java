package h2;

import com.google.protobuf.TimestampMessage;
import com.google.protobuf.JsonMessage;
import com.google.protobuf.InvalidMessageException;
import g8.OverlayMessage;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSerializer {
    public final String a;

    public RemoteSerializer(String databaseName) {
        a = databaseName;
    }

    public String T(e7.DocumentKey key) {
        return a + "/documents/" + key.a;
    }

    public e7.DocumentKey k(String name) {
        return new e7.DocumentKey(e7.ResourcePath.t(name.substring(a.length() + 11)));
    }

    public static TimestampMessage X(e6.Timestamp ts) {
        return new TimestampMessage(ts.a, ts.b);
    }

    public static e6.Timestamp Y(TimestampMessage ts) {
        return new e6.Timestamp(ts.a.optLong("seconds"), ts.a.optInt("nanos"));
    }

    public OverlayMessage U(f7.Mutation m) {
        boolean patch = m instanceof f7.PatchMutation;
        try {
            JSONObject o = new JSONObject().put("name", T(m.k)).put("kind", patch ? "patch" : m.v == null ? "delete" : "set");
            if (m.v != null) o.put("fields", JsonMessage.enc(m.v));
            if (patch) o.put("mask", JsonMessage.enc(((f7.PatchMutation) m).fieldMask.fields));
            return new OverlayMessage(o);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public f7.Mutation y(OverlayMessage msg) throws InvalidMessageException {
        try {
            e7.DocumentKey key = k(msg.a.getString("name"));
            Map fields = (Map) JsonMessage.dec(msg.a.opt("fields"));
            String kind = msg.a.getString("kind");
            if (kind.equals("set") || kind.equals("delete")) return new f7.Mutation(key, fields);
            if (kind.equals("patch")) return new f7.PatchMutation(key, fields, new f7.FieldMask(new HashSet((List) JsonMessage.dec(msg.a.get("mask")))));
            d5.Util.fail("Unknown mutation kind %s", kind);
            return null;
        } catch (JSONException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }
}
