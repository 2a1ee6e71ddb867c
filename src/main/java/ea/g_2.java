package ea;

import app.core.MultiHolder;

public class g_2 {
    public final MultiHolder a;

    public g_2(MultiHolder holder) {
        a = holder;
    }
}
