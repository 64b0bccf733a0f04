package handlers

// Handles the actions that reach its owner; the owner and the kind of action are kept for that.
class ActionHandler(@JvmField val owner: Any?, @JvmField val kind: Int)
