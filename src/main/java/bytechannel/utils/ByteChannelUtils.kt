/*
 * Wraps a ByteReadChannel in a new channel that copies the source chunk by chunk through a pooled
 * byte buffer. After each chunk it calls the listener with the running byte total and the expected
 * length. When the source closes, the new channel closes with the same cause and the buffer
 * returns to the pool.
 */
package bytechannel.utils

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

fun ByteReadChannel.observable(context: CoroutineContext, contentLength: Long?, listener: suspend (Long, Long) -> Unit): ByteReadChannel{
    val origin: ByteReadChannel = this

    return GlobalScope.writer(context, true) {
        val pool: ObjectPool<ByteArray> = ByteArrayPool
        val buffer = pool.borrow()
        try {
            var copied = 0L
            // An unknown length is passed to the listener as -1.
            val limit = contentLength ?: -1

            if (!origin.isClosedForRead) {
                var rc = origin.readAvailable(buffer, 0, buffer.size)
                while (true){
                    channel.writeFully(buffer, 0, rc)
                    copied += rc
                    listener(copied, limit)
                    if (origin.isClosedForRead) break
                    rc = origin.readAvailable(buffer, 0, buffer.size)
                }
            }

            val closedCause = origin.closedCause
            channel.close(closedCause)
            // An empty source that closes without error still gets one listener call, (0, limit),
            // so progress is reported at least once.
            if (closedCause == null && copied == 0L)
                listener(copied, limit)
        } finally {
            // the borrowed buffer always goes back to the pool
            pool.recycle(buffer)
        }
    }.channel
}
