/*
 * Declares the contract that turns one settings JSON object and a service holder into AppSettings.
 */
package settings

import org.json.JSONObject
import shared.ServiceHolder

/** Builds settings from one version of the settings JSON. */
interface SettingsTransform {
    fun buildFromJson(services: ServiceHolder, json: JSONObject): AppSettings
}
