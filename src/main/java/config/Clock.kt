package config

// Tells the time to the settings' parts.
class Clock
