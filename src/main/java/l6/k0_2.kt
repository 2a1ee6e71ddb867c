/*
 * Declares a class with no members or constructor parameters.
 */
package l6

class k0_2
