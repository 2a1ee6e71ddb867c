package za;

/**
 * Base listener for call events; every callback defaults to doing nothing, so subclasses override
 * only the events they need.
 */
public abstract class CallListener {
    public void onHeaders(CallMetadata headers) {
    }

    public void onMessage(Object message) {
    }

    public void onClose(RpcStatus status, CallMetadata trailers) {
    }

    public void onReady() {
    }
}
