// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): only the
// value types that the tree's RealmAny operators name.
package io.realm;

public final class RealmAny {
    public enum Type {
        STRING, UUID
    }
}
