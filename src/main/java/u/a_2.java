package u;

import android.os.Bundle;

public final class a_2 {
    public static Object a(String key, Bundle bundle) {
        return bundle.getParcelable(key, d.b_2.class);
    }
}
