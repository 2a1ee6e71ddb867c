package io.flutter.view

class LocaleStringAttribute(a: Int, b: Int, c: Int, val d: String) : StringAttribute(a, b, c)
