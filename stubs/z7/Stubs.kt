// Stand-in for Crashlytics' obfuscated app info (z7.b_2): the app id [a] and its versions [b].
package z7

/** The display version [b] and the build version [c_3]. */
class Versions(@JvmField val b: String, @JvmField val c_3: String)

class b_2(@JvmField val a: String, @JvmField val b: Versions)
