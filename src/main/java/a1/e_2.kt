/*
 * One shared instance; the private constructor allows no others.
 */
package a1

class e_2 private constructor() {
    companion object {
        @JvmField val instance = e_2()
    }
}
