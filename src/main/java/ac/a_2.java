package ac;

import java.util.LinkedHashMap;

public abstract class a_2 {
    public final LinkedHashMap b = new LinkedHashMap();
}
