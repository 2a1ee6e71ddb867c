package u0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MediaUtil {
    public static final String DEVICE = Build.DEVICE;

    public static int binarySearchCeil(long[] sorted, long value, boolean inclusive) {
        int lo = 0, hi = sorted.length;
        while (lo < hi) {
            int m = (lo + hi) >>> 1;
            if (sorted[m] < value || !inclusive && sorted[m] == value) {
                lo = m + 1;
            } else {
                hi = m;
            }
        }
        return lo;
    }

    public static Handler createHandler(Handler.Callback cb) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), cb);
    }

    public static boolean L(ByteReader in, ByteReader out, Inflater inf) {
        if (in.a() <= 0) {
            return false;
        }
        if (out.a.length < in.a()) {
            out.a = new byte[in.a() * 2];
        }
        inf.setInput(in.a, in.b, in.a());
        try {
            int n = 0;
            while (true) {
                n += inf.inflate(out.a, n, out.a.length - n);
                if (inf.finished()) {
                    out.b = 0;
                    out.c = n;
                    return true;
                }
                if (inf.needsDictionary() || inf.needsInput()) {
                    return false;
                }
                if (n == out.a.length) {
                    out.a = Arrays.copyOf(out.a, n * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inf.reset();
        }
    }
}
