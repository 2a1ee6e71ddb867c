/*
 * Immutable description of one subtitle cue. The content is text or a bitmap. Placement is given
 * by line and position values with their types and anchors, and sizing by size, text size and
 * bitmap height. It also holds an optional window color, vertical layout, shear and z-order. All
 * values are fixed at construction.
 */
package t0;

import android.graphics.Bitmap;
import android.text.Layout;

public class SubtitleCue {
    public final CharSequence text;
    public final Layout.Alignment b, c;
    public final Bitmap bitmap;
    public final float line, position, size, bitmapHeight, textSize, shear;
    public final int lineType, lineAnchor, positionAnchor, windowColor, textSizeType, verticalType, zIndex;
    public final boolean windowColorSet;

    /**
     * The parameter order differs from the field declarations: lineType and lineAnchor follow
     * line, positionAnchor follows position, and textSizeType comes before textSize. Callers must
     * match this order, because swapped ints or floats still compile.
     */
    public SubtitleCue(CharSequence text, Layout.Alignment b, Layout.Alignment c, Bitmap bitmap, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shear, int zIndex) {
        this.text = text;
        this.b = b;
        this.c = c;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shear = shear;
        this.zIndex = zIndex;
    }
}
