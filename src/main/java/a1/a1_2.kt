package a1

import java.util.concurrent.atomic.AtomicInteger

class a1_2(@JvmField val kind: Int) {
    @JvmField val a = AtomicInteger()
}
