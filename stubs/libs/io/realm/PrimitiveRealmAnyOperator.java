// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): the base
// of the tree's String/UUID RealmAny operators: the value (its RealmAny.Type is fixed by each subclass).
package io.realm;

import io.realm.internal.core.NativeRealmAny;

abstract class PrimitiveRealmAnyOperator {
    private final Object value;

    PrimitiveRealmAnyOperator(Object value, RealmAny.Type type) {
        this(value, type, null);
    }

    PrimitiveRealmAnyOperator(Object value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        this.value = value;
    }

    <T> T getValue(Class<T> clazz) {
        return clazz.cast(value);
    }

    protected abstract NativeRealmAny createNativeRealmAny();
}
