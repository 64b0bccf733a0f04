package auth

/** The user whose local data is read or written, by [uid]. */
data class User(val uid: String)
