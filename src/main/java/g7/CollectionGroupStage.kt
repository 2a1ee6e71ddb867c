/*
 * Pipeline stage that holds a collection id.
 */
package g7

class CollectionGroupStage(@JvmField val collectionId: String) : PipelineStage()
