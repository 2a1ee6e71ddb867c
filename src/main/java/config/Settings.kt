/*
 * Holds a single integer kind as a public field.
 */
package config

class Settings(@JvmField val kind: Int)
