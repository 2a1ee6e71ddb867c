/*
 * Abstract base, with no members, for the stage classes in this package.
 */
package g7

abstract class PipelineStage
