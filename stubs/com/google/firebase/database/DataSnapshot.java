/* Stand-in for Firebase Realtime Database's DataSnapshot: a value read from the JSON database. */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final String key;
    private final Object value;

    private DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The snapshot of the node at path (names joined by "/") under root. */
    static DataSnapshot at(Object root, String path) {
        DataSnapshot snapshot = new DataSnapshot(null, root);
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                snapshot = snapshot.childNamed(name);
            }
        }
        return snapshot;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return at(value, path);
    }

    /** Long.class gives a JSON number as a Long; other types take the JSON value as it is. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType == Long.class && value instanceof Number) {
            return valueType.cast(((Number) value).longValue());
        }
        return valueType.cast(value);
    }

    private DataSnapshot childNamed(String name) {
        Object child = value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
        return new DataSnapshot(name, child);
    }
}
