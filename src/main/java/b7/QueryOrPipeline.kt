/*
 * Common marker type for ClassicQuery and PipelineQuery.
 */
package b7

interface QueryOrPipeline
