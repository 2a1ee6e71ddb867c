package k4;

import remote.cache.SqliteRemoteDocumentCache;

public final class k_2 implements kb.a_2 {
    public final SqliteRemoteDocumentCache a;

    public k_2(SqliteRemoteDocumentCache initializer) {
        a = initializer;
    }

    public Object get() {
        return a;
    }
}
