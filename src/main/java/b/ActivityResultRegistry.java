/*
 * Bookkeeping for activity results: two-way maps between request codes and keys, per-key lifecycle
 * containers and callbacks, the launched keys, and pending results both parsed and as a Bundle.
 */
package b;

import android.os.Bundle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class ActivityResultRegistry {
    public final HashMap rcToKey = new HashMap();
    public final HashMap keyToRc = new HashMap();
    public final HashMap keyToLifecycleContainers = new HashMap();
    public final HashSet launchedKeys = new HashSet();
    public final HashMap keyToCallback = new HashMap();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();
}
