package g7

class CollectionStage(@JvmField val a: e7.ResourcePath, @JvmField val b: Any?, @JvmField val c: StageOptions) : PipelineStage()
