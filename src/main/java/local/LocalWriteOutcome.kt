package local

/** The result of writing mutations locally: their batch id and the documents as they now read. */
open class LocalWriteOutcome(val batchId: Int, val changes: Map<p6.h, p6.l_2>)
