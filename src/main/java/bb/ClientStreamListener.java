/*
 * Receives stream events: headers, messages, readiness, and the final close with status and
 * trailers.
 */
package bb;

public interface ClientStreamListener {
    void headersRead(za.CallMetadata headers);

    void closed(za.RpcStatus status, RpcProgress progress, za.CallMetadata trailers);

    void onReady();

    void messagesAvailable(androidx.lifecycle.PluginCallHandler message);
}
