/*
 * Exercises AppDatabase and its three DAOs against a real SQLite file under Robolectric. The tests
 * cover lookups, updates, soft deletes, ordering and the upgrade from version 1. The database
 * singleton is closed and cleared after every test, so each test opens a new instance.
 */
package com.zenlador.uscisprocessingtime.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import entity.CaseConfiguration
import entity.CaseStatusHistory
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Lazy so the upgrade test can write its version-1 file before AppDatabase opens it.
     */
    private val db by lazy { AppDatabase.getInstance(context) }

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        // Clearing the field makes the next getInstance open a new database.
        AppDatabase.instance = null
    }

    @Test
    fun processingTimeConfigurationIsFoundUpdatedAndLatestByAccessTime() = runBlocking {
        val dao = db.processingTimeDao()
        dao.insertProcessingTime(ProcessingTimeConfiguration(0, "I-485", "A", "NSC", Timestamp(1000), 1))
        dao.insertProcessingTime(ProcessingTimeConfiguration(0, "I-765", "B", "TSC", Timestamp(2000), 1))
        // The lookup needs all three fields to match; I-485 at TSC finds nothing.
        assertNull(dao.findByFormSubFormOffice("I-485", "A", "TSC"))
        val found = dao.findByFormSubFormOffice("I-485", "A", "NSC")
        // Latest goes by access time: 2000 beats 1000.
        assertEquals("I-765", dao.findLatest().form)

        found.accessCount = 2
        found.lastAccessTime = Timestamp(3000)
        dao.updateProcessingTime(found)
        // After the update to 3000, both the one-shot query and the first value of the flow return
        // the I-485 row.
        for (latest in listOf(dao.findLatest(), dao.observeLatest().first())) {
            assertEquals(found.uid, latest.uid)
            assertEquals(2, latest.accessCount)
            assertEquals(Timestamp(3000), latest.lastAccessTime)
        }
    }

    @Test
    fun softDeletedCaseLeavesTheActiveListButStaysInTheTable() = runBlocking {
        val dao = db.casesConfigurationDao()
        val emissions = Channel<List<CaseConfiguration>>(Channel.UNLIMITED)
        // The channel is unlimited, so the collector never blocks. Its first emission is the empty
        // table.
        val collector = launch { dao.observeActiveConfigurations().collect { emissions.send(it) } }
        assertEquals(emptyList<CaseConfiguration>(), emissions.receive())
        assertFalse(dao.hasActiveConfiguration())

        dao.insertConfiguration(CaseConfiguration(0, "EAC2190000001", Timestamp(1000), null))
        assertEquals(listOf("EAC2190000001"), emissions.receive().map { it.caseNumber })
        assertTrue(dao.hasActiveConfiguration())

        val found = dao.findByCaseNumber("EAC2190000001")
        // Setting deleteTime removes the row from the active flow, but findByCaseNumber still
        // returns it.
        found.deleteTime = Timestamp(2000)
        dao.updateConfiguration(found)
        assertEquals(emptyList<CaseConfiguration>(), emissions.receive())
        assertFalse(dao.hasActiveConfiguration())
        assertEquals(Timestamp(2000), dao.findByCaseNumber("EAC2190000001").deleteTime)
        assertNull(dao.findByCaseNumber("EAC2190000002"))
        // Without cancel, runBlocking would wait forever for the collector.
        collector.cancel()
    }

    @Test
    fun historyIsReadPerCaseNewestStatusDateFirst() = runBlocking {
        val dao = db.casesStatusHistoryDao()
        // Inserted out of date order. For EAC1, 3000, 2000 and 1000 give Approved, Interviewed,
        // Received, and the EAC2 row is left out.
        for ((case, status, date) in listOf(Triple("EAC1", "Received", 1000L), Triple("EAC1", "Approved", 3000L),
                Triple("EAC2", "Received", 2500L), Triple("EAC1", "Interviewed", 2000L))) {
            dao.insertHistory(CaseStatusHistory(0, case, status, Timestamp(date), Timestamp(date), "I-485"))
        }
        assertEquals(listOf("Approved", "Interviewed", "Received"), dao.findHistoryByCaseNumber("EAC1").map { it.status })
        // An unknown case gives an empty list, not null.
        assertEquals(emptyList<String>(), dao.findHistoryByCaseNumber("EAC3").map { it.status })
    }

    @Test
    fun versionOneDatabaseUpgradesToFiveWithItsRows() = runBlocking {
        // Uses the file name AppDatabase opens, so the lazy db finds this old schema.
        val file = context.getDatabasePath("uscis_processing_time")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).run {
            execSQL("CREATE TABLE processing_time_configuration (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, form TEXT NOT NULL, sub_form TEXT NOT NULL, last_access_time INTEGER NOT NULL, access_count INTEGER NOT NULL)")
            execSQL("CREATE TABLE cases_configuration (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, case_number TEXT NOT NULL, create_time INTEGER NOT NULL)")
            execSQL("CREATE TABLE cases_status_history (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, case_number TEXT NOT NULL, status TEXT NOT NULL, status_date INTEGER NOT NULL, create_time INTEGER NOT NULL)")
            execSQL("INSERT INTO processing_time_configuration (form, sub_form, last_access_time, access_count) VALUES ('I-485', 'A', 1000, 3)")
            execSQL("INSERT INTO cases_configuration (case_number, create_time) VALUES ('EAC1', 1000)")
            execSQL("INSERT INTO cases_status_history (case_number, status, status_date, create_time) VALUES ('EAC1', 'Received', 1000, 1000)")
            // Version 1 makes the first open upgrade the file, keeping its rows.
            version = 1
            close()
        }

        val latest = db.processingTimeDao().findLatest()
        // The office column added by the upgrade is null for the old row, and the access count of
        // 3 survives.
        assertEquals(listOf("I-485", "A", null, 3), listOf(latest.form, latest.subForm, latest.office, latest.accessCount))
        assertTrue(db.casesConfigurationDao().hasActiveConfiguration())
        val history = db.casesStatusHistoryDao().findHistoryByCaseNumber("EAC1").single()
        // formNumber is null for the history row that existed before the upgrade.
        assertEquals(listOf("Received", null), listOf(history.status, history.formNumber))
        assertEquals(5, db.openHelper.readableDatabase.version)
    }
}
