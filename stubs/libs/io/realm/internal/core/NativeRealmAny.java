// Part of the in-memory Realm stand-in (io.realm.internal.core; Realm's native library cannot load
// here): a RealmAny value held in memory.
package io.realm.internal.core;

import java.util.UUID;

public class NativeRealmAny {
    private final Object value;

    public NativeRealmAny(Object value) {
        this.value = value;
    }

    public String asString() {
        return (String) value;
    }

    public UUID asUUID() {
        return (UUID) value;
    }
}
