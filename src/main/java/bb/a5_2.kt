package bb

import java.util.concurrent.atomic.LongAdder

object a5_2 {
    fun b(): Any = LongAdder()
}
