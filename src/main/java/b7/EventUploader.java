/*
 * Declares no members of its own.
 */
package b7;

public class EventUploader {
}
