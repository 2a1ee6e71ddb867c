package u9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalSerializer {
    public Object b;
    public final Map<String, Integer> c = new ConcurrentHashMap<>();

    public LocalSerializer(int kind) {
    }

    public LocalSerializer(Object serializer) {
        b = serializer;
    }

    public void a(String path, int code) {
        c.put(path, code);
    }

    public void f(d7.SqlitePersistence db) {
        for (String path : c.keySet()) {
            db.u0("UPDATE remote_documents SET document_type = ? WHERE path = ? AND document_type IS NULL", c.remove(path), path);
        }
    }
}
