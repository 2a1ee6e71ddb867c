/*
 * Pairs a kind tag with a counter that can be updated atomically.
 */
package a1

import java.util.concurrent.atomic.AtomicInteger

class MessageCounter(@JvmField val kind: Int) {
    @JvmField val count = AtomicInteger()
}
