// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase is not served by Maven
// Central here). The database is a tree of values in this process's memory; a write notifies the
// listeners on the written path, its ancestors and its descendants, on the main thread, when it
// changes the tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        if (path.isEmpty()) {
            return node;
        }
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            Object resolved = resolve(value);
            String[] parts = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = node.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = (Map<String, Object>) child;
            }
            // As in the real database, a write that changes nothing raises no event.
            if (java.util.Objects.equals(node.get(parts[parts.length - 1]), resolved)) {
                return;
            }
            // Removing a leaf can leave its parent as an empty map, and an empty map can be stored
            // as a value; such a node still reads as existing here, while in the public database a
            // node with no children does not exist.
            if (resolved == null) {
                node.remove(parts[parts.length - 1]);
            } else {
                node.put(parts[parts.length - 1], resolved);
            }
        }
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : listeners) {
                String listened = (String) entry[0];
                // A listener below the written path is notified even when its own subtree did not
                // change, and onCancelled is never called; the public SDK raises a value event
                // only when the data at the listened location changes.
                if (listened.equals(path) || path.startsWith(listened + "/") || listened.startsWith(path + "/")) {
                    targets.add(entry);
                }
            }
        }
        for (Object[] entry : targets) {
            deliver((String) entry[0], (ValueEventListener) entry[1]);
        }
    }

    void listen(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.add(new Object[]{path, listener});
        }
        deliver(path, listener);
    }

    private void deliver(String path, ValueEventListener listener) {
        main.post(() -> listener.onDataChange(new DataSnapshot(path, copy(read(path)))));
    }

    @SuppressWarnings("unchecked")
    private static Object resolve(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            if ("timestamp".equals(map.get(".sv"))) {
                return System.currentTimeMillis();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                out.put(entry.getKey(), resolve(entry.getValue()));
            }
            return out;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                out.put(entry.getKey(), copy(entry.getValue()));
            }
            return out;
        }
        return value;
    }
}
