// Stand-in for Realm (io.realm): Realm's native library (librealm-jni.so) cannot load on this JVM
// host. The objects of a realm are kept in memory (in its RealmConfiguration) for the life of the
// process: a transaction stores an object in place of the one with the same @PrimaryKey, queries
// read them back. Objects are stored as they are, not copied.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Realm extends BaseRealm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Makes the default realm ready; before it, getDefaultInstance fails as the library does. */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(defaultConfiguration);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (configuration) {
            transaction.execute(this);
        }
    }

    public <E> E copyToRealmOrUpdate(E object) {
        Field key = null;
        for (Class<?> c = object.getClass(); key == null && c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        if (key == null) throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        Object id = RealmQuery.value(key, object);
        synchronized (configuration) {
            List<Object> rows = configuration.objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            for (int i = 0; i < rows.size(); i++)
                if (Objects.equals(RealmQuery.value(key, rows.get(i)), id)) rows.remove(i--);
            rows.add(object);
        }
        return object;
    }

    /** A detached copy of a stored object; objects here never belong to an open realm, so it is the object itself. */
    public <E> E copyFromRealm(E object) {
        return object;
    }

    /** Detached copies of stored objects, in their order. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    /** The stored objects of {@code clazz}, as they are now. */
    List<Object> rows(Class<?> clazz) {
        synchronized (configuration) {
            return new ArrayList<>(configuration.objects.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
