/*
 * Declares an empty interface with no members.
 */
package da

interface n_2
