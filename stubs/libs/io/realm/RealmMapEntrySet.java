// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): only the
// iterator kind that the tree's ShortValueOperator names.
package io.realm;

class RealmMapEntrySet {
    enum IteratorType {
        SHORT
    }
}
