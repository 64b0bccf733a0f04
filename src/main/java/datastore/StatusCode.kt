package datastore

/** Why a store operation failed. */
enum class StatusCode { INVALID_ARGUMENT }
