/*
 * Carries what is needed to create a platform view: its id and type, logical bounds, direction,
 * display mode and optional encoded parameters.
 */
package platformview

import java.nio.ByteBuffer

class CreationRequest(
    val viewId: Int,
    val viewType: String,
    val logicalTop: Double,
    val logicalLeft: Double,
    val logicalWidth: Double,
    val logicalHeight: Double,
    val direction: Int,
    val displayMode: Int,
    val params: ByteBuffer?
)
