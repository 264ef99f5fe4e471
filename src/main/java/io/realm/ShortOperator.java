/*
 * Adapts a Realm set of Short values to the generic operations of SetValueOperator. Single-value
 * add, contains and remove go straight to the native OsSet. Each bulk operation wraps its argument
 * in an integer NativeRealmAnyCollection and sends it to OsSet.collectionFunnel with the matching
 * operation constant. Only that constant differs between the four bulk methods.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import javax.annotation.Nullable;

class ShortOperator extends SetValueOperator<Short> {

    ShortOperator(BaseRealm realm, OsSet osSet, Class<Short> clazz) {
        super(realm, osSet, clazz);
    }

    @Override
    boolean add(@Nullable Short value) {
        return osSet.add(value);
    }

    @Override
    boolean containsInternal(@Nullable Object value) {
        // contains widens a non-null Short to a Long before the native lookup, so (short) 7 is
        // looked up as 7L, while null is passed through as null.
        Long l = (value != null) ? ((Short) value).longValue() : null;
        return osSet.contains(l);
    }

    @Override
    boolean removeInternal(@Nullable Object value) {
        // Unlike contains, remove hands the Short to the native set without widening it first.
        return osSet.remove((Short) value);
    }

    @Override
    boolean containsAllInternal(Collection<?> collection) {
        // The raw Collection cast drops the wildcard element type so the argument compiles against
        // newIntegerCollection, as it also does in removeAll and retainAll.
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newIntegerCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    boolean addAllInternal(Collection<? extends Short> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newIntegerCollection(collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    boolean removeAllInternal(Collection<?> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newIntegerCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    boolean retainAllInternal(Collection<?> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newIntegerCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
