// Stand-in for Bidon's ad SDK (package org.bidon.sdk.logs.analytic): the revenue of an impression.
package org.bidon.sdk.logs.analytic

class AdValue(val adRevenue: Double, val currency: String)
