/*
 * Adapts a Realm set of String values to SetValueOperator. Single-value add, contains and remove
 * pass the String straight to the native OsSet. Each bulk operation wraps its argument in a string
 * NativeRealmAnyCollection and sends it through OsSet.collectionFunnel with the matching operation
 * constant.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import javax.annotation.Nullable;

class StringOperator extends SetValueOperator<String> {

    StringOperator(BaseRealm realm, OsSet osSet, Class<String> clazz) {
        super(realm, osSet, clazz);
    }

    @Override
    boolean add(@Nullable String value) {
        return osSet.add(value);
    }

    @Override
    boolean containsInternal(@Nullable Object value) {
        // Strings need no widening here, unlike the Short operator, so the cast value goes to the
        // native set as it is, and a null argument stays null.
        return osSet.contains((String) value);
    }

    @Override
    boolean removeInternal(@Nullable Object value) {
        return osSet.remove((String) value);
    }

    @Override
    boolean containsAllInternal(Collection<?> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newStringCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    boolean addAllInternal(Collection<? extends String> collection) {
        // addAll also applies the raw Collection cast, so all four bulk methods build their native
        // collection with the same call.
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newStringCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    boolean removeAllInternal(Collection<?> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newStringCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    boolean retainAllInternal(Collection<?> collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.newStringCollection((Collection) collection);
        return osSet.collectionFunnel(anyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
