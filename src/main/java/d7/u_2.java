package d7;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    public final v_2 l = new v_2();
    public final Map i = new HashMap();
    public final o7.h_2 n = new o7.h_2(null, null, 0, false);
}
