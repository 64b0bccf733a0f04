package cacheerrors

/** Why Chartboost could not cache an ad. */
enum class CacheErrorCode { INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED }
