/*
 * Holds a target map and a references handler, both created with the object.
 */
package d7;

import java.util.HashMap;
import java.util.Map;

public class MemoryTargetCache {
    public final Map targets = new HashMap();
    public final o7.MultiRoleHandler references = new o7.MultiRoleHandler(null, null, 0, false);
}
