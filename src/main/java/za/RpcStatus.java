package za;

public final class RpcStatus {
    public static final RpcStatus h = new RpcStatus(StatusCode.DEADLINE_EXCEEDED, null);
    public final StatusCode a;
    public final String b;

    public RpcStatus(StatusCode code, String description) {
        a = code;
        b = description;
    }

    public RpcStatus a(String detail) {
        return new RpcStatus(a, b == null ? detail : b + "\n" + detail);
    }
}
