package app.cases;

import android.graphics.drawable.Icon;

import com.zenlador.uscisprocessingtime.dto.cases.Case;
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus;
import com.zenlador.uscisprocessingtime.dto.cases.StatusHistory;
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import app.ui.CallbackAdapter;

import databinding.ContentMainBinding;

import g5.jh;
import g5.z41;
import g5.zk0;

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
 * The target's type depends on which callback runs: e casts it to ContentMainFragment and f casts
 * it to CaseCurrentStatus, so each instance must be built with the type its callback expects.
 */
public final class CaseStatusUpdater implements androidx.lifecycle.c0_2, s5.f_2 {
    public final Object target;

    public CaseStatusUpdater(Object target) {
        this.target = target;
    }

    /** Shows or hides the action buttons when the menu is toggled. */
    @Override
    public void e(Object obj) {
        ContentMainFragment fragment = (ContentMainFragment) this.target;
        Boolean expanded = (Boolean) obj;
        int defaultTabIndex = ContentMainFragment.DEFAULT_TAB_INDEX;
        kb.j_2.l(fragment, "this$0");
        kb.j_2.k(expanded, "it");
        // Expanding shows the close icon and the primary button. The secondary button appears only
        // when at least one case number is loaded.
        if (expanded) {

            ContentMainBinding iconBinding = fragment.binding;
            kb.j_2.j(iconBinding);
            iconBinding.menuButton.setImageIcon(Icon.createWithResource(fragment.S(), android.R.drawable.ic_menu_close_clear_cancel));
            ContentMainBinding primaryBinding = fragment.binding;
            kb.j_2.j(primaryBinding);
            primaryBinding.primaryButton.p();

            List list = (List) fragment.getViewModel().caseNumbers.d();
            if (list != null && !list.isEmpty()) {
                ContentMainBinding secondaryBinding = fragment.binding;
                kb.j_2.j(secondaryBinding);
                secondaryBinding.secondaryButton.p();
            }
        } else {
            // Collapsing hides both buttons whatever the case list holds.
            ContentMainBinding iconBinding = fragment.binding;
            kb.j_2.j(iconBinding);
            iconBinding.menuButton.setImageIcon(Icon.createWithResource(fragment.S(), android.R.drawable.ic_menu_manage));
            ContentMainBinding primaryBinding = fragment.binding;
            kb.j_2.j(primaryBinding);
            primaryBinding.primaryButton.i();
            ContentMainBinding secondaryBinding = fragment.binding;
            kb.j_2.j(secondaryBinding);
            secondaryBinding.secondaryButton.i();
        }
    }

    /**
     * Appends the current status to the history of each stored case that lacks it,
     * or stores a new case when the query found none.
     */
    @Override
    public void f(Object obj) {

        CaseCurrentStatus caseCurrentStatusValue = (CaseCurrentStatus) this.target;
        e8.p snapshot = (e8.p) obj;
        kb.j_2.l(caseCurrentStatusValue, "$caseCurrentStatusValue");
        // An empty result means no stored case matched, so f skips the update pass and creates a
        // new case below.
        boolean empty = snapshot.u.b.t.isEmpty();
        if (!empty) {

            int size = snapshot.u.b.size();

            // Sized to the result count, this holds one document snapshot per result in iteration
            // order.
            ArrayList documents = new ArrayList<>(size);
            Iterator<i8.d_2> iterator = snapshot.u.b.iterator();
            y7.e_2.a_2<i8.d_2> documentIterator = (y7.e_2.a_2) iterator;

            while (documentIterator.hasNext()) {
                documents.add(snapshot.d(documentIterator.next()));
            }

            for (e8.d_2 document : (ArrayList<e8.d_2>) documents) {

                Objects.requireNonNull(document);
                i8.j_2 historyPath = e8.g_2.a("statusHistory").a;
                i8.d_2 documentData = document.c;
                Object historyValue;
                w8.s_2 storedValue;

                // A document with no data or no statusHistory field gets a null history and is
                // skipped by the update step.
                if (documentData != null && (storedValue = documentData.b(historyPath)) != null) {
                    FirebaseFirestore documentFirestore = document.a;
                    historyValue = new e8.v_2(documentFirestore, 1).a(storedValue);
                } else {
                    historyValue = null;
                }

                Iterable historyList = (List) historyValue;
                ArrayList histories;
                if (historyList != null) {
                    histories = new ArrayList<>(za.i.H(historyList, 10));
                    for (Map map : (Iterable<Map>) historyList) {
                        // A missing changeDate or status in a stored entry becomes an empty string
                        // rather than null.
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
                        // Entries are matched on changeDate alone. An entry with the same date as
                        // the current status counts as recorded, even if its status differs.
                        if (kb.j_2.g(((StatusHistory) historyIterator.next()).getChangeDate(), caseCurrentStatusValue.getChangeDate())) {
                            alreadyRecorded = true;
                            break;
                        }
                    }
                    if (!alreadyRecorded) {
                        // The new entry goes at the end, so the history keeps append order. For
                        // example, two stored entries become three, with the current status last.
                        List updatedHistory = za.m_2.e0(histories);
                        String changeDate = caseCurrentStatusValue.getChangeDate();
                        if (changeDate == null) {
                            changeDate = "";
                        }
                        String status = caseCurrentStatusValue.getStatus();
                        if (status == null) {
                            status = "";
                        }
                        ((ArrayList) updatedHistory).add(new StatusHistory(changeDate, status));
                        b7.d_2 app = b7.d_2.b();
                        app.a();
                        com.google.firebase.firestore.d_2 component = (com.google.firebase.firestore.d_2) app.d.c(com.google.firebase.firestore.d_2.class);
                        z41.c(component, "Firestore component is not present.");
                        FirebaseFirestore firestore;
                        // The default instance is looked up and created under the component lock,
                        // so concurrent callers share one instance.
                        synchronized (component) {
                            firestore = component.a.get("(default)");
                            if (firestore == null) {
                                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e);
                                component.a.put("(default)", firestore);
                            }
                        }
                        // The write targets the cases document whose id matches the snapshot found
                        // by the query.
                        com.google.firebase.firestore.a_2 documentReference = firestore.a("cases").e(document.b.t.p());

                        Object[] moreFieldsAndValues = new Object[0];
                        e8.u_2 reader = documentReference.b.f;
                        Random random = m8.m_2.a;

                        // Field names and values alternate: index 0 is statusHistory and index 1
                        // is its list. With no extra arguments the size is 2.
                        ArrayList fieldsAndValues = new ArrayList<>();
                        fieldsAndValues.add("statusHistory");
                        fieldsAndValues.add(updatedHistory);
                        Collections.addAll(fieldsAndValues, moreFieldsAndValues);

                        // Even indexes must hold a String or an e8.g_2. Anything else throws
                        // before any value is parsed.
                        for (int i = 0; i < fieldsAndValues.size(); i += 2) {
                            Object fieldName = fieldsAndValues.get(i);
                            if (!(fieldName instanceof String) && !(fieldName instanceof e8.g_2)) {
                                StringBuilder builder = android.support.v4.media.c_2.b("Excepted field name at argument position ");
                                i++;
                                String message = builder.append(i + 1).append(" but got ").append(fieldName)
                                        .append(" in call to update.  The arguments to update should alternate between field names and values")
                                        .toString();
                                throw new IllegalArgumentException(message);
                            }
                        }

                        Objects.requireNonNull(reader);
                        zk0.r(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                        g8.n0_2 source = g8.n0_2.Update;
                        q3.e_2 accumulator = new q3.e_2(source);
                        jh context = accumulator.d();
                        i8.m_2 updateData = new i8.m_2();
                        Iterator pairIterator = fieldsAndValues.iterator();
                        // Reads two elements per pass, which relies on the even-size check above.
                        while (pairIterator.hasNext()) {
                            Object fieldName = pairIterator.next();
                            Object fieldValue = pairIterator.next();
                            boolean isString = fieldName instanceof String;
                            zk0.r(isString || fieldName instanceof e8.g_2, "Expected argument to be String or FieldPath.");
                            i8.j_2 fieldPath = (isString ? e8.g_2.a((String) fieldName) : (e8.g_2) fieldName).a;
                            // An e8.h_2.c_2 value records its path in the context but adds nothing
                            // to updateData.
                            if (fieldValue instanceof e8.h_2.c_2) {
                                context.a(fieldPath);
                            } else {
                                i8.a_2 contextPath = (i8.j_2) context.v;
                                i8.j_2 childPath = contextPath == null ? null : (i8.j_2) contextPath.d(fieldPath);
                                q3.e_2 contextAccumulator = (q3.e_2) context.u;
                                jh childContext = new jh(contextAccumulator, childPath, false);
                                childContext.f();
                                w8.s_2 parsedValue = reader.b(fieldValue, childContext);
                                // A null parse result leaves this field out of both the context
                                // and updateData.
                                if (parsedValue != null) {
                                    context.a(fieldPath);
                                    updateData.g(fieldPath, parsedValue);
                                }
                            }
                        }

                        // The mask holds every path the context recorded while parsing.
                        Set maskPaths = (Set) accumulator.u;
                        j8.c_2 mask = new j8.c_2(maskPaths);
                        List transforms = Collections.unmodifiableList((ArrayList) accumulator.v);

                        g8.s_2 client = documentReference.b.h;
                        i8.g_2 key = documentReference.a;
                        j8.j_2 j8Precondition2 = j8.j_2.a(true);

                        // One mutation per matched document, so each document is written on its
                        // own.
                        List mutations = Collections.singletonList(new j8.i(key, updateData, mask, j8Precondition2, transforms));

                        client.b();

                        s5.j_2 completionSource = new s5.j_2<>();

                        client.c.c(new g8.q_2(client, mutations, completionSource));

                        completionSource.a.e(m8.h_2.b, m8.m_2.c);
                    }
                }
            }

            // The update pass ends f here, so the create path below runs only for an empty result.
            return;
        }

        // A null form, date or status becomes an empty string. The case number is passed as is.
        String caseNumber = caseCurrentStatusValue.getCaseNumber();
        String form = caseCurrentStatusValue.getForm();
        if (form == null) {
            form = "";
        }
        String changeDate2 = caseCurrentStatusValue.getChangeDate();
        if (changeDate2 == null) {
            changeDate2 = "";
        }
        String status3 = caseCurrentStatusValue.getStatus();
        if (status3 == null) {
            status3 = "";
        }

        // The new case's history is built from the current status alone.
        Case newCase = new Case(caseNumber, form, d0.b_2.v(new StatusHistory(changeDate2, status3)));

        b7.d_2 app = b7.d_2.b();
        app.a();
        com.google.firebase.firestore.d_2 component = (com.google.firebase.firestore.d_2) app.d.c(com.google.firebase.firestore.d_2.class);
        z41.c(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e);
                component.a.put("(default)", firestore);
            }
        }

        e8.b_2 casesCollection = firestore.a("cases");

        Random random = m8.m_2.a;
        StringBuilder sb = new StringBuilder();

        // 20-character auto id for the new document
        for (int i = 0; i < 20; i++) {
            // nextInt(62) matches the 62-character alphabet, so each of the 20 picks is a valid
            // index.
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(m8.m_2.a.nextInt(62)));
        }

        com.google.firebase.firestore.a_2 documentReference = casesCollection.e(sb.toString());

        e8.r_2 options = e8.r_2.c;
        z41.c(options, "Provided options must not be null.");
        g8.m0_2 setData;
        // When options.a is set, the case is parsed as a merge. With a field mask, the data and
        // transforms are then checked against that mask.
        if (options.a) {
            e8.u_2 reader = documentReference.b.f;
            j8.c_2 fieldMask = options.b;
            Objects.requireNonNull(reader);
            g8.n0_2 source = g8.n0_2.MergeSet;
            q3.e_2 accumulator = new q3.e_2(source);
            i8.m_2 data = reader.a(newCase, accumulator.d());
            if (fieldMask != null) {
                // Every masked field must appear in the parsed data or its transforms.
                for (i8.j_2 maskPath : fieldMask.a) {
                    boolean covered = false;
                    for (Object path : (Set) accumulator.u) {
                        if (maskPath.u((i8.j_2) path)) {
                            covered = true;
                            break;
                        }
                    }
                    if (!covered) {
                        for (Object transform : (ArrayList) accumulator.v) {
                            if (maskPath.u(((j8.d_2) transform).a)) {
                                covered = true;
                                break;
                            }
                        }
                    }
                    if (!covered) {
                        String message = android.support.v4.media.c_2.b("Field '").append(maskPath.k())
                                .append("' is specified in your field mask but not in your input data.").toString();
                        throw new IllegalArgumentException(message);
                    }
                }
                // A transform is kept only when some mask path matches it by u, so transforms
                // outside the mask are dropped.
                ArrayList maskedTransforms = new ArrayList<>();
                for (j8.d_2 transform : (ArrayList<j8.d_2>) accumulator.v) {
                    i8.j_2 transformPath = transform.a;
                    Iterator<i8.j_2> maskIterator = fieldMask.a.iterator();
                    while (maskIterator.hasNext()) {
                        if (maskIterator.next().u(transformPath)) {
                            maskedTransforms.add(transform);
                            break;
                        }
                    }
                }
                List transforms = Collections.unmodifiableList(maskedTransforms);
                setData = new g8.m0_2(data, fieldMask, transforms);
            } else {
                // Without an explicit mask, the mask is every path the parse recorded.
                Set maskPaths = (Set) accumulator.u;
                j8.c_2 mask = new j8.c_2(maskPaths);
                List transforms = Collections.unmodifiableList((ArrayList) accumulator.v);
                setData = new g8.m0_2(data, mask, transforms);
            }
        } else {
            // A plain set carries no mask, only the parsed data and its transforms.
            e8.u_2 reader = documentReference.b.f;
            Objects.requireNonNull(reader);
            g8.n0_2 source = g8.n0_2.Set;
            q3.e_2 accumulator = new q3.e_2(source);
            i8.m_2 data = reader.a(newCase, accumulator.d());
            List transforms = Collections.unmodifiableList((ArrayList) accumulator.v);
            setData = new g8.m0_2(data, null, transforms);
        }

        g8.s_2 client = documentReference.b.h;
        i8.g_2 key2 = documentReference.a;
        j8.j_2 j8Precondition = j8.j_2.c;
        j8.c_2 mask2 = setData.b;
        i8.m_2 setValues = setData.a;
        List<j8.d_2> list3 = setData.c;
        // A mask gives a j8.i mutation, the same type the update path builds. No mask gives a
        // j8.l_2.
        j8.e_2 mutation = (mask2 != null ? new j8.i(key2, setValues, mask2, j8Precondition, list3) : new j8.l_2(key2, setValues, j8Precondition, list3));

        List mutations = Collections.singletonList(mutation);

        client.b();

        s5.j_2 completionSource = new s5.j_2<>();

        client.c.c(new g8.q_2(client, mutations, completionSource));

        s5.y task = completionSource.a;
        Executor executor = m8.h_2.b;
        // The second listener runs after the first and receives the new document reference.
        task.e(executor, m8.m_2.c).e(executor, new CallbackAdapter(documentReference, 4));
    }
}
