/*
 * Checks that FloatMath's max and min pick the extreme float, take one value alone and give NaN if
 * any argument is NaN, and that NaturalOrder and ReverseOrder sort opposite ways and return each
 * other from reversed().
 */
package math.ordering

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderingTest {
    @Test
    fun floatMaxAndMin() {
        assertEquals(3f, FloatMath.max(1f, 3f, 2f))
        assertEquals(1f, FloatMath.min(2f, 1f, 3f))
        assertEquals(5f, FloatMath.max(5f))
        assertTrue(FloatMath.max(1f, Float.NaN, 2f).isNaN())
        assertTrue(FloatMath.min(Float.NaN, 1f).isNaN())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun naturalAndReverseOrder() {
        // The unchecked cast lets the Ints meet the comparators' Comparable<Any> element type.
        val items = listOf(2, 3, 1) as List<Comparable<Any>>
        assertEquals(listOf(1, 2, 3), items.sortedWith(NaturalOrder))
        assertEquals(listOf(3, 2, 1), items.sortedWith(ReverseOrder))
        assertSame(ReverseOrder, NaturalOrder.reversed())
        assertSame(NaturalOrder, ReverseOrder.reversed())
    }
}
