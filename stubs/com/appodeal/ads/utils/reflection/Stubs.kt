// Stand-in for Appodeal's SDK utils (package com.appodeal.ads.utils.reflection): the default settings transform.
package com.appodeal.ads.utils.reflection

import org.json.JSONObject
import settings.AppSettings
import settings.SettingsTransform
import shared.ServiceHolder

class a_2(private val kind: Int) : SettingsTransform {
    override fun buildFromJson(services: ServiceHolder, json: JSONObject) = AppSettings(this)
}
