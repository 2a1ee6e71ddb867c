package e4;

import app.core.MultiHolder;

public final class i_2 {
    public final String a;
    public final byte[] b;
    public final b4.d_2 c;

    public i_2(String backendName, byte[] extras, b4.d_2 priority) {
        a = backendName;
        b = extras;
        c = priority;
    }

    public static MultiHolder a() {
        return new MultiHolder(0, false);
    }
}
