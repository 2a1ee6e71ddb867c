/*
 * A service location with its priority and weight; MediaComparator sorts these by priority.
 */
package c1

class BaseUrl(@JvmField val serviceLocation: String, @JvmField val priority: Int, @JvmField val weight: Int)
