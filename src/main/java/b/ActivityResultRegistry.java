package b;

import android.os.Bundle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class ActivityResultRegistry {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final HashSet d = new HashSet();
    public final HashMap e = new HashMap();
    public final LinkedHashMap f = new LinkedHashMap();
    public final Bundle g = new Bundle();
}
