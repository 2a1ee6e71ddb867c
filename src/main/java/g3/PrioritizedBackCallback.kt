/*
 * BackCallback subclass that adds no members of its own.
 */
package g3

open class PrioritizedBackCallback : BackCallback()
