// Stand-in for Sentry's SDK (package io.sentry.hints): the settings transform of settings version 3.
package io.sentry.hints

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import shared.ServiceHolder

class j_2(private val kind: Int) : SettingsTransform {
    override fun buildFromJson(services: ServiceHolder, json: JSONObject) = AppSettings(this)
}
