package o7;

import android.util.Log;
import com.google.android.gms.internal.firebase_auth_api.f0;
import com.google.android.gms.internal.firebase_auth_api.m0_2;
import com.google.android.gms.internal.firebase_auth_api.x_2;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import remote.cache.SqliteRemoteDocumentCache;

// Roles: 6 account-call callback, 25/26 channel handler adapters; any other role holds
// the reference set (targetId -> keys) and the memory document store.
public class h_2 implements ea.d_2, m0_2 {
    public final Object a;
    public final Object b;
    public final int c;
    public final HashMap<Integer, Set<e7.h_2>> refs = new HashMap<>();
    public final HashMap<Object, Object> docs = new HashMap<>();

    public h_2(Object a, Object b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void add(e7.h_2 key, int id) {
        refs.computeIfAbsent(id, k -> new HashSet<>()).add(key);
    }

    public boolean l(e7.h_2 key) {
        for (Set<e7.h_2> s : refs.values()) {
            if (s.contains(key)) return true;
        }
        return false;
    }

    public Iterable<e7.h_2> E(int id) {
        Set<e7.h_2> s = refs.get(id);
        return s == null ? Collections.emptySet() : s;
    }

    public void F(int id) {
        refs.remove(id);
    }

    public void b(List keys) {
        docs.keySet().removeAll(keys);
    }

    @Override
    public void i(f0 response) {
        ((x_2) b).b(response);
    }

    @Override
    public void zza_2(String message) {
        ((x_2) b).a(d5.a_2.p0(message));
    }

    @Override
    public void z(ByteBuffer message, v9.i_2 reply) {
        SqliteRemoteDocumentCache ch = (SqliteRemoteDocumentCache) a;
        if (c == 25) {
            ea.m_2 codec = (ea.m_2) ch.third;
            try {
                ((ea.b_2) b).a(codec.b(message), r -> reply.a(codec.a(r)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + ch.first, "Failed to handle message", e);
                reply.a(null);
            }
            return;
        }
        ea.p_2 codec = (ea.p_2) ch.third;
        try {
            ((ea.n_2) b).onMethodCall(codec.d(message), new platformview.CallResult() {
                public void success(Object r) { reply.a(codec.a(r)); }
                public void error(String code, String msg, Object details) { reply.a(codec.c(code, msg, details)); }
                public void notImplemented() { reply.a(null); }
            });
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + ch.first, "Failed to handle method call", e);
            reply.a(codec.c("error", e.getMessage(), null));
        }
    }
}
