// Stand-in for com.google.firebase.database.DataSnapshot (Firebase is not served by Maven Central here).
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public boolean exists() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String childPath) {
        Object node = value;
        for (String part : DatabaseReference.normalize(childPath).split("/")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        return new DataSnapshot(path + "/" + childPath, node);
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        Object out = value;
        if (type == Integer.class || type == int.class) {
            // Strings are parsed and out-of-range numbers are narrowed here; the real mapper
            // throws DatabaseException for both.
            out = value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        } else if (type == Long.class || type == long.class) {
            out = value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
        } else if (type == Double.class || type == double.class) {
            out = value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(value.toString());
        } else if (type == Boolean.class || type == boolean.class) {
            if (!(value instanceof Boolean)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
            }
        } else if (type == String.class) {
            if (!(value instanceof String)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
        } else if (!type.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        return (T) out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
