package b7

class QueryContext {
    @JvmField var b: Int = 0
}
