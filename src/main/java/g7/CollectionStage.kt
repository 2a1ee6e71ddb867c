/*
 * Pipeline stage that holds a resource path, an untyped serializer and stage options.
 */
package g7

class CollectionStage(@JvmField val path: e7.ResourcePath, @JvmField val serializer: Any?, @JvmField val options: StageOptions) : PipelineStage()
