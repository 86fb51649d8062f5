// Stand-in for Cloud Firestore's Query (not served): equality filters over an in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        more.put(field, DocumentReference.encode(value));
        return new Query(firestore, path, more);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                boolean matches = true;
                for (Map.Entry<String, Object> filter : filters.entrySet()) {
                    // Unlike Firestore, Objects.equals makes Integer 1 differ from Long 1 or
                    // Double 1.0, and a null filter also matches a missing field.
                    matches &= Objects.equals(document.getValue().get(filter.getKey()), filter.getValue());
                }
                if (matches) {
                    found.add(new DocumentSnapshot(document.getKey(), new LinkedHashMap<>(document.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(Collections.unmodifiableList(found)));
    }
}
