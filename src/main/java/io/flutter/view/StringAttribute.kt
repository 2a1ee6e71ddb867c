/*
 * Open base attribute with start and end positions and an int type.
 */
package io.flutter.view

open class StringAttribute(val start: Int, val end: Int, val type: Int)
