/*
 * Gets each status value for a CaseStatisticFragment and, when it is not null, starts a
 * CaseStatusUpdateTask on the IO dispatcher. Null values are dropped without doing any work.
 */
package app.mycases;

import androidx.lifecycle.Observer;

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class CaseStatusObserver implements Observer {

    public final CaseStatisticFragment fragment;

    public CaseStatusObserver(CaseStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        CaseStatus status = (CaseStatus) value;
        if (status != null) {
            // A new standalone scope is made for each value, so a launched task is tied to neither
            // the fragment nor its view lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new CaseStatusUpdateTask(fragment, status, null));
        }
    }
}
