/*
 * Interface adding nothing to bridge.MessageSender, so implementers provide only its members.
 */
package dart

interface MessengerSource : bridge.MessageSender
