/*
 * Holds the fields of a motion event aimed at a platform view. The times are untyped Numbers, and
 * the pointer properties and coordinates stay raw, so converting them is left to the code that
 * consumes the event.
 */
package platformview

class TouchEvent(
    val viewId: Int,
    val downTime: Number,
    val eventTime: Number,
    val action: Int,
    val pointerCount: Int,
    val rawPointerProperties: Any?,
    val rawPointerCoords: Any?,
    val metaState: Int,
    val buttonState: Int,
    val xPrecision: Float,
    val yPrecision: Float,
    val deviceId: Int,
    val edgeFlags: Int,
    val source: Int,
    val flags: Int,
    val motionEventId: Long
)
