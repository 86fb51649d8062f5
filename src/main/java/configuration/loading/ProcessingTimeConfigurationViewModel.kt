package configuration.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.office.Office
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.ProcessingTimeRepository

/**
 * The configuration screen's drop-downs. The forms load as soon as the view model is made, and
 * again on opening the screen after a failed load; the observers of the drop-downs load the
 * subtypes and offices of what is selected.
 */
class ProcessingTimeConfigurationViewModel(val repository: ProcessingTimeRepository) : ViewModel() {
    @JvmField
    val forms = MutableLiveData<DropDownData<Form>>()

    @JvmField
    val formSubtypes = MutableLiveData<DropDownData<FormSubtypeEnriched>>()

    @JvmField
    val offices = MutableLiveData<DropDownData<Office>>()

    private var formsLoad: Job? = null

    /** Loads the forms unless they are loaded or loading. */
    fun loadFormsIfMissing() {
        if (forms.value == null && formsLoad?.isActive != true) formsLoad = viewModelScope.launch { loadForms() }
    }

    init {
        loadFormsIfMissing()
    }
}
