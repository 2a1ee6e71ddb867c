/*
 * Binary messenger type that adds no members.
 */
package bridge

interface MessageSender : ea.BinaryMessenger
