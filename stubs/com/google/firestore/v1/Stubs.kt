// Stand-in for Firestore's v1 protocol BloomFilter message (Firestore is not served): its hash count.
package com.google.firestore.v1

data class BloomFilter(val hashCount: Int)
