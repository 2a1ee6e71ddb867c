package h;

public final class d0_2 implements kb.a_2 {
    public Object get() {
        return new b7.a0_2();
    }
}
