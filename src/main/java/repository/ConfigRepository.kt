package repository

// Where the app's fetched settings are kept.
class ConfigRepository
