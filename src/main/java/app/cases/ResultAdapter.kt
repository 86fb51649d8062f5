/*
 * ResultAdapter puts several callbacks in one class, switching on type with a different meaning in
 * a() than in onChanged(). In a(), type 4 groups cursor rows into a target map keyed by event id,
 * and any other type passes the current row to a decoder. b() forwards an event name and bundle to
 * the proxy's b field. In onChanged(), type 1 fills the subtype drop-down and loads its offices,
 * type 2 renders a case's history and builds its export text, and other types show a toast.
 */
package app.cases

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.DropDownRenderData
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment
import configuration.loading.loadOffices
import configuration.loading.ProcessingTimeConfigurationViewModel
import app.mycases.CaseHistoryFragment
import app.processingtime.ProcessingTimeFragment
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultAdapter(@JvmField val target: Any, @JvmField val type: Int):
    androidx.lifecycle.Observer<Any?>, z3.o_2.b_2, k7.a_2 {
    /**
     * For type 4 the result is null and the output is the filled target map. For other types it is
     * whatever decoder.m returns.
     */
    override fun a(input: Any?): Any? =
        when (type) {
            4 -> {
                val categoriesByEvent = target as MutableMap<Long, MutableSet<z3.o_2.c_2>>
                val cursor: Cursor = input as Cursor
                val storeConstant = z3.o_2.x

                // Rows are read until the cursor is exhausted. Column 0 is the event id and
                // columns 1 and 2 go into the entry. Example: rows (7,x,y), (7,u,v) and (9,p,q)
                // leave key 7 with the entries built from both of its rows and key 9 with one
                // entry.
                while (cursor.moveToNext()) {
                    val eventId: Long = cursor.getLong(0)
                    val existing: MutableSet<z3.o_2.c_2>? = categoriesByEvent.get(eventId)
                    // A set is created and stored the first time an event id appears, and later
                    // rows for that id add to the same set.
                    val categories = if (existing == null) {
                        val newSet = HashSet<z3.o_2.c_2>()
                        categoriesByEvent[eventId] = newSet
                        newSet
                    } else {
                        existing
                    }

                    categories.add(
                        z3.o_2.c_2(
                            cursor.getString(1),
                            cursor.getString(2),
                            null))
                }
                null
            }
            else -> {
                // Only the current row is read and the cursor is never moved, so the caller must
                // position it first.
                val decoder = target as h8.n0_2
                val cursor: Cursor = input as Cursor
                Objects.requireNonNull(decoder)
                decoder.m(
                    cursor.getInt(0),
                    cursor.getBlob(1))
            }
        }

    /**
     * proxy.b is the field that ObserverAdapter.handle replaces under the proxy lock. Each call
     * goes to whatever object that field holds at the moment of the call.
     */
    override fun b(name: String, bundle: Bundle) {
        val proxy = target as i7.a_2
        proxy.b.b(name, bundle)
    }

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val fragment: ConfigurationFragment = target as ConfigurationFragment
                val dropDownData: DropDownData<*> = value as DropDownData<*>
                val binding = fragment.binding!!
                val dropDown: AutoCompleteTextView =
                    binding.formSubTypeMenu.editText as AutoCompleteTextView
                fragment.populateDropDown(
                    DropDownRenderData(
                        dropDown,
                        dropDownData.collection,
                        dropDownData.selected)
                )

                // An empty collection still renders the drop-down but starts no office load.
                if (dropDownData.collection.isEmpty())
                    return

                val viewModel: ProcessingTimeConfigurationViewModel = fragment.viewModel
                // selected must be a valid index into collection, or this throws.
                // No selection loads the first subtype's offices, the subtype shown.
                val newFormSubtype: FormSubtypeEnriched =   dropDownData.collection[ConfigurationFragment.shownIndex(dropDownData.selected)] as FormSubtypeEnriched
                Objects.requireNonNull(viewModel)
                // The load runs in a new coroutine on Dispatchers.Main, so this observer returns
                // before the offices load.
                CoroutineScope(Dispatchers.Main).launch { viewModel.loadOffices(
                    newFormSubtype,
                    ) }
            }
            2 -> {
                val fragment: CaseHistoryFragment = target as CaseHistoryFragment
                // A null status does nothing, which leaves the case number, table rows and
                // caseStatusText as they were.
                val caseStatus = value as CaseStatus?
                caseStatus?.let {
                    fragment.binding!!.caseNumberView.text = caseStatus.caseCurrentStatus.caseNumber
                    // caseStatusText is reassigned after every step, so the fragment always holds
                    // the text built so far.
                    var tempString = String.format("Case number: %s", fragment.binding!!.caseNumberView.text)
                    // Example with one history entry: "Case number: N", a blank line, "History: ",
                    // then "<date> - <status>", a blank line and the export footer, with each line
                    // ending in System.lineSeparator().
                    var caseStatusText = tempString + System.lineSeparator()
                    fragment.caseStatusText = caseStatusText

                    // adding table rows dynamically
                    if (caseStatus.caseStatusHistoryEntity.isNotEmpty()) {
                        caseStatusText += System.lineSeparator() + "History: " + System.lineSeparator()
                        fragment.caseStatusText = caseStatusText

                        for (history in caseStatus.caseStatusHistoryEntity) {
                            // The row is inflated against fragment.container without attaching,
                            // then added to historyTable, so each entry appends one row.
                            val tableRow: View = fragment.layoutInflater.inflate(R.layout.case_history_row, fragment.container, false)
                            val historyDate = tableRow.findViewById<TextView>(R.id.historyDate)
                            historyDate!!.setText(fragment.dateFormat.print(org.joda.time.DateTime(history.statusDate)))
                            val historyStatus = tableRow.findViewById<TextView>(R.id.historyStatus)
                            historyStatus!!.setText(history.status)

                            fragment.binding!!.historyTable.addView(tableRow)
                            // The date string is formatted a second time here so the exported line
                            // matches the text shown in the row.
                            tempString = fragment.dateFormat.print(org.joda.time.DateTime(history.statusDate)) + " - " + history.status
                            caseStatusText += tempString + System.lineSeparator()
                            fragment.caseStatusText = caseStatusText
                        }
                    }

                    // The footer is added whether or not there is any history.
                    caseStatusText += System.lineSeparator() + "Exported from USCIS Case Processing Time"
                    fragment.caseStatusText = caseStatusText
                }
            }
            else -> {
                val fragment = target as ProcessingTimeFragment
                // For this type, value must be a String, or the cast throws.
                val message = value as String
                val context = fragment.requireContext()
                // The toast uses the context from fragment.requireContext() and shows for Toast.LENGTH_LONG.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
