/*
 * Each new instance registers itself in AppRegistry.apps, keyed by its name.
 */
package l6

import apps.AppRegistry

class FirebaseApp(@JvmField val name: String) {
    init {
        AppRegistry.apps[name] = this
    }
}
