package b4;

public final class c {
    public final String a;

    public c(String name) {
        a = name;
    }
}
