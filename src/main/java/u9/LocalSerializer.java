/*
 * Collects paths whose document type still has to be stored. backfill then writes each pending
 * code into remote_documents rows that have no type yet, consuming entries as it goes.
 */
package u9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalSerializer {
    public Object remoteSerializer;
    public final Map<String, Integer> pendingTypes = new ConcurrentHashMap<>();

    public LocalSerializer(int kind) {
    }

    public LocalSerializer(Object serializer) {
        remoteSerializer = serializer;
    }

    /**
     * Enqueuing a path again replaces its pending code with the newer one.
     */
    public void enqueue(String path, int code) {
        pendingTypes.put(path, code);
    }

    public void backfill(d7.SqlitePersistence db) {
        for (String path : pendingTypes.keySet()) {
            // remove both fetches the code and drops the entry. The IS NULL condition leaves rows
            // that already have a type unchanged.
            db.execute("UPDATE remote_documents SET document_type = ? WHERE path = ? AND document_type IS NULL", pendingTypes.remove(path), path);
        }
    }
}
