package n0;

public final class a_2 extends ac.a_2 {
    public static final a_2 c = new a_2();
}
