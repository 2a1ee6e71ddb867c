package a1

class e_2 private constructor() {
    companion object {
        @JvmField val c = e_2()
    }
}
