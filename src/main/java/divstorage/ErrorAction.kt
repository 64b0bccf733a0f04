package divstorage

/** What a failing statement does to the rest: abort the transaction, or skip the statement. */
enum class ErrorAction { ABORT_TRANSACTION, SKIP_ELEMENT }
