/*
 * Runs as a suspending function on the caller's context. It blocks on the cloud query for every
 * case of the same form, which means it must run off the main thread, because Tasks.await throws
 * there. It takes the status of each case's last history entry, counts the cases at each status,
 * and turns each count into a percentage of all counted cases. The bars are then built and drawn
 * on the main thread, one per distinct status, in the order the grouping first met them.
 */
package app.mycases

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlador.uscisprocessingtime.dto.CaseStatisticResponse
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fills the statistics chart of a case: the share of the cloud store's cases of the same form that
 * are at each status now (the last entry of their history), one bar per status.
 */
class CaseStatusUpdateTask(
    val fragment: CaseStatisticFragment,
    val status: CaseStatus,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val form = status.caseCurrentStatus.form ?: ""
        val snapshot = Tasks.await(FirebaseFirestore.getInstance().collection("cases").whereEqualTo("form", form).get())
        // Cases with no history, an empty history, or a last entry without a status drop out; a
        // value of another type there throws ClassCastException.
        val statuses = snapshot.documents.mapNotNull { document ->
            ((document.get("statusHistory") as List<*>?)?.lastOrNull() as Map<*, *>?)?.get("status") as String?
        }
        // Statuses A, A, A, B give 75.0 for A and 25.0 for B; an empty list yields no groups, so
        // there is no division by zero.
        val statistics = statuses.groupingBy { it }.eachCount().map { (status, count) ->
            CaseStatisticResponse(status, form, status, count * 100.0 / statuses.size)
        }
        withContext(Dispatchers.Main) {
            // Bars sit at x = 0, 1, 2, and so on, in the order of the statistics list.
            val entries = statistics.mapIndexed { index, statistic -> BarEntry(index.toFloat(), statistic.percentage.toFloat()) }
            val dataSet = BarDataSet(entries, form)
            // One colour for each bar.
            dataSet.setColors(fragment.chartStyle.barColors(entries.size))
            val chart = fragment.binding.chart
            chart.setData(BarData(dataSet))
            // Redraws the chart with the new data.
            chart.invalidate()
        }
    }
}
