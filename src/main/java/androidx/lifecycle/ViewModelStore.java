/*
 * Holds one insertion-ordered map in a public field.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();
}
