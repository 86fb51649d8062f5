package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the main screen, shared by the activity's fragments: whether the options menu is
 * expanded, whether the case filter is on, the tab titles that tint the buttons, and the case
 * numbers that make the filter button available.
 */
class ContentMainViewModel : ViewModel() {
    @JvmField
    val showConfigurationOptions = MutableLiveData(false)

    @JvmField
    val filterEnabled = MutableLiveData(false)

    @JvmField
    val names = MutableLiveData<List<String>>()

    @JvmField
    val caseNumbers = MutableLiveData<List<String>>()
}
