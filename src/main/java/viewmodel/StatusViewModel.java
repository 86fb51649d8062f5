package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The my-cases tab's filter and scroll state, shared by the activity's fragments: the forms of the
 * loaded cases, the form chosen to filter them (null shows all), and the scroll indicators.
 */
public final class StatusViewModel extends ViewModel {
    public final MutableLiveData<List<String>> forms = new MutableLiveData<>();
    public final MutableLiveData<String> selectedForm = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollUpVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> scrollingDown = new MutableLiveData<>();
}
