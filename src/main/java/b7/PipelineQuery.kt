package b7

class PipelineQuery(@JvmField val a: y6.Pipeline) : QueryOrPipeline
