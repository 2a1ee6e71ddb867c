/*
 * One class serves several roles. It can act as a reference set that maps target ids to document
 * keys, next to a document map. It can adapt backend callbacks to an AuthCallback. It can also
 * handle binary channel messages. For messages, the owner is cast to SqliteRemoteDocumentCache:
 * its first field names the channel in log tags and its third field supplies the codec. Role 25
 * treats the codec as a message codec, and every other role treats it as a method codec. A
 * RuntimeException from decoding or handling is logged and still answered through the given reply.
 */
package o7;

import android.util.Log;
import com.google.android.gms.internal.firebase_auth_api.BackendResponse;
import com.google.android.gms.internal.firebase_auth_api.BackendCallback;
import com.google.android.gms.internal.firebase_auth_api.AuthCallback;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import remote.cache.SqliteRemoteDocumentCache;

// Roles: 6 account-call callback, 25/26 channel handler adapters; any other role holds
// the reference set (targetId -> keys) and the memory document store.
public class MultiRoleHandler implements ea.BinaryMessageHandler, BackendCallback {
    public final Object owner;
    public final Object handler;
    public final int role;
    /**
     * Each target id maps to the set of keys added for it, and one key can sit under several ids.
     */
    public final HashMap<Integer, Set<e7.DocumentKey>> refs = new HashMap<>();
    public final HashMap<Object, Object> docs = new HashMap<>();

    /**
     * flag is accepted but not stored.
     */
    public MultiRoleHandler(Object owner, Object handler, int role, boolean flag) {
        this.owner = owner;
        this.handler = handler;
        this.role = role;
    }

    /**
     * computeIfAbsent creates the set on first use; adding the same key twice under one id keeps a
     * single copy.
     */
    public void add(e7.DocumentKey key, int id) {
        refs.computeIfAbsent(id, k -> new HashSet<>()).add(key);
    }

    /**
     * Scans every target's set, so the cost grows with the number of targets. It returns true at
     * the first set that holds the key.
     */
    public boolean containsKey(e7.DocumentKey key) {
        for (Set<e7.DocumentKey> s : refs.values()) {
            if (s.contains(key)) return true;
        }
        return false;
    }

    /**
     * An unknown id gives an empty set instead of null. A known id returns the live set, so later
     * adds show through it.
     */
    public Iterable<e7.DocumentKey> keysFor(int id) {
        Set<e7.DocumentKey> s = refs.get(id);
        return s == null ? Collections.emptySet() : s;
    }

    /**
     * Drops the id with all its keys; a key also held under another id still makes containsKey
     * return true.
     */
    public void removeTarget(int id) {
        refs.remove(id);
    }

    /**
     * Removing through keySet deletes the matching entries from docs; keys that are not present
     * are ignored.
     */
    public void removeDocuments(List keys) {
        docs.keySet().removeAll(keys);
    }

    @Override
    public void onSuccess(BackendResponse response) {
        ((AuthCallback) handler).onSuccess(response);
    }

    @Override
    public void onFailure(String message) {
        ((AuthCallback) handler).onFailure(d5.Util.statusFromMessage(message));
    }

    @Override
    public void onMessage(ByteBuffer message, v9.BinaryReply reply) {
        // Any role that reaches onMessage needs this owner type; otherwise the cast throws before
        // a reply is sent.
        SqliteRemoteDocumentCache ch = (SqliteRemoteDocumentCache) owner;
        if (role == 25) {
            ea.MessageCodec codec = (ea.MessageCodec) ch.third;
            try {
                ((ea.MessageHandler) handler).onMessage(codec.decodeMessage(message), r -> reply.reply(codec.encodeMessage(r)));
            } catch (RuntimeException e) {
                // Covers an exception thrown while decoding the message or while the handler runs
                // synchronously; the sender receives a null reply.
                Log.e("BasicMessageChannel#" + ch.first, "Failed to handle message", e);
                reply.reply(null);
            }
            return;
        }
        // Every role other than 25 takes the method-call path, so the handler must be a
        // MethodCallHandler and the codec a MethodCodec.
        ea.MethodCodec codec = (ea.MethodCodec) ch.third;
        try {
            ((ea.MethodCallHandler) handler).onMethodCall(codec.decodeMethodCall(message), new platformview.CallResult() {
                public void success(Object r) { reply.reply(codec.encodeSuccessEnvelope(r)); }
                public void error(String code, String msg, Object details) { reply.reply(codec.encodeErrorEnvelope(code, msg, details)); }
                // Not-implemented answers null, the same reply LoopbackMessenger gives for a
                // channel with no handler.
                public void notImplemented() { reply.reply(null); }
            });
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + ch.first, "Failed to handle method call", e);
            // The exception becomes an error envelope with code "error" and the exception's
            // message, so the caller still gets an answer.
            reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
    }
}
