// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): the base
// of the tree's map value operators (ShortValueOperator): reads and writes values of an in-memory
// OsMap, converting what is stored through processValue.
package io.realm;

import io.realm.internal.OsMap;

class GenericPrimitiveValueOperator<K, V> {
    private final OsMap osMap;

    GenericPrimitiveValueOperator(Class<V> valueClass, BaseRealm baseRealm, OsMap osMap,
                                  TypeSelectorForMap<K, V> typeSelectorForMap, RealmMapEntrySet.IteratorType iteratorType) {
        this.osMap = osMap;
    }

    V get(Object key) {
        Object value = osMap.get(key);
        return value == null ? null : processValue(value);
    }

    void put(K key, V value) {
        osMap.put(key, value);
    }

    @SuppressWarnings("unchecked")
    V processValue(Object value) {
        return (V) value;
    }
}
