// Stand-in for Firebase Messaging's obfuscated preferences-backed queue (package dg): only the members that the project's code calls.
package dg

import android.content.SharedPreferences
import java.util.ArrayDeque

/** A queue of strings [f], saved in preferences [c_3] under key [d_3], each item followed by separator [e_3]. */
class k_2(@JvmField val c_3: SharedPreferences, @JvmField val d_3: String, @JvmField val e_3: String) {
    @JvmField val f = ArrayDeque<String>()
}
