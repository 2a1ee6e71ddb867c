package androidx.lifecycle;

public class u0_2 implements z0_2 {
    public o_2 d;
    public da.i_2 e;

    public u0_2(o_2 d, da.i_2 e) {
        this.d = d;
        this.e = e;
    }

    public w0_2 c(Class cls) {
        try {
            return (w0_2) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + cls, ex);
        }
    }
}
