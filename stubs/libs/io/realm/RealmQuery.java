// Stand-in for Realm's RealmQuery (io.realm; the native library cannot load here): filters the
// objects of one class of the in-memory Realm by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
            try {
                conditions.add(new Object[]{c.getDeclaredField(fieldName), value});
                return this;
            } catch (NoSuchFieldException ignored) {
            }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    /** The first stored object meeting every condition, or null. */
    public E findFirst() {
        for (Object row : realm.rows(clazz)) {
            boolean match = true;
            for (Object[] c : conditions) match &= Objects.equals(value((Field) c[0], row), c[1]);
            if (match) return clazz.cast(row);
        }
        return null;
    }

    static Object value(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
