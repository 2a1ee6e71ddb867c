/*
 * Decodes run-length-coded subtitle bitmaps. decodeField fills one interlaced field of a pixel
 * array from a bit stream using the four entries in colors, and the static helpers look up palette
 * entries and apply a 4-bit alpha.
 */
package b3;

import android.graphics.Rect;
import u0.BitReader;

public class VobsubCueBuilder {
    public final int[] colors = new int[4];
    public boolean hasPlane, hasColors;
    public int[] palette;
    public int planeWidth, planeHeight, evenFieldOffset, oddFieldOffset;
    public Rect area;

    public static int paletteColor(int index, int[] palette) {
        // An index past the end of the palette falls back to entry 0.
        return index < palette.length ? palette[index] : palette[0];
    }

    public static int withAlpha(int color, int alpha4) {
        // Scales the 4-bit alpha by 17, so 15 becomes 255, and places it in the top byte over the
        // color's low 24 bits.
        return color & 0xFFFFFF | alpha4 * 17 << 24;
    }

    public void decodeField(BitReader bits, boolean evenField, Rect area, int[] pixels) {
        int w = area.width();
        // The even field fills rows 0, 2, 4 and so on, the odd field rows 1, 3, 5.
        for (int y = evenField ? 0 : 1; y < area.height(); y += 2) {
            for (int x = 0; x < w; ) {
                // Decoding stops once fewer than 4 bits remain and leaves the rest of the pixels
                // untouched.
                if (bits.bitsLeft() < 4) {
                    return;
                }
                int v = bits.readBits(4);
                // A code grows by a nibble while its value is small. Bits 0000 0111 1100 give
                // 0x7C, a run of 124>>2 = 31 pixels in color 0; a run of 0 fills to the end of the
                // row.
                if (v < 4) {
                    v = v << 4 | bits.readBits(4);
                    if (v < 0x10) {
                        v = v << 4 | bits.readBits(4);
                        if (v < 0x40) {
                            v = v << 4 | bits.readBits(4);
                        }
                    }
                }
                int run = v >> 2;
                int end = run == 0 ? w : Math.min(x + run, w);
                while (x < end) {
                    pixels[y * w + x++] = colors[v & 3];
                }
            }
            // Each row starts on a byte boundary.
            bits.byteAlign();
        }
    }
}
