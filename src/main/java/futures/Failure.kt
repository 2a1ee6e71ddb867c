/*
 * Holds a Throwable as a plain value object.
 */
package futures

class Failure(@JvmField val exception: Throwable)
