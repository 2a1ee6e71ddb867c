package d7;

public interface x0_2 {
    void i(o7.h_2 pins);

    void j(e7.h_2 key);

    void n(z0_2 targetData);

    void onTransactionCommitted();

    void p();

    void r(e7.h_2 key);

    void w(e7.h_2 key);

    void x(e7.h_2 key);

    long v();
}
