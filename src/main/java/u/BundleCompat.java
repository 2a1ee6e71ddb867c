/*
 * Reads the parcelable stored under a key using the typed lookup for d.ActivityResult.
 */
package u;

import android.os.Bundle;

public final class BundleCompat {
    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key, d.ActivityResult.class);
    }
}
