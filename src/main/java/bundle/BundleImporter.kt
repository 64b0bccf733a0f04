/*
 * Collects a bundle's document and named-query elements in memory as they are read, and reports
 * progress after each document. It then writes everything to the local store together in finish.
 * All addElement calls must come before finish.
 */
package bundle

import datastore.LoadProgress
import local.LocalDataStore

/** Takes a bundle's elements after its [header] and saves their documents and named queries in [store]. */
class BundleImporter(private val store: LocalDataStore, private val header: BundleHeader) {
    /**
     * Keyed by each element's key, so a repeated key keeps only the last element and counts once.
     */
    private val documents = HashMap<p6.h, p6.l_2>()
    private val queries = ArrayList<SavedQuery>()
    /**
     * Counts every element's bytes, including named queries and an element that is then rejected.
     */
    private var bytesLoaded = 0L

    /** Takes one element that used [byteSize] bytes; gives the progress when it was a document, else null. */
    fun addElement(element: Any, byteSize: Long): LoadProgress? {
        bytesLoaded += byteSize
        when (element) {
            is SavedQuery -> queries += element
            is p6.l_2 -> {
                documents[element.key] = element
                // For example, the third distinct document of ten, after 300 bytes, gives (3, 10,
                // 300, header.byteCount, null, 2); the 2 marks the load as still running.
                return LoadProgress(documents.size, header.documentCount, bytesLoaded, header.byteCount, null, 2)
            }
            else -> throw IllegalArgumentException("Unexpected bundle element: $element")
        }
        return null
    }

    /** Saves what was taken; the documents are the changes. */
    fun finish(): Map<p6.h, p6.l_2> {
        store.persistence.runInTransaction({
            store.e.documents.putAll(documents)
            // A later query with the same name replaces an earlier one.
            for (query in queries) store.namedQueries[query.name] = query
        }, "Apply bundle documents")
        return documents
    }
}
