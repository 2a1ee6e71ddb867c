package g7

class CollectionGroupStage(@JvmField val c: String) : PipelineStage()
