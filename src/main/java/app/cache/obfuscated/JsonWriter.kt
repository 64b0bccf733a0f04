/*
 * Combines several unrelated roles, with the constructor's kind deciding what payload and counter
 * mean. One role is a synchronized memory cache mapping keys to weakly held bitmaps sorted by
 * size, with counter counting operations until the next trim. Another is a growable CharArray JSON
 * sink, with counter as the write position and length. Others are an IntArray with counter as a
 * bitmask of filled slots, a tag set and minimum level for logMessage, a UnifiedBannerCallback
 * receiving MyTargetView events, and a BloomFilter with a count shown by toString. Every method
 * casts payload to its own role's type, so calling another role's method throws
 * ClassCastException.
 */
package app.cache.obfuscated

import android.graphics.Bitmap
import android.util.Log
import coil.memory.MemoryCache
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.firestore.v1.BloomFilter
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError
import java.lang.ref.WeakReference
import l.LogLevel
import nk.JsonEscapes
import nk.JsonSink
import r.CacheEntry
import r.CacheListener
import r.CacheResult

/**
 * Multi-purpose holder: [kind] selects how [payload] and [counter] are used
 * (for example 6: weak bitmap cache, 8: flag/value table, 4: character buffer, 7: existence filter).
 */
class JsonWriter(
    @JvmField val kind: Int,
    marker: Char
) : MyTargetView.MyTargetViewListener, JsonSink, CacheListener {
    /**
     * Public and mutable; each method casts it on every call, so a replacement assigned from
     * outside is seen on the next call.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Its meaning depends on the role: cache operation count, write position, bitmask, minimum log
     * level, or the value handed to onAdLoaded.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Kind 6 gets an empty key-to-entries map and kind 8 a ten-slot IntArray, so setValue there
     * ignores indices of 10 and above. Any other kind leaves payload null; the CharArray sink
     * needs its buffer from the three-argument constructor or a direct assignment.
     */
    constructor(
        kind: Int,
        marker: Byte
    ) : this(kind, 'a') {
        when (kind) {
            6 -> {
                payload = LinkedHashMap<MemoryCache.Key, MutableList<CacheEntry>?>()
            }

            8 -> {
                payload = IntArray(10)
            }

            else -> {
                counter = 0
            }
        }
    }

    /**
     * Writes the decimal form, with a leading minus for negatives, through writeRaw, so buffer
     * growth and position updates are shared.
     */
    override fun writeLong(value: Long) {
        writeRaw(value.toString())
    }

    @Synchronized
    override fun put(
        cacheKey: MemoryCache.Key,
        bitmap: Bitmap,
        decodedExtras: Map<String, Any>,
        size: Int
    ) {
        val lookupTable =
            payload as LinkedHashMap<MemoryCache.Key, MutableList<CacheEntry>?>
        val entries = lookupTable.getOrPut(cacheKey) { mutableListOf() }!!
        val identity = System.identityHashCode(bitmap)
        val entry = CacheEntry(identity, WeakReference(bitmap), decodedExtras, size)
        // Entries stay ordered by descending size; a matching bitmap is replaced in place.
        run {
            for (index in entries.indices) {
                val existing = entries[index]
                if (size < existing.level) {
                    continue
                }
                if (existing.hash == identity && existing.reference.get() === bitmap) {
                    entries[index] = entry
                } else {
                    entries.add(index, entry)
                }
                return@run
            }
            entries.add(entry)
        }
        // The value before the increment is compared, so starting from 0 the eleventh put or
        // hit-or-miss get since the last trim runs trim, which resets counter to 0.
        if (counter++ >= 10) {
            trim()
        }
    }

    @Synchronized
    override fun trimToLevel(level: Int) {
        // Any level of 10 or more triggers a full sweep except exactly 20; lower levels do
        // nothing.
        if (level >= 10 && level != 20) {
            trim()
        }
    }

    @Synchronized
    override fun get(cacheKey: MemoryCache.Key): CacheResult? {
        val entries =
            (payload as LinkedHashMap<MemoryCache.Key, MutableList<CacheEntry>?>)[cacheKey]
                ?: return null
        for (index in entries.indices) {
            val result = entries[index].let {
                val bitmap = it.reference.get()
                if (bitmap != null) {
                    CacheResult(bitmap, it.extras)
                } else {
                    null
                }
            }
            if (result != null) {
                if (counter++ >= 10) {
                    trim()
                }
                return result
            }
        }
        if (counter++ >= 10) {
            trim()
        }
        return null
    }

    /** Drops entries whose bitmaps have been garbage collected. */
    fun trim() {
        counter = 0
        val lookupTable =
            payload as LinkedHashMap<MemoryCache.Key, MutableList<CacheEntry>?>
        val iterator = lookupTable.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // A list of zero or one entries is removed from the map when it holds no live bitmap.
            if (entries!!.size <= 1) {
                val bitmap = entries.firstOrNull()?.reference?.get()
                if (bitmap == null) {
                    iterator.remove()
                }
                continue
            }
            var removed = 0
            // indices is fixed at the starting size while removed shifts reads left; e.g. [live,
            // dead, dead, live] reads positions 0, 1, 1, 1 and ends as [live, live].
            for (index in entries.indices) {
                val entryIndex = index - removed
                if (entries[entryIndex].reference.get() == null) {
                    entries.removeAt(entryIndex)
                    removed++
                }
            }
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * Grows only when size <= used + additional, so one slot always stays spare. The new size is
     * the larger of double used and the requirement: size 16, used 10, additional 8 gives required
     * 18, doubled 20, so 20. With used 0 the exact requirement is taken.
     */
    fun ensureCapacity(
        used: Int,
        additional: Int
    ) {
        val requiredSize = used + additional
        val buffer = payload as CharArray
        if (buffer.size <= requiredSize) {
            val expandedSize = used * 2
            payload = buffer.copyOf(if (requiredSize < expandedSize) expandedSize else requiredSize)
        }
    }

    @Synchronized
    fun recordAccess() {
        counter++
    }

    fun isFlagSet(flag: Int): Boolean {
        // Tests one bit of counter: after setValue(3, 7), counter has value 8 set and isFlagSet(3)
        // returns true.
        return (1 shl flag and counter) != 0
    }

    fun logMessage(
        logLevel: Int,
        tag: String,
        message: String
    ) {
        // counter acts as the minimum level, so messages with a lower ordinal are dropped.
        // Ordinals 0 to 3 map to debug, info, warn and error; any other ordinal that passes the
        // filters throws.
        if (LogLevel.ordinal(logLevel) >= LogLevel.ordinal(counter)) {
            @Suppress("UNCHECKED_CAST")
            val tagsLookupTable = payload as HashSet<String?>?
            // Below the lowest level only whitelisted tags are logged.
            if (tagsLookupTable == null || LogLevel.ordinal(logLevel) > 0 || tagsLookupTable.contains(
                    tag
                )
            ) {
                when (LogLevel.ordinal(logLevel)) {
                    0 -> Log.d(tag, message)
                    1 -> Log.i(tag, message)
                    2 -> Log.w(tag, message)
                    3 -> Log.e(tag, message)
                    else -> throw RuntimeException("Should not reach here!")
                }
            }
        }
    }

    override fun writeChar(ch: Char) {
        // Stores at counter and then advances it, so counter is both the next write index and the
        // length that toString reads.
        ensureCapacity(counter, 1)
        (payload as CharArray)[counter++] = ch
    }

    fun setValue(
        index: Int,
        value: Int
    ) {
        val lookupTable = payload as IntArray
        // Out-of-range indices return early, leaving both the flag bit and the array unchanged.
        if (index >= lookupTable.size) {
            return
        }
        counter = counter or (1 shl index)
        lookupTable[index] = value
    }

    override fun writeQuotedString(text: String) {
        val stringLength = text.length
        val maxSize = stringLength + 2

        // Reserves room for the text plus two quotes, then copies the whole text after the opening
        // quote in one pass and scans that copy.
        ensureCapacity(counter, maxSize)

        val charArray = payload as CharArray
        val startIndex = counter
        val endIndex = startIndex + 1
        charArray[startIndex] = '"'

        val length = text.length
        text.toCharArray(charArray, endIndex, 0, length)
        val closingIndex: Int = length + endIndex
        var position: Int = endIndex
        // Fast path: copy as is until the first character that needs escaping.
        while (true) {
            if (position >= closingIndex) {
                // When nothing needs escaping, the closing quote takes the last reserved slot and
                // counter moves past it.
                charArray[closingIndex] = '"'
                counter = closingIndex + 1
                return
            }
            val current: Char = charArray[position]
            val markers: ByteArray = JsonEscapes.escapeMarkers
            if (current.code < markers.size && markers[current.code].toInt() != 0) {
                break
            }
            position++
        }
        // The buffer position minus the slot after the opening quote gives the matching text
        // index, because the copy up to here maps one to one. From there the copy is overwritten
        // with escaped output.
        var textIndex: Int = position - endIndex
        val textLength: Int = text.length
        while (true) {
            if (textIndex >= textLength) {
                break
            }
            // Two slots per character cover plain characters and backslash pairs; longer table
            // escapes reserve their own length below.
            ensureCapacity(position, 2)
            val ch: Char = text[textIndex]
            val escapeMarkers: ByteArray = JsonEscapes.escapeMarkers
            if (ch.code >= escapeMarkers.size || escapeMarkers[ch.code].toInt() == 0) {
                (payload as CharArray)[position] = ch
                position++
            } else if (escapeMarkers[ch.code].toInt() == 1) {
                val escapeStrings: Array<String?> = JsonEscapes.escapeStrings
                val escape: String = escapeStrings[ch.code]!!
                ensureCapacity(position, escape.length)
                escape.toCharArray(payload as CharArray, position, 0, escape.length)
                position += escape.length
                counter = position
            } else {
                (payload as CharArray)[position] = '\\'
                (payload as CharArray)[position + 1] =
                    escapeMarkers[ch.code].toInt().toChar()
                position += 2
                counter = position
            }
            textIndex++
        }
        // The closing quote gets its own capacity check, since escapes may have used up the slots
        // reserved at the start.
        ensureCapacity(position, 1)
        (payload as CharArray)[position] = '"'
        counter = position + 1
    }

    override fun writeRaw(text: String) {
        val strLength = text.length
        // Empty text returns before ensureCapacity, leaving buffer and counter untouched.
        if (strLength == 0) {
            return
        }
        ensureCapacity(counter, strLength)
        val charArray = payload as CharArray
        text.toCharArray(charArray, counter, 0, strLength)
        counter += strLength
    }

    override fun onLoad(adView: MyTargetView) {
        val callback = payload as UnifiedBannerCallback
        // counter is passed to onAdLoaded unchanged.
        callback.onAdLoaded(adView, counter)
    }

    override fun onNoAd(error: IAdLoadingError, adView: MyTargetView) {
        val callback = payload as UnifiedBannerCallback
        // The error message and code are printed before failure is signalled with a null argument.
        callback.printError(error.message, error.code)
        callback.onAdLoadFailed(null)
    }

    override fun onClick(adView: MyTargetView) {
        val callback = payload as UnifiedBannerCallback
        callback.onAdClicked()
    }

    override fun onShow(adView: MyTargetView?) = Unit

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val characters = payload as CharArray
                // Returns only the characters written so far, up to counter, not the spare
                // capacity of the buffer.
                String(characters, 0, counter)
            }

            7 -> {
                val unchangedNames = payload as BloomFilter?
                "ExistenceFilter{count=$counter, unchangedNames=$unchangedNames}"
            }

            else -> super.toString()
        }
    }

    constructor(
        bloomFilter: BloomFilter,
        count: Int
    ) : this(7, 'a') {
        // Builds the kind 7 holder whose count and filter appear in toString.
        counter = count
        payload = bloomFilter
    }

    constructor(
        count: Int
    ) : this(9, 'a') {
        // Kind 9 keeps only the count; payload stays null.
        payload = null
        counter = count
    }

    constructor(
        payload: Any?,
        counter: Int,
        id: Int
    ) : this(id, 'a') {
        // Delegates to the primary constructor, so nothing is allocated even for kinds 6 or 8; the
        // caller's payload and counter are used as given.
        this.counter = counter
        this.payload = payload
    }
}
