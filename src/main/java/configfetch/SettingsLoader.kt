package configfetch

/** Loads remote settings; they are fetched again once they are older than the expiration. */
object SettingsLoader {
    /** Seconds after which fetched settings expire when the options give no expiration: 12 hours. */
    const val DEFAULT_EXPIRATION_DURATION = 43200L
}
