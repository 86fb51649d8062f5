/*
 * Holds one target object and serves three unrelated callbacks, each of which casts that target to
 * the type it needs. As a read-only property it returns the target. As a token-failure listener it
 * completes a gRPC metadata applier. As a LiveData observer it filters a MyCasesFragment's cases
 * by the selected form. Only the callback whose cast matches the target's runtime type can run;
 * any other throws ClassCastException.
 */
package app.mycases;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.cases.CasesViewModel;
import kotlin.collections.CollectionsKt;

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus;

import firebaseapi.ApiNotAvailableException;
import io.grpc.CallCredentials;
import io.grpc.Metadata;
import io.grpc.Status;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import remote.CallCredentialsSupport;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class CaseFilterObserver implements Observer, OnFailureListener, ReadOnlyProperty {
    public final Object target;

    public CaseFilterObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return this.target;
    }

    @Override
    public void onFailure(Exception e) {
        // The applier must be completed exactly one way. On ApiNotAvailableException the call
        // proceeds with empty metadata and no auth header. Any other exception fails the call as
        // UNAUTHENTICATED with the cause attached.
        CallCredentials.MetadataApplier applier = (CallCredentials.MetadataApplier) this.target;
        // reads the header key so its holder class is initialized
        Metadata.Key<String> key = CallCredentialsSupport.HEADER_KEY;
        if (e instanceof ApiNotAvailableException) {
            Logger.log(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
            applier.apply(new Metadata());
        } else {
            Logger.log(2, "FirestoreCallCredentials", "Failed to get token: %s.", e);
            applier.fail(Status.UNAUTHENTICATED.withCause(e));
        }
    }

    @Override
    public void onChanged(Object value) {
        MyCasesFragment fragment = (MyCasesFragment) this.target;
        String form = (String) value;
        CasesViewModel casesViewModel = fragment.getCasesViewModel();
        // A null form means no filter, so the else branch publishes a copy of every case.
        // Otherwise only cases whose current-status form equals the selected form are kept. For
        // example, with form "X" and cases of forms X, Y and X, two cases remain. areEqual
        // tolerates a null form on a case.
        if (form != null) {
            MutableLiveData filteredCases = casesViewModel.filteredCaseStatuses;
            Iterable cases = casesViewModel.caseStatuses;
            ArrayList list = new ArrayList<>();
            for (Object item : cases) {
                if (Intrinsics.areEqual(((CaseStatus) item).getCaseCurrentStatus().getForm(), form)) {
                    list.add(item);
                }
            }
            // setValue must run on the main thread, which holds because LiveData delivers
            // onChanged there.
            filteredCases.setValue(list);
        } else {
            casesViewModel.filteredCaseStatuses.setValue(CollectionsKt.toList(casesViewModel.caseStatuses));
        }
    }
}
