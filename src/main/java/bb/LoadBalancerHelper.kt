/*
 * Open base class with no members.
 */
package bb

open class LoadBalancerHelper
