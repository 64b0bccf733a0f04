package config

// Loads the app's settings.
class SettingsLoader
