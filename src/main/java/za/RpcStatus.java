package za;

/**
 * Immutable call status made of a code and an optional description; augmentDescription returns a
 * new status and leaves this one unchanged.
 */
public final class RpcStatus {
    public static final RpcStatus DEADLINE_EXCEEDED = new RpcStatus(StatusCode.DEADLINE_EXCEEDED, null);
    public final StatusCode code;
    public final String description;

    public RpcStatus(StatusCode code, String description) {
        this.code = code;
        this.description = description;
    }

    public RpcStatus augmentDescription(String detail) {
        // For example, description "a" plus "b" gives "a\nb", and a null description plus "b"
        // gives "b".
        return new RpcStatus(code, description == null ? detail : description + "\n" + detail);
    }
}
