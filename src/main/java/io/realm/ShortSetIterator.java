/*
 * Iterates a native set of Short values, turning each element read from OsSet back into a Short.
 */
package io.realm;

import io.realm.internal.OsSet;

class ShortSetIterator extends SetIterator<Short> {

    ShortSetIterator(OsSet osSet, BaseRealm baseRealm) {
        super(osSet, baseRealm);
    }

    @Override
    protected Short getValueAtIndex(int index) {
        Object value = osSet.getValueAtIndex(index);
        // Null elements stay null, and any other element comes back as a Long that is narrowed, so
        // 7L becomes (short) 7.
        if (value == null) {
            return null;
        }
        return ((Long) value).shortValue();
    }
}
