package remote.cache;

/**
 * Exposes one WorkScheduler instance, created once when the class loads.
 */
public final class EventEncoders {
    public static final k4.WorkScheduler a = new k4.WorkScheduler(null, null, null, 1);
}
