package d7;

public interface ReferenceDelegate {
    void i(o7.MultiRoleHandler pins);

    void j(e7.DocumentKey key);

    void n(TargetData targetData);

    void onTransactionCommitted();

    void p();

    void r(e7.DocumentKey key);

    void w(e7.DocumentKey key);

    void x(e7.DocumentKey key);

    long v();
}
