package u9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class i_2 {
    public Object b;
    public final Map<String, Integer> c = new ConcurrentHashMap<>();

    public i_2(int kind) {
    }

    public i_2(Object serializer) {
        b = serializer;
    }

    public void a(String path, int code) {
        c.put(path, code);
    }

    public void f(d7.q0_2 db) {
        for (String path : c.keySet()) {
            db.u0("UPDATE remote_documents SET document_type = ? WHERE path = ? AND document_type IS NULL", c.remove(path), path);
        }
    }
}
