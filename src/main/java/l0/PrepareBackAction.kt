/*
 * Carries the FragmentManager whose pending list this action is queued on.
 */
package l0

class PrepareBackAction(@JvmField val manager: FragmentManager)
