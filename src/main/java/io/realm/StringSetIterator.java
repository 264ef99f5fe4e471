/*
 * Iterates a native set of String values, using SetIterator's element access unchanged.
 */
package io.realm;

import io.realm.internal.OsSet;

class StringSetIterator extends SetIterator<String> {

    StringSetIterator(OsSet osSet, BaseRealm baseRealm) {
        super(osSet, baseRealm);
    }
}
