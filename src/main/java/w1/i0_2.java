package w1;

public interface i0_2 {
    void d(r0.p_2 format);

    void e(int length, u0.s_2 data);

    void c(long timeUs, int flags, int size, int offset, Object crypto);
}
