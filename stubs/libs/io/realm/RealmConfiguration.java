// Stand-in for Realm's RealmConfiguration (io.realm; the native library cannot load here): one
// in-memory realm, holding its objects by class.
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmConfiguration {
    final Map<Class<?>, List<Object>> objects = new HashMap<>();

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
