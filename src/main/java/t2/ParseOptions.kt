/*
 * Declares an options class with no fields; instances are passed to SubtitleParser.parse.
 */
package t2

class ParseOptions
