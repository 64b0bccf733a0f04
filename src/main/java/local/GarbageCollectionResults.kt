/*
 * Reports whether a collection ran and how many documents it removed.
 */
package local

data class GarbageCollectionResults(val didRun: Boolean, val documentsRemoved: Int)
