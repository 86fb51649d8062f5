package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Held by the activity and shared by its tabs: whether the shown list is being scrolled down.
 */
class SharedViewModel : ViewModel() {
    @JvmField
    val scrollingDown = MutableLiveData<Boolean>()
}
