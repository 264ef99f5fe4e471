// Part of the in-memory Realm stand-in (io.realm.internal.core; Realm's native library cannot load
// here): the values a bulk set operation works with. Whole numbers are held as Long.
package io.realm.internal.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NativeRealmAnyCollection {
    public final List<Object> values = new ArrayList<>();

    private NativeRealmAnyCollection(Collection<?> values) {
        for (Object v : values) this.values.add(v == null ? null : v instanceof Number ? ((Number) v).longValue() : v);
    }

    public static NativeRealmAnyCollection newIntegerCollection(Collection<? extends Number> values) {
        return new NativeRealmAnyCollection(values);
    }

    public static NativeRealmAnyCollection newStringCollection(Collection<String> values) {
        return new NativeRealmAnyCollection(values);
    }
}
