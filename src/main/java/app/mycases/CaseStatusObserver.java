package app.mycases;

import androidx.lifecycle.Observer;

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import g5.wq;

import ia.v_2;

import tb.k0_2;

public final class CaseStatusObserver implements Observer {

    public final CaseStatisticFragment fragment;

    public CaseStatusObserver(CaseStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        CaseStatus status = (CaseStatus) value;
        // Null values are ignored, so clearing the status leaves whatever the chart last showed.
        if (status != null) {
            // Every non-null status starts a new CaseStatusUpdateTask; this observer never cancels
            // earlier tasks.
            v_2.f(wq.a(k0_2.d),
                    null,
                    0,
                    new CaseStatusUpdateTask(fragment, status, null),
                    3,
                    null);
        }
    }
}
