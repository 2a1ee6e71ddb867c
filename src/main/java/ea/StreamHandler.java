package ea;

public interface StreamHandler {
    void a(Object arguments);

    void c(Object arguments, EventSink events);
}
