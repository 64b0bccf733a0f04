// Stand-in for Bidon's ad SDK (package org.bidon.sdk.config): its errors.
package org.bidon.sdk.config

sealed class BidonError {
    data object NoFill : BidonError()
    data object FillTimedOut : BidonError()
    data object Unspecified : BidonError()
    data class IncorrectAdUnit(val demandId: org.bidon.sdk.adapter.DemandId, val message: String) : BidonError()
}
