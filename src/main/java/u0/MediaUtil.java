/*
 * Media helpers: a ceiling binary search over sorted longs, a Handler bound to the current looper
 * or else the main one, and zlib inflation from one ByteReader into another whose buffer grows as
 * needed.
 */
package u0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MediaUtil {
    public static final String DEVICE = Build.DEVICE;

    /**
     * Returns the first index whose value is at least value when inclusive, or greater than value
     * when not, and sorted.length if none qualifies. For example, in [1,3,3,5], value 3 gives 1
     * inclusive and 3 exclusive.
     */
    public static int binarySearchCeil(long[] sorted, long value, boolean inclusive) {
        int lo = 0, hi = sorted.length;
        while (lo < hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows an int.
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
        // On a thread with no looper, the handler falls back to the main looper, so its callbacks
        // then run on the main thread.
        return new Handler(looper != null ? looper : Looper.getMainLooper(), cb);
    }

    public static boolean inflate(ByteReader in, ByteReader out, Inflater inf) {
        if (in.bytesLeft() <= 0) {
            return false;
        }
        // When the output buffer is smaller than the compressed input, it starts at twice the
        // input size.
        if (out.data.length < in.bytesLeft()) {
            out.data = new byte[in.bytesLeft() * 2];
        }
        inf.setInput(in.data, in.position, in.bytesLeft());
        try {
            int n = 0;
            while (true) {
                n += inf.inflate(out.data, n, out.data.length - n);
                if (inf.finished()) {
                    out.position = 0;
                    out.limit = n;
                    return true;
                }
                // A stream that needs a dictionary or runs out of input returns false instead of
                // looping forever; a truncated stream is one example.
                if (inf.needsDictionary() || inf.needsInput()) {
                    return false;
                }
                if (n == out.data.length) {
                    // The output buffer doubles once full. out.position and out.limit change only
                    // on success, although out.data may already have been replaced.
                    out.data = Arrays.copyOf(out.data, n * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Resetting in finally leaves the Inflater ready for the next call, whatever the
            // outcome.
            inf.reset();
        }
    }
}
