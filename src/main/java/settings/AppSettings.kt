package settings

/** Settings read from the server, cached for [cacheDurationSeconds] until [expiresAtMillis]. */
class AppSettings(val cacheDurationSeconds: Int, val expiresAtMillis: Long)
