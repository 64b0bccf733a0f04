// Stand-in for Firestore's client (m6.n_2); keeps the last call handed to it.
package m6

class n_2 {
    @JvmField var trace: List<Any?>? = null
}
