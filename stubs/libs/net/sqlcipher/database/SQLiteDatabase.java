// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher): its native library can't load
// here; hands on to the framework SQLite factory.
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    /** The passphrase characters as UTF-8 bytes. */
    public static byte[] getBytes(char[] data) {
        return new String(data).getBytes(StandardCharsets.UTF_8);
    }
}
