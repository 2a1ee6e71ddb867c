package g7

class DocumentsStage(@JvmField val a: Array<String>) : PipelineStage()
