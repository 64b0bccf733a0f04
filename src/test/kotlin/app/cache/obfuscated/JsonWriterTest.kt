/*
 * Checks JsonWriter in each of the roles its constructors select: a bitmap cache whose entries
 * hold clearable references, a JSON text buffer that grows as it is written, a flag and value
 * table, a logger filtered by level and tag, a banner listener forwarding to
 * UnifiedBannerCallback, and a filter description. Each test builds its own instance, and the
 * cache test reads internal state through payload, so it relies on payload being a map from key to
 * entry list.
 */
package app.cache.obfuscated

import android.graphics.Bitmap
import android.util.Log
import coil.memory.MemoryCache
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.firestore.v1.BloomFilter
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import r.CacheEntry
import testutil.CallRecorder

@RunWith(RobolectricTestRunner::class)
class JsonWriterTest {
    /**
     * Every bitmap is the same 1×1 size, so the tests tell them apart by identity and by the level
     * passed to put.
     */
    private fun bitmap() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @Suppress("UNCHECKED_CAST")
    private fun entries(cache: JsonWriter, key: MemoryCache.Key) =
        (cache.payload as Map<MemoryCache.Key, MutableList<CacheEntry>>)[key]

    @Test
    fun bitmapCacheKeepsLargestAliveAndSweepsCollectedEntries() {
        val cache = JsonWriter(6, 0.toByte())
        val key = MemoryCache.Key("a")
        val (small, large, middle) = listOf(bitmap(), bitmap(), bitmap())
        cache.put(key, small, mapOf("n" to 1), 100)
        cache.put(key, large, mapOf("n" to 3), 300)
        cache.put(key, middle, mapOf("n" to 2), 200)
        cache.put(key, large, mapOf("n" to 4), 300)
        // Entries sort from the highest level down, and putting large again at 300 replaces its
        // entry rather than adding a fourth, taking the newer extras n=4.
        assertEquals(listOf(300, 200, 100), entries(cache, key)!!.map { it.level })
        assertSame(large, cache.get(key)!!.bitmap)
        assertEquals(mapOf("n" to 4), cache.get(key)!!.extras)

        // Clearing the top entry's reference makes get fall through to the next live entry, here
        // middle at level 200.
        entries(cache, key)!![0].reference.clear()
        assertSame(middle, cache.get(key)!!.bitmap)
        assertNull(cache.get(MemoryCache.Key("missing")))

        val dead = MemoryCache.Key("dead")
        cache.put(dead, bitmap(), emptyMap(), 1)
        entries(cache, dead)!![0].reference.clear()
        // A key whose only reference is cleared reads as null, but its list stays in the map until
        // a sweep.
        assertNull(cache.get(dead))
        cache.trimToLevel(20)
        cache.trimToLevel(5)
        cache.get(key) // the tenth counted put or get
        // Neither trim removed cleared entries: key still has three and dead is still present.
        assertEquals(3, entries(cache, key)!!.size)
        assertTrue(entries(cache, dead) != null)
        cache.get(key) // the eleventh sweeps
        // The sweep drops dead entirely and the cleared 300 entry of key, leaving 200 and 100.
        assertNull(entries(cache, dead))
        assertEquals(2, entries(cache, key)!!.size)

        entries(cache, key)!!.forEach { it.reference.clear() }
        // With every reference under key cleared, trimToLevel(10) removes the key itself.
        cache.trimToLevel(10)
        assertNull(entries(cache, key))
    }

    @Test
    fun textBufferGrowsAndEscapes() {
        // Starts from a two-char array, so the writes below force it to grow, and the final text
        // shows nothing lost in the copies.
        val buffer = JsonWriter(CharArray(2), 0, 4)
        buffer.writeChar('[')
        buffer.writeRaw("ab")
        buffer.writeLong(-42)
        buffer.writeQuotedString("plain")
        buffer.writeQuotedString("q\"\\\n\t\r\b\u000c\u0001é")
        // Quote, backslash, newline, tab, return, backspace and form feed get short escapes,
        // U+0001 gets a four-digit u escape, and é passes through unescaped.
        assertEquals("[ab-42\"plain\"\"q\\\"\\\\\\n\\t\\r\\b\\f\\u0001é\"", buffer.toString())
    }

    @Test
    fun flagAndValueTable() {
        val table = JsonWriter(8, 0.toByte())
        table.setValue(3, 7)
        // Index 10 lies past the eight slots, and the assertions show it sets no flag bit.
        table.setValue(10, 1)
        assertTrue(table.isFlagSet(3))
        assertFalse(table.isFlagSet(2))
        assertEquals(7, (table.payload as IntArray)[3])
        // counter holds one bit per flag set, so index 3 alone gives 1 shl 3 = 8.
        assertEquals(1 shl 3, table.counter)
    }

    @Test
    fun logsFromTheMinimumLevelAndWhitelistsDebugTags() {
        ShadowLog.clear()
        // With minimum level 2, level 1 maps to Log.DEBUG and is dropped, while 2, 3 and 4 log as
        // INFO, WARN and ERROR.
        val info = JsonWriter(2)
        info.logMessage(1, "t", "debug dropped")
        info.logMessage(2, "t", "info")
        info.logMessage(3, "t", "warn")
        info.logMessage(4, "t", "error")
        // Level-1 messages pass only for tags in the set, while higher levels pass for any tag.
        val whitelist = JsonWriter(hashSetOf("ok"), 1, 9)
        whitelist.logMessage(1, "ok", "debug kept")
        whitelist.logMessage(1, "other", "debug dropped")
        whitelist.logMessage(2, "other", "info kept")
        assertEquals(
            listOf("${Log.INFO} info", "${Log.WARN} warn", "${Log.ERROR} error", "${Log.DEBUG} debug kept", "${Log.INFO} info kept"),
            ShadowLog.getLogs().map { "${it.type} ${it.msg}" }
        )
    }

    @Test
    fun myTargetBannerEventsReachTheCallback() {
        val recorder = CallRecorder()
        // onLoad reports the view with 50 to onAdLoaded, onNoAd prints the error's message and
        // code and then fails with null, and onClick becomes onAdClicked.
        val listener = JsonWriter(recorder.of<UnifiedBannerCallback>(), 50, 0)
        val view = MyTargetView(RuntimeEnvironment.getApplication())
        listener.onLoad(view)
        listener.onNoAd(object : IAdLoadingError {
            override val code = 1001
            override val message = "no ad"
        }, view)
        listener.onClick(view)
        assertEquals(listOf("onAdLoaded($view, 50)", "printError(no ad, 1001)", "onAdLoadFailed(null)", "onAdClicked()"), recorder.calls)
    }

    @Test
    fun existenceFilterText() {
        val filter = BloomFilter()
        // The text embeds the count and the filter's own toString.
        assertEquals("ExistenceFilter{count=5, unchangedNames=$filter}", JsonWriter(filter, 5).toString())
    }
}
