// Stand-in for Cloud Firestore's DocumentReference (not served): writes one in-memory document;
// objects are stored as field maps, as Firestore maps a class by its getters.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public Task<Void> set(Object data) {
        synchronized (firestore) {
            firestore.documents(collectionPath).put(id, (Map<String, Object>) encode(data));
        }
        return Tasks.forResult(null);
    }

    /** Sets one field; a missing document fails the task. */
    public Task<Void> update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> document = firestore.documents(collectionPath).get(id);
            if (document == null) {
                return Tasks.forException(new b_2("No document to update: " + getPath()));
            }
            document.put(field, encode(value));
        }
        return Tasks.forResult(null);
    }

    /**
     * Unlike Firestore, which also maps public fields and is-getters, honours its annotations and
     * rejects non-string map keys, this reads only get-getters and turns every key into a string.
     */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                    && name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                try {
                    map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), encode(method.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not serialize object: " + e, e);
                }
            }
        }
        return map;
    }
}
