package g7

class y_2 {
    companion object {
        @JvmField val b = y_2()
    }
}
