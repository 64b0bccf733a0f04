package config

// Stores the app's active settings.
class ConfigStore
