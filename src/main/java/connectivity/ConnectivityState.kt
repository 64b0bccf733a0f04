package connectivity

// Whether the network can be reached.
enum class ConnectivityState { REACHABLE, UNREACHABLE }
