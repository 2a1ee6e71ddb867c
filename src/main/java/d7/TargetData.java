package d7;

public class TargetData {
    public final Object a;
    public final int b;

    public TargetData(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
