/*
 * Handles Short values stored in a Realm map, using the SHORT entry-set iterator type.
 */
package io.realm;

import io.realm.internal.OsMap;

class ShortValueOperator<K> extends GenericPrimitiveValueOperator<K, Short> {
    ShortValueOperator(BaseRealm baseRealm, OsMap osMap, TypeSelectorForMap<K, Short> typeSelectorForMap) {
        super(Short.class, baseRealm, osMap, typeSelectorForMap, RealmMapEntrySet.IteratorType.SHORT);
    }

    @Override
    Short processValue(Object value) {
        // Map values arrive as a Long and are narrowed with shortValue, so 300L becomes (short)
        // 300.
        return ((Long) value).shortValue();
    }
}
