/*
 * Maps who strings to active fragments; findByWho returns null when none is registered.
 */
package fragments

class FragmentStore {
    @JvmField val active = HashMap<String, Fragment>()

    fun findByWho(who: String): Fragment? = active[who]
}
