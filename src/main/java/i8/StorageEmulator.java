package i8;

public final class StorageEmulator {
    public final String b;
    public final int c;

    public StorageEmulator(String host, int port) {
        b = host;
        c = port;
    }
}
