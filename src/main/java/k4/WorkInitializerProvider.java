package k4;

import remote.cache.SqliteRemoteDocumentCache;

public final class WorkInitializerProvider implements kb.InstanceProvider {
    public final SqliteRemoteDocumentCache a;

    public WorkInitializerProvider(SqliteRemoteDocumentCache initializer) {
        a = initializer;
    }

    public Object get() {
        return a;
    }
}
