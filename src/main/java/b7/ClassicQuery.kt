package b7

class ClassicQuery(@JvmField val a: Query) : QueryOrPipeline
