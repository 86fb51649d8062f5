/*
 * Tests ActionRunnable, Composite, DispatchTask, GuardedDatabase and SignalFlag without an Android
 * runner. Each object is built from a target and an int kind, and each target records what reaches
 * it so the test can compare that with what was sent.
 */
package app.cases

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import inject.DeferredValue
import inject.ValueProvider
import app.remote.ManagedStream
import app.remote.StreamState
import app.sqlite.SqlDatabase
import app.sqlite.SqlOpenHelper
import com.google.firebase.firestore.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryFragmentsTest {
    /**
     * Holds the last SQL and arguments the query callback received. It stays null until a call
     * reaches the callback.
     */
    private var query: Pair<String, List<Any?>>? = null
    private val callback = RoomDatabase.QueryCallback { sql, args -> query = sql to args }

    @Test
    fun aPendingCallReachesItsHandlerWithNameAndArguments() {
        // Kind 0 passes the call's name and args to its handler as a query.
        val call = PendingCall().apply { handler = callback; name = "DELETE FROM cases WHERE id = ?"; args = listOf(7L) }
        ActionRunnable(call, 0).run()
        assertEquals("DELETE FROM cases WHERE id = ?" to listOf(7L), query)
    }

    @Test
    fun aStreamRestartsOnlyFromBackoff() {
        // Kind 1 moves a stream from Backoff to Starting. A stream still in Initial makes it throw
        // with the state named in the message.
        val stream = ManagedStream().apply { state = StreamState.Backoff }
        ActionRunnable(stream, 1).run()
        assertEquals(StreamState.Starting, stream.state)
        val refused = assertThrows(IllegalStateException::class.java) { ActionRunnable(ManagedStream(), 1).run() }
        assertEquals("State should still be backoff but was Initial", refused.message)
    }

    @Test
    fun anyOtherKindRethrowsItsErrorWrapped() {
        val error = IllegalArgumentException("bad mutation")
        // Kind 2 wraps an exception in a RuntimeException whose cause is the original. An
        // OutOfMemoryError comes out as an OutOfMemoryError that also carries the original as
        // cause.
        assertSame(error, assertThrows(RuntimeException::class.java) { ActionRunnable(error, 2).run() }.cause)
        val oom = OutOfMemoryError("heap")
        assertSame(oom, assertThrows(OutOfMemoryError::class.java) { ActionRunnable(oom, 2).run() }.cause)
    }

    @Test
    fun compositeRunsItsHandlersInOrder() {
        val order = mutableListOf<Any>()
        val source = ValueProvider { "value" }
        // Both handlers get the same source, first handler first, so order holds the source's
        // value and then "second".
        Composite(DeferredValue.Handler { order += it.get() }, DeferredValue.Handler { order += "second" }).handle(source)
        assertEquals(listOf("value", "second"), order)
    }

    @Test
    fun kindZeroHandsAQueryAndItsValuesToTheCursorsSource() {
        val cursor = CaseCursor().apply { source = callback }
        val sql = SimpleSQLiteQuery("SELECT * FROM cases WHERE id = ? AND form = ?", arrayOf(7L, "I-485"))
        // bindTo copies the query's two bound arguments into the list, in order: 7 and then
        // "I-485".
        val values = ValueList().also { sql.bindTo(it) }
        DispatchTask(cursor, sql, values, 0).run()
        assertEquals(sql.sql to listOf(7L, "I-485"), query)
    }

    @Test
    fun otherKindsReachAnUnmutedListenerOnly() {
        val events = mutableListOf<Any?>()
        val listener = g8.e_2 { value, error -> events.addAll(listOf(value, error)) }
        val error = b_2("unavailable")
        // The first dispatch passes both value and error. The second dispatch, made after
        // listener.c is set to true, adds nothing.
        DispatchTask(listener, "snapshot", error, 1).run()
        listener.c = true
        DispatchTask(listener, "dropped", null, 1).run()
        assertEquals(listOf("snapshot", error), events)
    }

    @Test
    fun guardedDatabaseHandsNameAndWriteAheadLoggingToItsDelegate() {
        val enabled = mutableListOf<Boolean>()
        val helper = object : SqlOpenHelper {
            override fun openDatabase(): SqlDatabase = throw UnsupportedOperationException()
            override fun close() {}
            override fun getDatabaseName() = "uscis_processing_time"
            override fun setWriteAheadLoggingEnabled(enable: Boolean) { enabled += enable }
        }
        // The wrapper reports the delegate's database name and forwards the logging switch.
        // openDatabase is never reached, because that helper would throw.
        val guarded = GuardedDatabase().apply { delegate = helper }
        assertEquals("uscis_processing_time", guarded.databaseName)
        guarded.setWriteAheadLoggingEnabled(true)
        assertEquals(listOf(true), enabled)
    }

    @Test
    fun aSignalIsConsumedOnce() {
        // signal returns true only until the flag is consumed, and consume returns true once for
        // each signal.
        val flag = SignalFlag(g5.fv0())
        assertTrue(flag.signal())
        assertFalse(flag.signal())
        assertTrue(flag.consume())
        assertFalse(flag.consume())
    }
}
