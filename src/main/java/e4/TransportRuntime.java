package e4;

import remote.cache.SqliteRemoteDocumentCache;

public final class TransportRuntime {
    public final n7.WallClock a;
    public final jb.ClockSettings b;
    public final j4.EventScheduler c;
    public final b7.EventUploader d;
    public final SqliteRemoteDocumentCache e;

    public TransportRuntime(n7.WallClock eventClock, jb.ClockSettings uptimeClock, j4.EventScheduler scheduler, b7.EventUploader uploader, SqliteRemoteDocumentCache initializer) {
        a = eventClock;
        b = uptimeClock;
        c = scheduler;
        d = uploader;
        e = initializer;
    }
}
