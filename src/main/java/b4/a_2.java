package b4;

public final class a_2 {
    public final y7.e_2 a;

    public a_2(y7.e_2 payload) {
        a = payload;
    }
}
