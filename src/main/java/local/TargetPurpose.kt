package local

/** Why a target is listened to. */
enum class TargetPurpose { LISTEN }
