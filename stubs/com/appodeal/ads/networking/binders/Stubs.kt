// Stand-in for Appodeal's request binders' data (com.appodeal.ads.networking.binders).
package com.appodeal.ads.networking.binders

import org.json.JSONArray
import org.json.JSONObject

/** SDK info. */
class a_2(@JvmField val a: String?, @JvmField val b: String?)

/** Impression info. */
class b_2(
    @JvmField val a: String?, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: String?,
    @JvmField val f: Long?, @JvmField val g_3: Long?, @JvmField val h: Long?, @JvmField val i: String?,
)

/** Advertising id info. */
class d(@JvmField val a: String?, @JvmField val b: Boolean, @JvmField val c_3: String?)

/** Device and app info. */
class e(
    @JvmField val a_6: String?, @JvmField val b: String?, @JvmField val c_3: String?, @JvmField val d: Int,
    @JvmField val e: String?, @JvmField val f: String?, @JvmField val g_3: Int, @JvmField val h: Long,
    @JvmField val i: String?, @JvmField val j: String?, @JvmField val k: String?, @JvmField val l: String?,
    @JvmField val m: Float, @JvmField val n: String?, @JvmField val o: Boolean, @JvmField val p: String?,
    @JvmField val q: Boolean, @JvmField val r: String?, @JvmField val s: Int, @JvmField val t: Int,
    @JvmField val u: String?, @JvmField val v: Float, @JvmField val w: Long, @JvmField val x: Long,
    @JvmField val y: Long, @JvmField val z: Long, @JvmField val A: Long, @JvmField val B: Long,
    @JvmField val C: Double, @JvmField val D: Boolean, @JvmField val E: Boolean, @JvmField val F: JSONObject?,
)

/** Connection info. */
class g(@JvmField val a: String?, @JvmField val b: String?)

/** Debug settings. */
class h(@JvmField val a: Boolean, @JvmField val b: Boolean)

/** Location info. */
class i(@JvmField val a: Int?, @JvmField val b: Double?, @JvmField val c: Double?)

/** Custom state. */
class k_2(@JvmField val a: JSONObject?)

/** Current session info. */
class n_2(
    @JvmField val a: Long, @JvmField val b: String?, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e_3: Long, @JvmField val f: Long, @JvmField val g_3: Long, @JvmField val h: Long,
    @JvmField val i: Long, @JvmField val j: Long,
)

/** Previous sessions. */
class o_2(@JvmField val a: JSONArray?)

/** User info. */
class p_2(
    @JvmField val a_6: String?, @JvmField val b: String?, @JvmField val c: JSONObject?, @JvmField val d: JSONObject?,
    @JvmField val e_3: String?, @JvmField val f: String?, @JvmField val g: Long,
)
