/*
 * Lower-cases a MIME type using the root locale; null passes through unchanged.
 */
package r0;

import java.util.Locale;

public class MimeTypes {
    public static String normalize(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }
}
