package i8;

public final class h_2 {
    public final String b;
    public final int c;

    public h_2(String host, int port) {
        b = host;
        c = port;
    }
}
