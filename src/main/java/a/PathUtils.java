/*
 * Turns resource paths into one encoded string, normalizes slash-delimited path strings, and reads
 * the source of a pipeline. The three pipeline readers all go through first, which looks only at
 * stage zero, so that one stage alone decides the source kind, collection path and document names.
 */
package a;

public class PathUtils {
    public static String encodePath(e7.ResourcePath path) {
        StringBuilder sb = new StringBuilder();
        // Each segment ends with the pair char 1, char 1. Chars 0 and 1 inside a segment are
        // escaped as char 1 plus octal 20 or 21, so segments ["a","b"] give a, 1, 1, b, 1, 1.
        for (String s : path.segments) {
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

    public static String normalizePath(String path) {
        if (path == null) return "";
        // Strings with no leading or trailing slash and no doubled slash come back unchanged; only
        // the others are rebuilt through ResourcePath.
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) return path;
        return e7.ResourcePath.fromString(path).toString();
    }

    static Object first(y6.Pipeline p) {
        return p.stages.isEmpty() ? null : p.stages.get(0);
    }

    public static b7.PipelineSourceType sourceType(y6.Pipeline p) {
        Object s = first(p);
        if (s instanceof g7.CollectionStage) return b7.PipelineSourceType.COLLECTION;
        if (s instanceof g7.CollectionGroupStage) return b7.PipelineSourceType.COLLECTION_GROUP;
        // An empty pipeline, or one whose first stage is none of the checked kinds, counts as
        // DATABASE.
        return s instanceof g7.DocumentsStage ? b7.PipelineSourceType.DOCUMENTS : b7.PipelineSourceType.DATABASE;
    }

    public static String collectionPath(y6.Pipeline p) {
        Object s = first(p);
        return s instanceof g7.CollectionStage ? ((g7.CollectionStage) s).path.toString() : null;
    }

    public static String[] documentNames(y6.Pipeline p) {
        Object s = first(p);
        return s instanceof g7.DocumentsStage ? ((g7.DocumentsStage) s).documents : new String[0];
    }
}
