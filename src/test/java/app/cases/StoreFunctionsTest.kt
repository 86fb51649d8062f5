/*
 * Runs the Fetcher, Advancer and Lookup constants and instances on different inputs and checks
 * what each kind returns. The inputs are one-row cursors, a freshly opened SQLite helper, an
 * IOException, a JsonReader and the application context.
 */
package app.cases

import android.content.Context
import android.database.MatrixCursor
import android.util.JsonReader
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.sqlite.SqlDatabase
import app.sync.LockTimeoutException
import java.io.IOException
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreFunctionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun cursorKindsReadTheNextRow() {
        // Both kinds read the next row. SECOND moves onto the single row and reads 42, so THIRD
        // finds no next row and returns null.
        val ids = MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(42L)) }
        assertEquals(42L, Fetcher.SECOND.apply(ids))
        assertNull(Fetcher.THIRD.apply(ids))
        val rows = MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(1L)) }
        // FIRST moves onto the single row and reports true, and THIRD then finds none left.
        assertEquals(true, Advancer.FIRST.apply(rows))
        assertEquals(false, Advancer.THIRD.apply(rows))
    }

    @Test
    fun kindZeroReadsTheDatabase() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("events.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(3) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val helper = FrameworkSQLiteOpenHelperFactory().create(config)
        val db = helper.writableDatabase
        // The lambda hands the open writable database to the kind-0 functions below.
        val statement = SqlDatabase { db }
        // On this new database, Advancer(0) gives false, Fetcher.FIRST gives the version 3 from
        // the callback, and Lookup.FIRST gives the database file's path.
        assertEquals(false, Advancer(0).apply(statement))
        assertEquals(3, Fetcher.FIRST.apply(statement))
        assertEquals(db.path, Lookup.FIRST.apply(statement))
        helper.close()
    }

    @Test
    fun otherLookupKindsThrowTheLockTimeoutWithItsCause() {
        val cause = IOException("database is locked")
        // The IOException becomes the cause of the LockTimeoutException that is thrown.
        assertSame(cause, assertThrows(LockTimeoutException::class.java) { Lookup.SECOND.apply(cause) }.cause)
    }

    @Test
    fun parsesAnObject() {
        val json = JsonReader(StringReader("""{"form":"I-485","ranges":[7.5,true],"office":null}"""))
        // Keys stay field names, the number comes back as a Double, true as a Boolean, the array
        // as a list, and JSON null as null.
        assertEquals(mapOf("form" to "I-485", "ranges" to listOf(7.5, true), "office" to null), Advancer.FIRST.parse(json))
    }

    @Test
    fun versionExtractorsReadTargetSdkAndInstaller() {
        context.applicationInfo.targetSdkVersion = 29
        // The target SDK 29 comes back as the text "29".
        assertEquals("29", Fetcher.FIRST.extract(context))
        // With no installer set the result is empty. "play store/beta" then becomes
        // "play_store_beta", with the space and the slash turned into underscores.
        assertEquals("", Lookup.FIRST.extract(context))
        context.packageManager.setInstallerPackageName(context.packageName, "play store/beta")
        assertEquals("play_store_beta", Lookup.FIRST.extract(context))
    }
}
