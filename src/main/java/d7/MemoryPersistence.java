/*
 * Bundles an in-memory target cache, a map of mutation queues and a remote-documents handler, each
 * created with the object.
 */
package d7;

import java.util.HashMap;
import java.util.Map;

public class MemoryPersistence {
    public final MemoryTargetCache targetCache = new MemoryTargetCache();
    public final Map mutationQueues = new HashMap();
    public final o7.MultiRoleHandler remoteDocuments = new o7.MultiRoleHandler(null, null, 0, false);
}
