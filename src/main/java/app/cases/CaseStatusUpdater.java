/*
 * Serves as two unrelated callbacks: as a lifecycle observer it switches the main screen's
 * floating action buttons when a Boolean for the options menu changes, and as a Firestore success
 * listener it merges a fetched case status into the "cases" collection. Each matched document
 * carries a statusHistory list of maps with changeDate and status strings; onSuccess rebuilds
 * those as StatusHistory objects, appends the current status when its change date is new, and
 * writes the list back. With no matching document, it creates a new case holding a one-entry
 * history instead.
 */
package app.cases;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Icon;

import com.zenlador.uscisprocessingtime.dto.cases.Case;
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus;
import com.zenlador.uscisprocessingtime.dto.cases.StatusHistory;
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.CallbackAdapter;

import databinding.ContentMainBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The target's type depends on which callback runs: onChanged casts it to ContentMainFragment and onSuccess casts
 * it to CaseCurrentStatus, so each instance must be built with the type its callback expects.
 */
public final class CaseStatusUpdater implements androidx.lifecycle.Observer, OnSuccessListener {
    /**
     * Set once at construction and cast only when a callback runs, so a wrong type surfaces as a
     * ClassCastException inside that callback.
     */
    public final Object target;

    public CaseStatusUpdater(Object target) {
        this.target = target;
    }

    /** Shows or hides the action buttons when the menu is toggled. */
    @Override
    public void onChanged(Object value) {
        ContentMainFragment fragment = (ContentMainFragment) this.target;
        Boolean expanded = (Boolean) value;
        // These Kotlin checks throw before any view is touched if the fragment or the Boolean is
        // null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(expanded, "it");
        if (expanded) {

            ContentMainBinding iconBinding = fragment.binding;
            Intrinsics.checkNotNull(iconBinding);
            // Expanded: the toggle button shows the close icon and the configuration button
            // appears.
            iconBinding.showConfigurationOptionsActionButton.setImageIcon(Icon.createWithResource(fragment.requireContext(), android.R.drawable.ic_menu_close_clear_cancel));
            ContentMainBinding primaryBinding = fragment.binding;
            Intrinsics.checkNotNull(primaryBinding);
            primaryBinding.goToConfigurationActionButton.show();

            // The filter button appears only when at least one case number is loaded; a null or
            // empty list leaves it as it was, which is hidden after a previous collapse.
            List list = fragment.getViewModel().caseNumbers.getValue();
            if (list != null && !list.isEmpty()) {
                ContentMainBinding secondaryBinding = fragment.binding;
                Intrinsics.checkNotNull(secondaryBinding);
                secondaryBinding.filterActionButton.show();
            }
        } else {
            ContentMainBinding iconBinding = fragment.binding;
            Intrinsics.checkNotNull(iconBinding);
            // Collapsed: the manage icon returns and both secondary buttons hide whatever the case
            // list holds.
            iconBinding.showConfigurationOptionsActionButton.setImageIcon(Icon.createWithResource(fragment.requireContext(), android.R.drawable.ic_menu_manage));
            ContentMainBinding primaryBinding = fragment.binding;
            Intrinsics.checkNotNull(primaryBinding);
            primaryBinding.goToConfigurationActionButton.hide();
            ContentMainBinding secondaryBinding = fragment.binding;
            Intrinsics.checkNotNull(secondaryBinding);
            secondaryBinding.filterActionButton.hide();
        }
    }

    /**
     * Appends the current status to the history of each stored case that lacks it,
     * or stores a new case when the query found none.
     */
    @Override
    public void onSuccess(Object result) {

        // The target must be the status just fetched; its change date is the key that decides
        // whether each stored history already has it.
        CaseCurrentStatus caseCurrentStatusValue = (CaseCurrentStatus) this.target;
        QuerySnapshot snapshot = (QuerySnapshot) result;
        Intrinsics.checkNotNullParameter(caseCurrentStatusValue, "$caseCurrentStatusValue");
        // An empty result means no stored case matched, so onSuccess skips the update pass and creates a
        // new case below.
        boolean empty = snapshot.isEmpty();
        if (!empty) {

            for (DocumentSnapshot document : snapshot.getDocuments()) {

                Objects.requireNonNull(document);
                Object historyValue = document.get("statusHistory");

                // A document with no statusHistory yields null here, and such a document is
                // skipped rather than given a new history.
                Iterable historyList = (List) historyValue;
                ArrayList histories;
                if (historyList != null) {
                    // Presizes to the source list's size; 10 is used only when the iterable is not
                    // a Collection.
                    histories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(historyList, 10));
                    for (Map map : (Iterable<Map>) historyList) {
                        String changeDate = (String) map.get("changeDate");
                        if (changeDate == null) {
                            changeDate = "";
                        }
                        String status = (String) map.get("status");
                        if (status == null) {
                            status = "";
                        }
                        histories.add(new StatusHistory(changeDate, status));
                    }
                } else {
                    histories = null;
                }

                if (histories != null) {
                    boolean alreadyRecorded = false;
                    Iterator historyIterator = histories.iterator();
                    while (historyIterator.hasNext()) {
                        // Only the change date is compared, not the status: stored dates [A, B]
                        // with a current date of B leave the document untouched, while a current
                        // date of C appends (C, status) as a third entry.
                        if (Intrinsics.areEqual(((StatusHistory) historyIterator.next()).getChangeDate(), caseCurrentStatusValue.getChangeDate())) {
                            alreadyRecorded = true;
                            break;
                        }
                    }
                    if (!alreadyRecorded) {
                        // Appends to a copy and writes the whole list back, not just the new
                        // entry.
                        List updatedHistory = kotlin.collections.CollectionsKt.toMutableList(histories);
                        String changeDate = caseCurrentStatusValue.getChangeDate();
                        if (changeDate == null) {
                            changeDate = "";
                        }
                        String status = caseCurrentStatusValue.getStatus();
                        if (status == null) {
                            status = "";
                        }
                        updatedHistory.add(new StatusHistory(changeDate, status));
                        // update replaces the statusHistory field of that document, found by its
                        // id; the returned task is not observed here.
                        FirebaseFirestore.getInstance().collection("cases").document(document.getId()).update("statusHistory", updatedHistory);
                    }
                }
            }

            // The update pass ends onSuccess here, so the create path below runs only for an empty result.
            return;
        }

        // caseNumber is passed through as is, unlike the other fields, which become empty strings
        // when null.
        String caseNumber = caseCurrentStatusValue.getCaseNumber();
        String form = caseCurrentStatusValue.getForm();
        if (form == null) {
            form = "";
        }
        String changeDate = caseCurrentStatusValue.getChangeDate();
        if (changeDate == null) {
            changeDate = "";
        }
        String status = caseCurrentStatusValue.getStatus();
        if (status == null) {
            status = "";
        }

        // The new case starts with a single history entry built from the current status.
        Case newCase = new Case(caseNumber, form, kotlin.collections.CollectionsKt.listOf(new StatusHistory(changeDate, status)));

        // The new case is stored under a new 20-character auto id.
        FirebaseFirestore.getInstance().collection("cases").add(newCase);
    }
}
