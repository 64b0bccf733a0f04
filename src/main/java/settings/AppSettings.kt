package settings

/** Settings read from the server by [transform]. */
class AppSettings(val transform: SettingsTransform)
