/*
 * Lists a font family's entries as int arrays; TypefaceLoader reads index 0 as the resource id, 1
 * as the weight and 2 as the italic flag.
 */
package r;

import java.util.ArrayList;

public class ParsedFontFamily {
    public final ArrayList<int[]> fonts = new ArrayList<>();
}
