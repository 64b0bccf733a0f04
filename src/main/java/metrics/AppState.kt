package metrics

/** Whether the app was in the foreground or the background when a metric was taken. */
enum class AppState { FOREGROUND, BACKGROUND }
