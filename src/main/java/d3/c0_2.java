package d3;

public interface c0_2 {
    void a(u0.e0_2 timestampAdjuster, w1.r_2 output, h0_2 idGenerator);

    void c(u0.s_2 data);
}
