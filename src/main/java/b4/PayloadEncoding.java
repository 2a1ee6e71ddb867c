package b4;

public final class PayloadEncoding {
    public final String a;

    public PayloadEncoding(String name) {
        a = name;
    }
}
