package bb;

public interface ClientStreamListener {
    void d(za.CallMetadata headers);

    void f(za.RpcStatus status, RpcProgress progress, za.CallMetadata trailers);

    void g();

    void t(androidx.lifecycle.PluginCallHandler message);
}
