package ea;

import app.core.MultiHolder;

public class i_2 {
    public final f_2 a;
    public final String b;
    public final p_2 c;

    public i_2(f_2 messenger, String name, p_2 codec) {
        a = messenger;
        b = name;
        c = codec;
    }

    public void setStreamHandler(h_2 handler) {
        a.a(b, handler == null ? null : new MultiHolder(this, handler));
    }
}
