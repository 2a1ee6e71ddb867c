package androidx.lifecycle;

import java.util.LinkedHashMap;

public class b1_2 {
    public final LinkedHashMap a = new LinkedHashMap();
}
