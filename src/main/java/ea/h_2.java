package ea;

public interface h_2 {
    void a(Object arguments);

    void c(Object arguments, g_2 events);
}
