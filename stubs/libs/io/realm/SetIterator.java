// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): iterates
// an OsSet by index; the tree's typed iterators convert the stored values.
package io.realm;

import io.realm.internal.OsSet;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SetIterator<E> implements Iterator<E> {
    final OsSet osSet;
    private int next;

    SetIterator(OsSet osSet, BaseRealm baseRealm) {
        this.osSet = osSet;
    }

    @Override
    public boolean hasNext() {
        return next < osSet.size();
    }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        return getValueAtIndex(next++);
    }

    @SuppressWarnings("unchecked")
    protected E getValueAtIndex(int index) {
        return (E) osSet.getValueAtIndex(index);
    }
}
