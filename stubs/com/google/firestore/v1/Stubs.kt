// Stand-in for Firestore's v1 protocol BloomFilter message (Firestore is not served).
package com.google.firestore.v1

/**
 * Empty here; Firestore's BloomFilter message holds bits and a hash count.
 */
class BloomFilter
