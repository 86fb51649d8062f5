/*
 * Tests a set of adapter classes under Robolectric. Each adapter is built from a target and an
 * int, and each test feeds it one input: a cursor, a task, a bundle, a failure, a provider or an
 * in-memory database. The assertions then read what reached the target: grouped rows, logged
 * events, deleted files, latches, gRPC headers or a new table.
 */
package app

import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import app.cases.ObserverAdapter
import app.cases.ResultAdapter
import app.mycases.CaseFilterObserver
import app.mycases.CasesCallback
import app.mycases.CasesObserver
import app.processingtime.BackgroundTask
import app.ui.CallbackAdapter
import auth.AuthCredentialsProvider
import com.google.android.gms.tasks.Tasks
import authapi.AuthProvider
import firebaseapi.ApiNotAvailableException
import io.grpc.CallCredentials
import io.grpc.Metadata
import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import scheduling.ContextScheduler
import transport.DeliveryContext
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.CountDownLatch

/** The lambda groups' library branches, on the stand-ins of their libraries. */
@RunWith(RobolectricTestRunner::class)
class LibraryBranchesTest {

    @Test
    fun cursorRowsGroupedByEventAndARowDecoded() {
        // The adapter fills this map: each key is a value of the event column, and its set holds
        // the key and value pairs from the rows with that event.
        val grouped = HashMap<Long, MutableSet<z3.o_2.c_2>>()
        MatrixCursor(arrayOf("event", "key", "value")).use { rows ->
            listOf(arrayOf<Any>(7L, "a", "b"), arrayOf<Any>(7L, "c", "d"), arrayOf<Any>(8L, "e", "f")).forEach { rows.addRow(it) }
            // Rows (7, a, b) and (7, c, d) share the set under 7, and (8, e, f) goes under 8. The
            // call itself returns null.
            assertNull(ResultAdapter(grouped, 4).a(rows))
        }
        // Each entry is turned into "key=value" so that the sets are compared by content.
        assertEquals(mapOf(7L to setOf("a=b", "c=d"), 8L to setOf("e=f")), grouped.mapValues { (_, set) -> set.map { "${it.key}=${it.value}" }.toSet() })

        MatrixCursor(arrayOf("id", "bytes")).use { batch ->
            batch.addRow(arrayOf<Any>(3, byteArrayOf(1, 2)))
            // This cursor, unlike the first one, is placed on its row before the call, so the
            // adapter reads that current row.
            batch.moveToFirst()
            // The lambda turns id 3 and the two-byte array into "3:2", and the adapter returns
            // that text.
            assertEquals("3:2", ResultAdapter(h8.n0_2 { id, bytes -> "$id:${bytes.size}" }, 0).a(batch))
        }
    }

    @Test
    fun analyticsEventForwarded() {
        val proxy = i7.a_2()
        val logged = ArrayList<String>()
        // The listener records only the event name, so the assertion shows that "_ae" was
        // forwarded exactly once.
        proxy.b = k7.a_2 { name, _ -> logged.add(name) }
        ResultAdapter(proxy, 0).b("_ae", Bundle())
        assertEquals(listOf("_ae"), logged)
    }

    @Test
    fun analyticsListenerRegisteredUnderClxElseCrashElseWarned() {
        // The given names are put in the connector's listener map before the handler runs, so the
        // adapter has to register under a name that is still free.
        fun register(vararg taken: String): Pair<d7.a_2, i7.a_2> {
            val connector = d7.a_2()
            taken.forEach { connector.listeners[it] = i7.b_2() }
            val proxy = i7.a_2()
            proxy.d.add(object : l7.a_2 {})
            ObserverAdapter(proxy, 0).handle(inject.ValueProvider { connector })
            return connector to proxy
        }
        // With no names taken, one handler is added, events reach the connector prefixed "clx:",
        // and the proxy's c is stored under "clx".
        val (clx, proxy) = register()
        assertEquals(1, proxy.c.handlers.size)
        proxy.b.b("e", Bundle())
        assertEquals(listOf("clx:e"), clx.events)
        assertSame(clx.listeners["clx"]!!.b, proxy.c)

        // With "clx" taken, registration falls back to "crash" and stores the proxy's b there.
        val (crash, crashProxy) = register("clx")
        assertSame(crash.listeners["crash"]!!.a, crashProxy.b)

        // The log is cleared so that last() reads the warning from this registration only.
        ShadowLog.clear()
        // With both names taken, nothing is stored in the proxy's c and a Crashlytics warning is
        // logged instead.
        assertNull(register("clx", "crash").second.c)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").last().msg.startsWith("Could not register Firebase Analytics listener"))
    }

    @Test
    fun enqueuedReportFilesDeletedAndFailedOnesKept() {
        // Three temporary directories each get an s1 report, and the first directory also gets an
        // s2 report, which is last in files.
        val dirs = (1..3).map { Files.createTempDirectory("reports").toFile() }
        val files = dirs.map { File(it, "s1_report") } + File(dirs[0], "s2_report")
        files.forEach { it.writeText("report") }
        val reporter = m7.k0_2(r7.g_2(dirs[0], dirs[1], dirs[2]))
        // A failed task returns false and leaves all four files in place.
        assertEquals(false, ObserverAdapter(reporter, 0).then(Tasks.forException(IOException("transport down"))))
        assertEquals(listOf(true, true, true, true), files.map { it.exists() })
        // A successful task for "s1" returns true and deletes the s1 report in all three
        // directories; only the s2 file remains.
        assertEquals(true, ObserverAdapter(reporter, 0).then(Tasks.forResult(m7.z_2(Any(), "s1"))))
        assertEquals(listOf(false, false, false, true), files.map { it.exists() })
    }

    @Test
    fun continuationCountsDownItsLatchOrReturnsItsTarget() {
        val latch = CountDownLatch(1)
        // Kind 3 counts the latch down from 1 to 0 and returns null.
        assertNull(CallbackAdapter(latch, 3).then(Tasks.forResult(null)))
        assertEquals(0, latch.count)
        val document = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("cases").document("d")
        // Kind 1 ignores the task's result and returns the document it was built with.
        assertSame(document, CallbackAdapter(document, 1).then(Tasks.forResult("written")))
    }

    @Test
    fun tokenFailureAppliesEmptyHeadersWithoutAuthElseFailsTheCall() {
        val told = ArrayList<Any>()
        val applier = object : CallCredentials.MetadataApplier() {
            override fun apply(headers: Metadata) { told.add(headers) }
            override fun fail(status: Status) { told.add(status) }
        }
        // An ApiNotAvailableException applies empty headers instead of failing the call.
        CaseFilterObserver(applier).onFailure(ApiNotAvailableException("no auth"))
        val failure = IOException("no token")
        // Any other failure fails the call as UNAUTHENTICATED, with the exception as cause. told
        // keeps the order of the two calls.
        CaseFilterObserver(applier).onFailure(failure)
        assertTrue(told[0] is Metadata)
        assertEquals(Status.Code.UNAUTHENTICATED, (told[1] as Status).code)
        assertSame(failure, (told[1] as Status).cause)
    }

    @Test
    fun authProviderTakenAndItsListenerTold() {
        val credentials = AuthCredentialsProvider()
        val users = ArrayList<Any?>()
        credentials.listener = listeners.ChangeListener { users.add(it) }
        val tokenListeners = ArrayList<AuthProvider.TokenListener>()
        val provider = object : AuthProvider {
            override fun getUid() = "user-1"
            override fun addTokenListener(listener: AuthProvider.TokenListener) { tokenListeners.add(listener) }
        }
        // The handler stores the provider, tells the change listener the uid "user-1", and
        // registers the credentials' own token listener with the provider.
        CasesCallback(credentials).handle { provider }
        assertSame(provider, credentials.authProvider)
        assertEquals(listOf("user-1"), users)
        assertEquals(listOf(credentials.tokenListener), tokenListeners)
    }

    @Test
    fun recordDecodedAndStoredContextsRescheduled() {
        MatrixCursor(arrayOf("bytes")).use { row ->
            row.addRow(arrayOf<Any>(byteArrayOf(1, 2, 3)))
            row.moveToFirst()
            // The decoder gets the row's three-byte column and returns its size, 3.
            assertEquals(3, CasesObserver(local.RecordDecoder { it.size }, 0).apply(row))
        }

        val scheduled = ArrayList<String>()
        val contexts = listOf(DeliveryContext("cct"), DeliveryContext("fll"))
        // execute passes each stored context to the scheduler with attempt 1, in list order.
        CasesObserver(ContextScheduler({ contexts }, { context, attempt -> scheduled.add("${context.backendName}/$attempt") }), 0).execute()
        assertEquals(listOf("cct/1", "fll/1"), scheduled)
    }

    @Test
    fun collectionParentsTableCreated() {
        SQLiteDatabase.create(null).use { database ->
            BackgroundTask(h8.v0(database), 1).run()
            database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("collection_parents")).use {
                assertTrue(it.moveToFirst())
            }
        }
    }
}
