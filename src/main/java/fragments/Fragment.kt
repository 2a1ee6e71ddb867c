/*
 * Base fragment that records the last delivered result as a (requestCode, resultCode, data)
 * triple, replacing any earlier one.
 */
package fragments

import android.content.Intent

open class Fragment {
    @JvmField var result: Triple<Int, Int, Intent?>? = null

    open fun deliverResult(requestCode: Int, resultCode: Int, data: Intent?) {
        result = Triple(requestCode, resultCode, data)
    }
}
