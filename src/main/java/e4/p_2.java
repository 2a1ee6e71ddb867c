package e4;

import remote.cache.SqliteRemoteDocumentCache;

public final class p_2 {
    public final n7.e_2 a;
    public final jb.c b;
    public final j4.a_2 c;
    public final b7.a0_2 d;
    public final SqliteRemoteDocumentCache e;

    public p_2(n7.e_2 eventClock, jb.c uptimeClock, j4.a_2 scheduler, b7.a0_2 uploader, SqliteRemoteDocumentCache initializer) {
        a = eventClock;
        b = uptimeClock;
        c = scheduler;
        d = uploader;
        e = initializer;
    }
}
