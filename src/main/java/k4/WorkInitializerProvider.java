/*
 * InstanceProvider that returns, on every get call, the SqliteRemoteDocumentCache it was
 * constructed with.
 */
package k4;

import remote.cache.SqliteRemoteDocumentCache;

public final class WorkInitializerProvider implements kb.InstanceProvider {
    public final SqliteRemoteDocumentCache initializer;

    public WorkInitializerProvider(SqliteRemoteDocumentCache initializer) {
        this.initializer = initializer;
    }

    public Object get() {
        return initializer;
    }
}
