/*
 * Holds a UUID inside a RealmAny of type UUID, created from a Java value or from a NativeRealmAny
 * read with asUUID. It rebuilds a NativeRealmAny from the stored UUID when one is needed.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.UUID;

final class UUIDRealmAnyOperator extends PrimitiveRealmAnyOperator {

    UUIDRealmAnyOperator(UUID value) {
        super(value, RealmAny.Type.UUID);
    }

    UUIDRealmAnyOperator(NativeRealmAny value) {
        super(value.asUUID(), RealmAny.Type.UUID, value);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(UUID.class));
    }
}
