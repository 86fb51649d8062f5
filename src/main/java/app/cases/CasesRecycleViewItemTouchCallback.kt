/*
 * Built with no drag directions and both horizontal swipe directions, so rows can be swiped either
 * way but never dragged. A swipe takes the case number from the row's text and finds its
 * configuration on an IO coroutine. It then rewrites that row under the same uid, number and
 * creation time, with the current time as the delete time.
 */
package app.cases

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.CaseListAdapter
import com.zenlador.uscisprocessingtime.database.AppDatabase
import entity.CaseConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.sql.Timestamp

/**
 * Swiping a case number sideways removes it from the active case configurations; the row stays in
 * the table with its delete time set.
 */
class CasesRecycleViewItemTouchCallback(private val context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * False reports that no move took place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The row's shown text is the lookup key; the cast throws for a holder from any other
        // adapter.
        val caseNumber = (viewHolder as CaseListAdapter.CaseViewHolder).textView.text.toString()
        val caseConfigurationDao = AppDatabase.getInstance(context).casesConfigurationDao()
        CoroutineScope(Dispatchers.IO).launch {
            // A number with no stored row is ignored, so nothing is written.
            val saved = caseConfigurationDao.findByCaseNumber(caseNumber) ?: return@launch
            caseConfigurationDao.updateConfiguration(
                CaseConfiguration(saved.uid, saved.caseNumber, saved.createTime, Timestamp(System.currentTimeMillis())))
        }
    }
}
