/*
 * Source kinds that PathUtils.sourceType reads from a pipeline's first stage.
 */
package b7

enum class PipelineSourceType { COLLECTION, COLLECTION_GROUP, DATABASE, DOCUMENTS }
