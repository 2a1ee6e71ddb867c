/*
 * Passes either headers or a message to the CallListener in holder.first; which constructor was
 * used sets isHeaders.
 */
package bb;

import app.core.MultiHolder;

public final class InboundDataTask implements Runnable {
    final MultiHolder holder;
    final Object payload;
    final boolean isHeaders;

    public InboundDataTask(MultiHolder holder, za.CallMetadata headers) {
        this.holder = holder;
        payload = headers;
        isHeaders = true;
    }

    public InboundDataTask(MultiHolder holder, androidx.lifecycle.PluginCallHandler message) {
        this.holder = holder;
        payload = message;
        isHeaders = false;
    }

    public void run() {
        // The listener is read when the task runs, not when it is built.
        za.CallListener listener = (za.CallListener) holder.first;
        if (isHeaders) {
            listener.onHeaders((za.CallMetadata) payload);
        } else {
            listener.onMessage(payload);
        }
    }
}
