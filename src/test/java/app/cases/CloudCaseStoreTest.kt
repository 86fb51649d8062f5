/*
 * Runs a case status through CaseStatusRunnable into the Firestore "cases" collection, then reads
 * back the document for that case number. It checks that exactly one document exists and that its
 * status history grows only when the change date is new.
 */
package app.cases

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudCaseStoreTest {

    private fun record(date: String, status: String) {
        // Running the runnable starts the write, and idling the main looper lets its callbacks
        // finish before history() reads.
        CaseStatusRunnable(CaseCurrentStatus("IOE0900000001", "I-485", status, date, null))()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * One document per case number is required, so a repeated record must update the document
     * rather than add another.
     */
    private fun history(): List<*> {
        val found = FirebaseFirestore.getInstance().collection("cases").whereEqualTo("caseNumber", "IOE0900000001").get().result
        assertEquals(1, found.size())
        assertEquals("I-485", found.documents[0].get("form"))
        return found.documents[0].get("statusHistory") as List<*>
    }

    @Test
    fun newCaseIsCreatedThenOnlyNewDatesAreAppended() {
        record("January 5, 2021", "Case Was Received")
        assertEquals(listOf(mapOf("changeDate" to "January 5, 2021", "status" to "Case Was Received")), history())

        // The same date again keeps one entry, while a new date is appended at index 1.
        record("January 5, 2021", "Case Was Received")
        assertEquals(1, history().size)

        record("March 2, 2021", "Case Was Approved")
        assertEquals(mapOf("changeDate" to "March 2, 2021", "status" to "Case Was Approved"), history()[1])
    }
}
