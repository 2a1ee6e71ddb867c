package r0;

import java.util.Locale;

public class d0_2 {
    public static String n(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }
}
