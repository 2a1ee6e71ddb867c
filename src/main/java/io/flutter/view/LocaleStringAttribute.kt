/*
 * String attribute over a start-end range that also carries a locale string.
 */
package io.flutter.view

class LocaleStringAttribute(start: Int, end: Int, type: Int, val locale: String) : StringAttribute(start, end, type)
