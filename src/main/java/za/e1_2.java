package za;

public final class e1_2 {
    public static final e1_2 h = new e1_2(d1_2.DEADLINE_EXCEEDED, null);
    public final d1_2 a;
    public final String b;

    public e1_2(d1_2 code, String description) {
        a = code;
        b = description;
    }

    public e1_2 a(String detail) {
        return new e1_2(a, b == null ? detail : b + "\n" + detail);
    }
}
