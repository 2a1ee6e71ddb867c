/*
 * One shared instance; the private constructor allows no others.
 */
package app.core

class z0_2 private constructor() {
    companion object {
        @JvmField val instance = z0_2()
    }
}
