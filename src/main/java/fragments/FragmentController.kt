/*
 * Holds a queue of launched intent-sender records and the store of active fragments.
 */
package fragments

import java.util.ArrayDeque

class FragmentController {
    @JvmField val launchedIntentSenders = ArrayDeque<LaunchedRecord>()
    @JvmField val fragmentStore = FragmentStore()
}
