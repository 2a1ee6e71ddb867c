package h2;

import com.google.protobuf.a2_2;
import com.google.protobuf.a_2;
import com.google.protobuf.o0_2;
import g8.OverlayMessage;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final String a;

    public b_2(String databaseName) {
        a = databaseName;
    }

    public String T(e7.h_2 key) {
        return a + "/documents/" + key.a;
    }

    public e7.h_2 k(String name) {
        return new e7.h_2(e7.n_2.t(name.substring(a.length() + 11)));
    }

    public static a2_2 X(e6.p_2 ts) {
        return new a2_2(ts.a, ts.b);
    }

    public static e6.p_2 Y(a2_2 ts) {
        return new e6.p_2(ts.a.optLong("seconds"), ts.a.optInt("nanos"));
    }

    public OverlayMessage U(f7.h_2 m) {
        boolean patch = m instanceof f7.o_2;
        try {
            JSONObject o = new JSONObject().put("name", T(m.k)).put("kind", patch ? "patch" : m.v == null ? "delete" : "set");
            if (m.v != null) o.put("fields", a_2.enc(m.v));
            if (patch) o.put("mask", a_2.enc(((f7.o_2) m).m.a));
            return new OverlayMessage(o);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public f7.h_2 y(OverlayMessage msg) throws o0_2 {
        try {
            e7.h_2 key = k(msg.a.getString("name"));
            Map fields = (Map) a_2.dec(msg.a.opt("fields"));
            String kind = msg.a.getString("kind");
            if (kind.equals("set") || kind.equals("delete")) return new f7.h_2(key, fields);
            if (kind.equals("patch")) return new f7.o_2(key, fields, new f7.f_2(new HashSet((List) a_2.dec(msg.a.get("mask")))));
            d5.a_2.s("Unknown mutation kind %s", kind);
            return null;
        } catch (JSONException e) {
            throw new o0_2(e.getMessage());
        }
    }
}
