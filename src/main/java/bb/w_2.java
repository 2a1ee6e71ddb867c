package bb;

public interface w_2 {
    void d(za.v0_2 headers);

    void f(za.e1_2 status, v_2 progress, za.v0_2 trailers);

    void g();

    void t(androidx.lifecycle.h0_2 message);
}
