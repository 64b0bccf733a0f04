package datastore

/** How far a bundle load is; [taskState] is 2 while it runs, 3 when it succeeded and 4 when it failed. */
data class LoadProgress(
    val documentsLoaded: Int,
    val totalDocuments: Int,
    val bytesLoaded: Long,
    val totalBytes: Long,
    val exception: Exception?,
    val taskState: Int,
)
