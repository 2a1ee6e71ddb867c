package io.flutter.view

open class k_2(val a: Int, val b: Int, val c: Int)
