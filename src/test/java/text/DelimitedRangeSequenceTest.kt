/*
 * Checks DelimitedRangeSequence with a finder that gives each delimiter's index and length, or
 * null when none is left; the helper turns each produced range into a substring.
 */
package text

import org.junit.Assert.assertEquals
import org.junit.Test

class DelimitedRangeSequenceTest {
    private fun split(input: String, delimiter: String, limit: Int = 0) =
        DelimitedRangeSequence(input, 0, limit) { text, from ->
            val index = text.indexOf(delimiter, from)
            // The position check ends the search past the end, since an empty delimiter matches at
            // every index.
            if (index < 0 || from > text.length) null else index to delimiter.length
        }.map { input.substring(it) }.toList()

    @Test
    fun splitsBetweenDelimiterMatches() {
        assertEquals(listOf("a", "b", "", "c"), split("a,b,,c", ","))
    }

    @Test
    fun theLimitsLastRangeTakesTheRest() {
        assertEquals(listOf("a", "b,c"), split("a,b,c", ",", limit = 2))
    }

    @Test
    fun anEmptyMatchMovesOnByOne() {
        assertEquals(listOf("", "a", "b", ""), split("ab", ""))
    }
}
