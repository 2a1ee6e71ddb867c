/*
 * Wraps a pipeline as a QueryOrPipeline.
 */
package b7

class PipelineQuery(@JvmField val pipeline: y6.Pipeline) : QueryOrPipeline
