/*
 * Four kinds of change a document can have in a view.
 */
package changes

enum class ChangeType { ADDED, METADATA, MODIFIED, REMOVED }
