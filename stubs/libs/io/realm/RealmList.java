// Stand-in for Realm's RealmList (io.realm): Realm's native library (librealm-jni.so) cannot load on
// this JVM host. An unmanaged RealmList, which is a plain in-memory list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
