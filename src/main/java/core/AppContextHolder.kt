package core

// Holds the app's context for the parts that are given it.
class AppContextHolder
