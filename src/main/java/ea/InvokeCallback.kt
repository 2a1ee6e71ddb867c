/*
 * Adds no members to platformview.CallResult; the example passes it to invokeMethod to receive the
 * reply.
 */
package ea

interface InvokeCallback : platformview.CallResult
