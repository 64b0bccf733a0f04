// Stand-in for BidMachine's init response (io.bidmachine.protobuf).
package io.bidmachine.protobuf

class InitResponse
