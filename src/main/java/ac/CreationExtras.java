/*
 * Base type carrying an insertion-ordered map of extras passed to ViewModel creation.
 */
package ac;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();
}
