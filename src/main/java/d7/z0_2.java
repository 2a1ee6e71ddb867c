package d7;

public class z0_2 {
    public final Object a;
    public final int b;

    public z0_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
