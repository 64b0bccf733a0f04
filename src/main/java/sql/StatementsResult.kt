package sql

import divstorage.StorageError

/** The errors of a run of statements. */
class StatementsResult(val errors: List<StorageError>, val code: Int)
