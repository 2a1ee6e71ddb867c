/*
 * Loads typefaces from raw resources. loadFamily picks the family entry closest to the requested
 * style. It then has loadFile copy that resource to a temporary file and build a Typeface from it.
 * On success, loadFamily caches the typeface and posts the loaded callback to the main looper. A
 * null from loadFile, or an empty family, is reported to the callback instead.
 */
package s;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class TypefaceLoader {
    public static final TypefaceLoader instance = new TypefaceLoader();
    /**
     * Holds up to 16 typefaces and evicts the least recently used one first.
     */
    public static final android.util.LruCache<Object, Object> cache = new android.util.LruCache<>(16);

    /**
     * res does not take part in the key, so resources with the same id, file, cookie and style
     * share one entry. For example, 5, "a.ttf", 1, 0 gives "5-a.ttf-1-0".
     */
    public static String cacheKey(Resources res, int resId, String file, int cookie, int style) {
        return resId + "-" + file + "-" + cookie + "-" + style;
    }

    public static Typeface loadFamily(Context ctx, r.ParsedFontFamily family, Resources res, int resId, String file, int cookie, int style, eb.FontCallback cb) {
        // The BOLD bit requests weight 700, otherwise 400; the ITALIC bit requests italic 1,
        // otherwise 0.
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400, italic = (style & Typeface.ITALIC) != 0 ? 1 : 0;
        int[] best = null;
        for (int[] f : family.fonts) {
            // Strict less-than keeps the earliest entry when scores tie.
            if (best == null || score(f, weight, italic) < score(best, weight, italic)) best = f;
        }
        Typeface tf = best == null ? null : instance.loadFile(ctx, res, best[0], file, style);
        if (tf == null) {
            // Failure is reported on the calling thread, while success is posted, so onFailed and
            // onLoaded can arrive on different threads.
            cb.onFailed();
            return null;
        }
        cache.put(cacheKey(res, resId, file, cookie, style), tf);
        new Handler(Looper.getMainLooper()).post(new ka.FontCallbackTask(20, cb, tf));
        return tf;
    }

    /**
     * A slant mismatch adds 1000, which outweighs any weight gap under 1000. For example, weight
     * 400 against a requested 700 with matching slant scores 300.
     */
    static int score(int[] f, int weight, int italic) {
        return Math.abs(f[1] - weight) + (f[2] == italic ? 0 : 1000);
    }

    public Typeface loadFile(Context ctx, Resources res, int resId, String file, int style) {
        File tmp = null;
        try {
            // The resource is copied into the cache directory because createFromFile reads from a
            // File; finally deletes the copy whether or not loading worked.
            tmp = File.createTempFile("font", null, ctx.getCacheDir());
            try (InputStream in = res.openRawResource(resId); OutputStream out = new FileOutputStream(tmp)) {
                in.transferTo(out);
            }
            Typeface tf = Typeface.createFromFile(tmp);
            // Style 0 keeps the font as loaded; any other style is applied on top with
            // Typeface.create.
            return style != 0 ? Typeface.create(tf, style) : tf;
        } catch (Exception e) {
            // Any exception, such as a missing resource or an unreadable font, turns into null.
            return null;
        } finally {
            if (tmp != null) tmp.delete();
        }
    }
}
