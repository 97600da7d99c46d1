/*
 * Checks LinkedMap through its public behaviour: put, remove, size, both ends and the text form.
 * It also checks how its three iterator kinds carry on when entries are removed while they are
 * open.
 */
package com.sellelin

import app.linkedmap.LinkedMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkedMapTest : AppTest() {
    /**
     * Each key maps to its uppercase form, for example "b" to "B", in the order given.
     */
    private fun mapOf(vararg keys: String) = LinkedMap().apply { keys.forEach { put(it, it.uppercase()) } }

    /**
     * Drains an iterator and collects each entry's key in the order returned.
     */
    private fun keys(it: Iterator<*>): List<Any?> {
        val out = mutableListOf<Any?>()
        while (it.hasNext()) out += (it.next() as Map.Entry<*, *>).key
        return out
    }

    @Test
    fun putKeepsTheFirstValueAndRemoveUnlinks() {
        val map = mapOf("a", "b", "c")
        // put on an existing key returns the old value, and the test expects that value to stay in
        // place.
        assertEquals("A", map.put("a", "other"))
        assertEquals("A", map.first().value)
        assertEquals(3, map.size())
        assertEquals("B", map.remove("b"))
        assertNull(map.remove("b"))
        assertEquals(2, map.size())
        assertEquals("[a=A, c=C]", map.toString())
        assertEquals("c", map.last().key)
    }

    @Test
    fun iteratorsGoOnAfterTheEntryDueNextIsRemoved() {
        val map = mapOf("a", "b", "c", "d")
        val forward = map.iterator()
        val linked = map.mapIterator()
        val reverse = map.reverseIterator()
        assertEquals("a", (forward.next() as Map.Entry<*, *>).key)
        assertEquals("a", linked.next()!!.key)
        assertEquals("d", (reverse.next() as Map.Entry<*, *>).key)
        // With b and c gone, forward and linked were due b and must skip to d; reverse was due c
        // and must skip to a.
        map.remove("b")
        map.remove("c")
        assertEquals(listOf("d"), keys(forward))
        assertEquals(listOf("d"), keys(linked))
        assertEquals(listOf("a"), keys(reverse))
    }

    @Test
    fun iteratorsStopBeforeARemovedEndAndResumeAfterARemovedCurrent() {
        val map = mapOf("a", "b", "c")
        val forward = map.iterator()
        val reverse = map.reverseIterator()
        forward.next()
        map.remove("c") // the forward iterator's end; the reverse iterator's entry due next
        assertEquals(listOf("b"), keys(forward))
        assertEquals(listOf("b", "a"), keys(reverse))

        val linked = map.mapIterator()
        assertEquals("a", linked.next()!!.key)
        map.remove("a") // the current entry, at the head
        // The linked iterator's current entry a is gone, yet it must still move on to b.
        assertEquals(listOf("b"), keys(linked))

        val last = map.iterator()
        map.remove("b") // the only entry left, both next and end
        assertFalse(last.hasNext())
        assertEquals(0, map.size())
    }
}
