// Stand-in for Sentry's SDK (package io.sentry.hints): the settings transform of settings version 3.
package io.sentry.hints

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import shared.ServiceHolder

/** Reads the cache duration (seconds, default 3600) and dates the settings' expiry from the clock. */
class j_2(private val kind: Int) : SettingsTransform {
    override fun buildFromJson(clock: ServiceHolder, json: JSONObject): AppSettings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        return AppSettings(cacheDuration, clock.currentTimeMillis() + cacheDuration * 1000L)
    }
}
