/*
 * Pipeline stage that holds an array of document names.
 */
package g7

class DocumentsStage(@JvmField val documents: Array<String>) : PipelineStage()
