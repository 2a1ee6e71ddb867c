package d7;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
    public final Map a = new HashMap();
    public final o7.h_2 b = new o7.h_2(null, null, 0, false);
}
