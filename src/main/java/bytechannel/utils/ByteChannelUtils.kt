package bytechannel.utils

import cb.f_2
import na.e_2
import na.i
import tb.t0_2
import va.a_2
import va.c_2

fun e_2.observable(context: f_2, contentLength: Long?, listener: suspend (Long, Long) -> Unit): e_2{
    val origin: e_2 = this

    return (na.k_2.b(t0_2.t, context, true) {
        val pool = a_2.a as c_2
        val buffer = pool.N() as ByteArray
        try {
            var copied = 0L
            // An unknown content length is reported to the listener as -1.
            val limit = contentLength ?: -1

            if (!origin.o()) {
                var rc = origin.h(buffer, 0, buffer.size)
                while (true){
                    H0().g(buffer, 0, rc)
                    copied += rc
                    listener(copied, limit)
                    if (origin.o()) break
                    rc = origin.h(buffer, 0, buffer.size)
                }
            }

            val closedCause = origin.e()
            H0().d(closedCause)
            // An empty source that closed without error still gets one progress call, with 0
            // copied.
            if (closedCause == null && copied == 0L)
                listener(copied, limit)
        } finally {
            // the borrowed buffer always goes back to the pool
            pool.s0(buffer)
        }
    } as i).u
}
