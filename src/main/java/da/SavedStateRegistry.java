/*
 * Keeps an insertion-ordered set of attached entries, ignoring duplicates.
 */
package da;

import java.util.LinkedHashSet;
import java.util.Set;

public class SavedStateRegistry {
    public final Set attached = new LinkedHashSet();
}
