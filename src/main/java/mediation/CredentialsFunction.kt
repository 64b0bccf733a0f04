/*
 * Copies the chosen credential values into a JSON builder, one field per key.
 */
package mediation

import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.ext.JsonObjectBuilder

/**
 * Writes a network response's credentials into a [JsonObjectBuilder], one field per key of [keys].
 * [kind] selects the behaviour; kind 1, the only one in use, reads the credentials of [source].
 */
class CredentialsFunction(
    @JvmField val kind: Int,
    @JvmField val keys: Set<String>,
    @JvmField val source: Any?,
) : (JsonObjectBuilder) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(builder: JsonObjectBuilder) {
        // Casts source whatever kind is, so source must be a MaxNetworkResponseInfo.
        val credentials = (source as MaxNetworkResponseInfo).credentials
        for (key in keys) {
            // When there is no credentials map, every key is passed null; keys missing from the
            // map also get null.
            builder.hasValue(key, credentials?.get(key))
        }
    }
}
