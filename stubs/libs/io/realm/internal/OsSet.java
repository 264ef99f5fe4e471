// Part of the in-memory Realm stand-in (io.realm.internal; Realm's native library cannot load here):
// a set kept in insertion order in memory. Whole numbers are stored as Long, as Realm stores them.
package io.realm.internal;

import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.ArrayList;
import java.util.List;

public class OsSet {
    public enum ExternalCollectionOperation {
        CONTAINS_ALL, ADD_ALL, REMOVE_ALL, RETAIN_ALL
    }

    private final List<Object> values = new ArrayList<>();

    static Object stored(Object value) {
        return value instanceof Byte || value instanceof Short || value instanceof Integer ? ((Number) value).longValue() : value;
    }

    public boolean add(Object value) {
        Object v = stored(value);
        return !values.contains(v) && values.add(v);
    }

    public boolean contains(Object value) {
        return values.contains(stored(value));
    }

    public boolean remove(Object value) {
        return values.remove(stored(value));
    }

    public int size() {
        return values.size();
    }

    public Object getValueAtIndex(int index) {
        return values.get(index);
    }

    /** CONTAINS_ALL tells whether all are present; the others tell whether the set changed. */
    public boolean collectionFunnel(NativeRealmAnyCollection collection, ExternalCollectionOperation operation) {
        List<Object> others = collection.values;
        switch (operation) {
            case CONTAINS_ALL:
                return values.containsAll(others);
            case ADD_ALL:
                boolean changed = false;
                for (Object o : others) changed |= add(o);
                return changed;
            case REMOVE_ALL:
                return values.removeAll(others);
            default:
                return values.retainAll(others);
        }
    }
}
