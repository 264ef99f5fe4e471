// Part of the in-memory Realm stand-in (io.realm.internal; Realm's native library cannot load here):
// a map kept in memory. Whole numbers are stored as Long, as Realm stores them.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsMap {
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, OsSet.stored(value));
    }
}
