/*
 * On click, the trimmed text of the field is looked up among the stored case configurations on an
 * IO coroutine. A number with no row is inserted with uid 0, the current time as creation time and
 * no delete time. A row with a delete time is rewritten under its uid and creation time with the
 * delete time cleared. An active row is left as it is, so adding an active number again changes
 * nothing.
 */
package app.cases

import android.content.Context
import android.view.View
import android.widget.EditText
import com.zenlador.uscisprocessingtime.database.AppDatabase
import entity.CaseConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.sql.Timestamp

/**
 * Adds the typed case number to the active case configurations; an empty field adds nothing, a
 * removed number is made active again.
 */
class AddCaseListener(private val caseNumberField: EditText, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null text counts as empty, and surrounding spaces are dropped, so " 12 " and "12" find
        // the same row.
        val caseNumber = caseNumberField.text?.toString()?.trim() ?: ""
        if (caseNumber.isEmpty()) return
        val caseConfigurationDao = AppDatabase.getInstance(context).casesConfigurationDao()
        // The lookup and the write run off the main thread, in a new scope tied to no lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val saved = caseConfigurationDao.findByCaseNumber(caseNumber)
            if (saved == null) {
                caseConfigurationDao.insertConfiguration(
                    CaseConfiguration(0, caseNumber, Timestamp(System.currentTimeMillis()), null))
            } else if (saved.deleteTime != null) {
                caseConfigurationDao.updateConfiguration(
                    CaseConfiguration(saved.uid, saved.caseNumber, saved.createTime, null))
            }
        }
    }
}
