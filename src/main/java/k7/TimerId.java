/*
 * Enumerates timer identifiers; INDEX_BACKFILL is its only constant.
 */
package k7;

public enum TimerId {
    INDEX_BACKFILL
}
