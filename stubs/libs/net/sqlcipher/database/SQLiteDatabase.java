// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: its native library (libsqlcipher.so)
// cannot load on this JVM host. Only the passphrase conversion the app calls.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    /** The passphrase characters as UTF-8 bytes. */
    public static byte[] getBytes(char[] data) {
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(bytes.array(), bytes.limit());
    }
}
