// Part of the in-memory Realm stand-in (io.realm; Realm's native library cannot load here): the type
// that the tree's map value operators are handed; the in-memory map needs no type selection.
package io.realm;

abstract class TypeSelectorForMap<K, V> {
}
