/*
 * Immutable host and port pair for a storage emulator.
 */
package i8;

public final class StorageEmulator {
    public final String host;
    public final int port;

    public StorageEmulator(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
