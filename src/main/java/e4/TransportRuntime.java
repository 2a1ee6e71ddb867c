/*
 * Groups what handles events: a wall clock for event time, an uptime clock, a scheduler, an
 * uploader and an initializer holder. All of them are fixed at construction.
 */
package e4;

import remote.cache.SqliteRemoteDocumentCache;

public final class TransportRuntime {
    public final n7.WallClock eventClock;
    public final jb.ClockSettings uptimeClock;
    public final j4.EventScheduler scheduler;
    public final b7.EventUploader uploader;
    public final SqliteRemoteDocumentCache initializer;

    public TransportRuntime(n7.WallClock eventClock, jb.ClockSettings uptimeClock, j4.EventScheduler scheduler, b7.EventUploader uploader, SqliteRemoteDocumentCache initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
