package l6

import apps.AppRegistry

class f_2(@JvmField val name: String) {
    init {
        AppRegistry.apps[name] = this
    }
}
