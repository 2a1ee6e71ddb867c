/*
 * Two network states: reachable or unreachable.
 */
package j7

enum class NetworkStatus { REACHABLE, UNREACHABLE }
