// Stand-in for PickiT (com.hbisoft.pickit): the library is not served (JitPack only).
// Resolves a picked Uri to a file path: a file Uri gives its own path; a content Uri is copied,
// under its display name, into a temporary folder of the app's cache, reporting progress.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {
    private final Context context;
    private final PickiTCallbacks callbacks;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.callbacks = listener;
    }

    /** The result arrives in PickiTonCompleteListener; apiLevel is not needed here. */
    public void getPath(Uri uri, int apiLevel) {
        if (uri == null) {
            callbacks.PickiTonCompleteListener(null, false, false, false, "Uri is null");
        } else if ("file".equals(uri.getScheme())) {
            callbacks.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
        } else {
            callbacks.PickiTonUriReturned();
            callbacks.PickiTonStartListener();
            try {
                callbacks.PickiTonCompleteListener(copy(uri), false, true, true, "");
            } catch (IOException | SecurityException e) {
                callbacks.PickiTonCompleteListener(null, false, true, false, e.toString());
            }
        }
    }

    private String copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        long size = -1;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME), s = c.getColumnIndex(OpenableColumns.SIZE);
                if (n >= 0 && c.getString(n) != null) name = c.getString(n);
                if (s >= 0 && !c.isNull(s)) size = c.getLong(s);
            }
        }
        File dir = tempDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, new File(name == null ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                done += read;
                if (size > 0) callbacks.PickiTonProgressUpdate((int) (done * 100 / size));
            }
        }
        return file.getPath();
    }

    /** Removes the copies made by getPath. */
    public void deleteTemporaryFile(Context context) {
        File[] files = tempDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private static File tempDir(Context context) {
        return new File(context.getCacheDir(), "pickit");
    }
}
