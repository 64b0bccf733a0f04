package local

import core.QueryTarget

/** A target as the target cache keeps it: its id, the sequence number it was last used at, and why it is listened to. */
data class TargetEntry(val target: QueryTarget, val targetId: Int, val sequenceNumber: Long, val purpose: TargetPurpose)
