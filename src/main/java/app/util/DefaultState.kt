package app.util

// The state a result holder starts in, before any value is set.
enum class DefaultState { INSTANCE }
