// Stand-in for Bidon's stats models (org.bidon.sdk.stats.models).
package org.bidon.sdk.stats.models

enum class BidType(val code: String) { CPM("cpm"), RTB("rtb") }
