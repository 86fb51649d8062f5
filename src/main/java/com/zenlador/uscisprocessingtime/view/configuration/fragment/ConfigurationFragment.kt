/*
 * Shows a settings screen with three drop-downs (form, subtype, office) and a list of case
 * entries. The view model is shared with the host activity and built over a repository on the app
 * database. The three drop-down lists come from the view model's LiveData. Item clicks go to
 * listener objects that receive this fragment, and the office list renders through
 * populateDropDown. Resuming asks the view model to load forms, and pausing saves the current
 * selection once every list has a valid one. The case list follows a database flow of active
 * configurations, and new cases are added from a text field.
 */
package com.zenlador.uscisprocessingtime.view.configuration.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.dto.DropDownRenderData
import app.ui.CaseListAdapter
import app.cases.ObserverAdapter
import app.cases.ResultAdapter
import app.ui.CallbackAdapter
import app.cases.AddCaseListener
import app.cases.CasesRecycleViewItemTouchCallback
import databinding.FragmentConfigurationBinding
import app.ui.FormItemClickListener
import app.ui.OfficeItemClickListener
import app.ui.SubtypeItemClickListener
import repository.ProcessingTimeRepository
import configuration.loading.ProcessingTimeConfigurationViewModel
import viewmodel.ConfigurationViewModelFactory

class ConfigurationFragment : Fragment() {
    private var container: ViewGroup? = null
    private val logTag = "CF_TAG"
    private var _binding: FragmentConfigurationBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance. The
     * factory lambda runs on first access of viewModel, so the fragment must be attached by then
     * for requireContext to succeed.
     */
    val viewModel: ProcessingTimeConfigurationViewModel by activityViewModels {
        ConfigurationViewModelFactory(
            this,
            null,
            ProcessingTimeRepository(
                AppDatabase
                    .getInstance(this.requireContext())
                    .processingTimeDao()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Fragment framework adds the returned root view to the
        // container itself.
        return FragmentConfigurationBinding.inflate(inflater, container, false)
            .also {
                _binding = it
                this.container = container
            }.root
    }

    override fun onResume() {
        super.onResume()
        // A forms load that failed before is tried again each time the screen opens.
        viewModel.loadFormsIfMissing()
    }

    /** Leaving the screen saves the chosen form, subtype and office. */
    override fun onPause() {
        super.onPause()
        val forms = viewModel.forms.value
        val formSubtypes = viewModel.formSubtypes.value
        val offices = viewModel.offices.value
        // saveConfiguration runs only when all three lists are loaded and each selected index is below its
        // list's size and not negative (no selection, -1). Otherwise leaving does nothing.
        if (forms != null && forms.selected in forms.collection.indices &&
            formSubtypes != null && formSubtypes.selected in formSubtypes.collection.indices &&
            offices != null && offices.selected in offices.collection.indices
        ) {
            // The repository and the three items are read at pause time, so the saved row reflects
            // whatever the drop-downs last selected.
            val repository = viewModel.repository
            val form = forms.collection[forms.selected]
            val formSubtype = formSubtypes.collection[formSubtypes.selected]
            val office = offices.collection[offices.selected]

            repository.saveConfiguration(form, formSubtype, office)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form and subtype lists are observed through adapters given this fragment, while the
        // office list renders directly below. All three are bound to viewLifecycleOwner, so they
        // stop when the view is destroyed.
        viewModel.forms.observe(viewLifecycleOwner, ObserverAdapter(this, 1))
        viewModel.formSubtypes.observe(viewLifecycleOwner, ResultAdapter(this, 1))
        viewModel.offices.observe(viewLifecycleOwner) {
            populateDropDown(
                DropDownRenderData(
                    control = binding.officeMenu.editText as AutoCompleteTextView,
                    data = it.collection,
                    itemToSelect = it.selected
                )
            )
        }

        (binding.formMenu.editText as AutoCompleteTextView).setOnItemClickListener(
            FormItemClickListener(
                this
            )
        )
        (binding.formSubTypeMenu.editText as AutoCompleteTextView).setOnItemClickListener(
            SubtypeItemClickListener(
                this
            )
        )
        (binding.officeMenu.editText as AutoCompleteTextView).setOnItemClickListener(
            OfficeItemClickListener(
                this
            )
        )

        val caseListAdapter = CaseListAdapter()
        // asLiveData ties collection of the DAO flow to viewLifecycleOwner. Each emission is
        // passed to a new CallbackAdapter wrapping the same caseListAdapter.
        val caseConfigurationDao = AppDatabase.getInstance(this.requireContext()).casesConfigurationDao()
        // attach observer
        caseConfigurationDao.observeActiveConfigurations().asLiveData().observe(viewLifecycleOwner) { data ->
            CallbackAdapter(caseListAdapter, 0).onChanged(data)
        }
        binding.casesConfigurationRecyclerView.adapter = caseListAdapter

        // Touch gestures on case rows are handled by this callback once the helper is attached to
        // the RecyclerView.
        val itemTouchCallback =
            CasesRecycleViewItemTouchCallback(this.requireContext())
        ItemTouchHelper(itemTouchCallback).apply {
            attachToRecyclerView(binding.casesConfigurationRecyclerView)
        }
        // The listener is given the text field itself rather than its current text, so it can read
        // the field when the button is pressed.
        binding.addCase.setOnClickListener(
            AddCaseListener(
                caseNumberField = binding.caseConfigurationTextField,
                context = this.requireContext()
            )
        )
        binding.casesConfigurationRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this.requireContext(),
                DividerItemDecoration.VERTICAL
            )
        );
    }

    /**
     * Any exception here, such as an index past the list end thrown by getItem, is logged and not
     * rethrown, leaving the control with its new adapter. The control's text is left unchanged
     * when the list is empty.
     */
    fun populateDropDown(data: DropDownRenderData) {
        try {
            data.control.setAdapter(
                ArrayAdapter(
                    this.requireContext(),
                    R.layout.list_item,
                    data.data
                )
            )
            if (data.data.isNotEmpty()) {
                // For example, with data [A, B] and itemToSelect -1, shownIndex gives 0 and the
                // control shows "A".
                val itemToSelect = shownIndex(data.itemToSelect)
                // Passing false as the filter flag sets the text without filtering the list by it.
                data.control.setText(
                    data.control
                        .adapter.getItem(itemToSelect).toString(), false
                )
            }
        } catch (e: Exception) {
            Log.e(logTag, e.message, e)
        }
    }

    companion object {
        const val NO_SELECTION: Int = 0

        /** The item a drop-down shows and loads from for [selected]: the first for no selection (-1). */
        @JvmStatic
        fun shownIndex(selected: Int) = if (selected == NO_SELECTION - 1) 0 else selected
    }
}
