// Stand-in for Realm's RealmObject (io.realm; the native library cannot load here): the base of the
// app's Realm models, which the in-memory Realm keeps as plain objects.
package io.realm;

public abstract class RealmObject {
}
