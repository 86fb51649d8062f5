/*
 * Implements both a Task continuation and a LiveData observer in one class. The int kind and the
 * untyped target fixed at construction decide what each callback does. As a continuation, kind 3
 * counts down a latch and any other kind returns its target once the task result is read. As an
 * observer, kind 0 turns case configurations into case numbers for a list adapter. Any other kind
 * recolors two floating action buttons on a fragment, depending on whether the observed tab title
 * is among the view model's names.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;


import entity.CaseConfiguration;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// One callback type shared by several call sites; kind selects the behaviour.
public final class CallbackAdapter implements Continuation, Observer {

    public final int kind;
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        // Kind 3 needs a CountDownLatch target and every other kind needs a firestore DocumentReference target.
        // A mismatched pairing fails with ClassCastException.
        switch (kind) {
            case 3:
                CountDownLatch latch = (CountDownLatch) this.target;
                // Releases one waiter without looking at the task's outcome.
                latch.countDown();
                return null;
            default:
                com.google.firebase.firestore.DocumentReference firestoreTarget = (com.google.firebase.firestore.DocumentReference) this.target;
                // getResult throws when the task failed, so a failure propagates through the
                // continuation instead of the target being returned.
                task.getResult();
                return firestoreTarget;
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 expects a CaseListAdapter target and a List of CaseConfiguration values.
                ListAdapter adapter = (CaseListAdapter) this.target;
                List<CaseConfiguration> caseList = (List<CaseConfiguration>) value;
                Iterable<CaseConfiguration> iterable = caseList;
                // Capacity is the collection's size, or 10 if it is not a collection. Three
                // configurations yield three case numbers in the same order.
                ArrayList caseNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<CaseConfiguration> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    CaseConfiguration caseConfiguration = iterator.next();
                    caseNumbers.add(caseConfiguration.caseNumber);
                }
                // The adapter receives a fresh copy of the case numbers.
                adapter.submitList(CollectionsKt.toList(caseNumbers));
                break;
            default:
                String tabTitle = (String) value;
                final ContentMainFragment fragment = (ContentMainFragment) this.target;
                // Orange is used only when the title is non-null and listed in names. A null
                // title, a null names list or an unlisted title all fall through to the default
                // colors.
                if (tabTitle != null) {
                    List<String> names = fragment.getViewModel().names.getValue();
                    if (names != null && names.contains(tabTitle)) {
                        // fab tint has to be changed to orange
                        fragment.setFabBackgroundTint(fragment.binding.showConfigurationOptionsActionButton, android.R.color.holo_orange_light);
                        fragment.setFabBackgroundTint(fragment.binding.filterActionButton, android.R.color.holo_orange_light);
                        // Leaving the switch here skips the reset below.
                        break;
                    }
                }
                // fab tint has to be reset to default
                fragment.setFabBackgroundTint(fragment.binding.showConfigurationOptionsActionButton, R.color.teal_200);
                fragment.setFabBackgroundTint(fragment.binding.filterActionButton, R.color.browser_actions_bg_grey);
        }
    }

}
