package remote.cache;

public final class EventEncoders {
    public static final k4.d_2 a = new k4.d_2(null, null, null, 1);
}
