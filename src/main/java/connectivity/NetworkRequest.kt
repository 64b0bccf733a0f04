package connectivity

// A request made to the network, that resolvers answer.
class NetworkRequest
