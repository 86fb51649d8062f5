package bytechannel.utils

import io.ktor.utils.io.ByteReadChannel as e_2
import io.ktor.utils.io.WriterJob as i
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.ObjectPool as c_2
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext as f_2
import kotlinx.coroutines.GlobalScope

fun e_2.observable(context: f_2, contentLength: Long?, listener: suspend (Long, Long) -> Unit): e_2{
    val origin: e_2 = this

    return (GlobalScope.writer(context, true) {
        val pool: c_2<ByteArray> = ByteArrayPool
        val buffer = pool.borrow()
        try {
            var copied = 0L
            // An unknown content length is reported to the listener as -1.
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
            // An empty source that closed without error still gets one progress call, with 0
            // copied.
            if (closedCause == null && copied == 0L)
                listener(copied, limit)
        } finally {
            // the borrowed buffer always goes back to the pool
            pool.recycle(buffer)
        }
    } as i).channel
}
