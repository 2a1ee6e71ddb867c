package za;

public abstract class CallListener {
    public void a(CallMetadata headers) {
    }

    public void b(Object message) {
    }

    public void c(RpcStatus status, CallMetadata trailers) {
    }

    public void d() {
    }
}
