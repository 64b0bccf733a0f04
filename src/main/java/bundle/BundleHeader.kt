package bundle

import com.google.firebase.Timestamp

/** A bundle's first element: its id, when it was made, and how many documents and bytes follow. */
data class BundleHeader(val bundleId: String, val createTime: Timestamp, val documentCount: Int, val byteCount: Long)
