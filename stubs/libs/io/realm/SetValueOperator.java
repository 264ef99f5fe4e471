// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): the base
// of the tree's typed set operators (ShortOperator, StringOperator), working on an in-memory OsSet.
package io.realm;

import io.realm.internal.OsSet;

import java.util.Collection;

abstract class SetValueOperator<E> {
    final OsSet osSet;

    SetValueOperator(BaseRealm realm, OsSet osSet, Class<E> valueClass) {
        this.osSet = osSet;
    }

    abstract boolean add(E value);

    abstract boolean containsInternal(Object value);

    abstract boolean removeInternal(Object value);

    abstract boolean containsAllInternal(Collection<?> collection);

    abstract boolean addAllInternal(Collection<? extends E> collection);

    abstract boolean removeAllInternal(Collection<?> collection);

    abstract boolean retainAllInternal(Collection<?> collection);
}
