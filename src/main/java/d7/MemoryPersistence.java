package d7;

import java.util.HashMap;
import java.util.Map;

public class MemoryPersistence {
    public final MemoryTargetCache l = new MemoryTargetCache();
    public final Map i = new HashMap();
    public final o7.MultiRoleHandler n = new o7.MultiRoleHandler(null, null, 0, false);
}
