package io.flutter.view

class i_2(a: Int, b: Int, c: Int, val d: String) : k_2(a, b, c)
