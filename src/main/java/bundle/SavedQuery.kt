package bundle

/** A query saved under a name from a bundle. */
data class SavedQuery(val name: String, val query: BundledQuery)
