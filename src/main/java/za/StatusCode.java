package za;

/**
 * Enumerates the five status codes an RpcStatus can carry.
 */
public enum StatusCode {
    OK, CANCELLED, UNKNOWN, DEADLINE_EXCEEDED, UNAVAILABLE
}
