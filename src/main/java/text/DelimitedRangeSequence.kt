/*
 * Splits a char sequence lazily into the ranges between matches that nextFunction reports as an
 * index and a length. The iterator works out one item ahead in calcNext, and hasNext and next
 * share that item through nextState, so either may be called first or repeatedly.
 */
package text

import kotlin.collections.Iterator

public class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null

        var counter = 0
        // The start is clamped, so a negative start begins at 0.
        var nextSearchIndex = this@DelimitedRangeSequence.startIndex.coerceIn(0, input.length)
        var startIndex = nextSearchIndex

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // Once counter reaches a positive limit, the rest of the input becomes the last
                // range; for example, limit 2 on "a,b,c" gives 0..0, then 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = startIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextFunction(input, nextSearchIndex)

                    if (match == null) {
                        nextItem = startIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = startIndex until index
                        startIndex = index + length
                        // An empty match moves the search one step on, or the same index would
                        // match again forever.
                        nextSearchIndex = startIndex + (if (length == 0) 1 else 0)
                    }
                }

                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
