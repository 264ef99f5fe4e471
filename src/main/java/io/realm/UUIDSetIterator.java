/*
 * Iterates a native set of UUID values, using SetIterator's element access unchanged.
 */
package io.realm;

import io.realm.internal.OsSet;

import java.util.UUID;

class UUIDSetIterator extends SetIterator<UUID> {
    UUIDSetIterator(OsSet osSet, BaseRealm baseRealm) {
        super(osSet, baseRealm);
    }
}
