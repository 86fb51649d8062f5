/*
 * Checks the observable copy of a ByteReadChannel. Every byte must arrive and progress must be
 * reported as (copied, total) pairs. An empty source reports once, and a closed source passes its
 * cause to the copy.
 */
package bytechannel.utils

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ByteChannelUtilsTest {
    /**
     * Returns the read result, the progress pairs and the copy's close cause. runCatching keeps a
     * read failure as a value so the test can assert on it.
     */
    private fun copy(source: ByteReadChannel, length: Long?) = runBlocking {
        val progress = mutableListOf<Pair<Long, Long>>()
        val copy = source.observable(coroutineContext, length) { copied, total -> progress += copied to total }
        val bytes = runCatching { copy.readRemaining(Long.MAX_VALUE, 0).readBytes() }
        Triple(bytes, progress, copy.closedCause)
    }

    @Test
    fun copiesEveryByteAndReportsProgress() {
        val data = ByteArray(10_000) { it.toByte() }
        val (bytes, progress) = copy(ByteReadChannel(data), 10_000L)
        assertArrayEquals(data, bytes.getOrThrow())
        assertEquals(10_000L to 10_000L, progress.last())
        // Sorting by the copied count changes nothing, so progress never goes backwards.
        assertEquals(progress.sortedBy { it.first }, progress)
    }

    @Test
    fun anEmptyChannelReportsOnceAndACloseCauseReachesTheCopy() {
        // A null length is reported as a total of -1, and an empty source reports a single (0,
        // -1).
        assertEquals(listOf(0L to -1L), copy(ByteReadChannel(ByteArray(0)), null).second)
        val failed = ByteChannel().apply { close(IOException("gone")) }
        // The source closes before any byte is read, so no progress is reported.
        val (bytes, progress, cause) = copy(failed, 5L)
        assertEquals("gone", cause?.message)
        assertEquals("gone", bytes.exceptionOrNull()?.message)
        assertEquals(emptyList<Pair<Long, Long>>(), progress)
    }
}
