// Stand-in for com.zhihu.matisse.Matisse of Matisse, which no registry serves. Picking starts the
// system's content picker for a result (see SelectionCreator.forResult), and obtainPathResult turns
// the Intent that comes back into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Folder under the app's cache for camera photos and for copies of picked content. */
    static final String CACHE_FOLDER = "matisse_capture";

    /** Set by from(); obtainPathResult needs it to read content Uris. */
    private static Context appContext;
    /** Photo file the camera was told to write by the last selection, or null. */
    static File pendingCapture;
    /** Most items the last selection may return; no limit before a selection has started. */
    static int maxSelectable = Integer.MAX_VALUE;

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts a selection of the given kinds of media. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * Paths of the items picked, from the result Intent of a selection: the Uris it carries (one,
     * or several in its ClipData), or the camera photo when it carries none and the camera has
     * written one. A file Uri gives its path; a content Uri the file the media store names, or else
     * a copy in the app's cache. At most the selection's maxSelectable paths.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainUris(data)) {
            if (paths.size() >= maxSelectable) {
                break;
            }
            paths.add(pathOf(uri));
        }
        if (paths.isEmpty() && pendingCapture != null && pendingCapture.length() > 0) {
            paths.add(pendingCapture.getAbsolutePath());
        }
        return paths;
    }

    private static List<Uri> obtainUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String path = null;
        try {
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    null, null, null);
            if (cursor != null) {
                try {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (cursor.moveToFirst() && column >= 0) {
                        path = cursor.getString(column);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // A provider without a file column; the content is copied below.
            path = null;
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(resolver, uri).getAbsolutePath();
    }

    private static File copyToCache(ContentResolver resolver, Uri uri) {
        File folder = new File(appContext.getCacheDir(), CACHE_FOLDER);
        folder.mkdirs();
        String type = resolver.getType(uri);
        String extension = type != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File file = new File(folder, "PICK_" + System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()) + (extension != null ? "." + extension : ""));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the picked item " + uri, e);
        }
        return file;
    }
}
