package io.flutter.view

open class StringAttribute(val a: Int, val b: Int, val c: Int)
