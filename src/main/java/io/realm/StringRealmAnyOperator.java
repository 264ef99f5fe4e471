/*
 * Holds a String inside a RealmAny of type STRING, built either from a Java value or from a
 * NativeRealmAny read with asString. It can rebuild the native form from the stored String.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class StringRealmAnyOperator extends PrimitiveRealmAnyOperator {

    StringRealmAnyOperator(String value) {
        super(value, RealmAny.Type.STRING);
    }

    StringRealmAnyOperator(NativeRealmAny value) {
        super(value.asString(), RealmAny.Type.STRING, value);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(String.class));
    }
}
