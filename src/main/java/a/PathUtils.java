package a;

public class PathUtils {
    public static String r(e7.n_2 path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.a) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == 0) sb.append('\1').append('\20');
                else if (c == 1) sb.append('\1').append('\21');
                else sb.append(c);
            }
            sb.append('\1').append('\1');
        }
        return sb.toString();
    }

    public static String J(String path) {
        if (path == null) return "";
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) return path;
        return e7.n_2.t(path).toString();
    }

    static Object first(y6.c1_2 p) {
        return p.c.isEmpty() ? null : p.c.get(0);
    }

    public static b7.c0_2 A(y6.c1_2 p) {
        Object s = first(p);
        if (s instanceof g7.k_2) return b7.c0_2.COLLECTION;
        if (s instanceof g7.j_2) return b7.c0_2.COLLECTION_GROUP;
        return s instanceof g7.DocumentsStage ? b7.c0_2.DOCUMENTS : b7.c0_2.DATABASE;
    }

    public static String y(y6.c1_2 p) {
        Object s = first(p);
        return s instanceof g7.k_2 ? ((g7.k_2) s).a.toString() : null;
    }

    public static String[] z(y6.c1_2 p) {
        Object s = first(p);
        return s instanceof g7.DocumentsStage ? ((g7.DocumentsStage) s).a : new String[0];
    }
}
