// Stand-in for Appodeal's SDK utils (package com.appodeal.ads.utils.reflection): the default settings transform.
package com.appodeal.ads.utils.reflection

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import shared.ServiceHolder

/** Ignores the JSON's values and gives the default settings. */
class a_2(private val kind: Int) : SettingsTransform {
    override fun buildFromJson(clock: ServiceHolder, json: JSONObject): AppSettings =
        AppSettings(3600, clock.currentTimeMillis() + 3600 * 1000L)
}
