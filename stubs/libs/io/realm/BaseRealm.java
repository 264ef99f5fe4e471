// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): the type
// of the realm that the tree's io/realm operator and iterator files are handed. Realm extends it;
// a realm's objects are kept by its RealmConfiguration, so this holds no state.
package io.realm;

abstract class BaseRealm {
}
