/*
 * Serves the media-store authority from an in-memory SQLite table, so the app's MediaStore queries
 * and file opens work inside Robolectric tests. install() registers the provider, onCreate creates
 * the files table, and addImage and addRow fill it. query answers both whole-table and single-row
 * URIs, and openFile maps a row id to the path in its _data column. Writes made through the
 * provider interface change nothing; rows come only from the test helpers.
 */
package app.base.ui.selector.picker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store for the tests: one files table in SQLite under the authority "media",
 * queried as MediaStore.Files; each image row stands for a real PNG the test writes.
 */
public class TestMediaProvider extends ContentProvider {
    /**
     * Created in onCreate and closed in shutdown; it lives only as long as the provider.
     */
    private SQLiteDatabase db;

    /** Registers the provider for the running test. */
    public static TestMediaProvider install() {
        // Registering under MediaStore.AUTHORITY sends the app's content-resolver calls for media
        // URIs here, and setupContentProvider also runs onCreate.
        return Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        // The columns are named after MediaStore.Files columns, so queries written against
        // MediaStore work on this table unchanged.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT,"
                + " _display_name TEXT, bucket_id INTEGER, media_type INTEGER)");
        return true;
    }

    /** Writes a small PNG into dir and adds its image row; returns the file. */
    public File addImage(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // An 8 x 6 solid image, matching the width and height that addRow records for every row.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The recorded size is the written PNG's real length, whereas callers of addRow may pass
        // any size, 0 included.
        addRow(file, "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, file.length());
        return file;
    }

    /** Adds a row as the store would list it, for files the picker must leave out. */
    public long addRow(File file, String mimeType, int mediaType, long size) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", mimeType);
        values.put("width", 8);
        values.put("height", 6);
        values.put("duration", 0);
        values.put("_size", size);
        // Bucket name and id come from the parent folder, so all files in one directory share a
        // bucket; the id is the path's String hashCode and can be negative.
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("_display_name", file.getName());
        values.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
        values.put("media_type", mediaType);
        return db.insert("files", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A files URI such as external/file has two path segments; a third segment is taken as a
        // row id, and the caller's selection is replaced by a lookup of that id.
        if (uri.getPathSegments().size() > 2) {
            selection = "_id=?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last path segment is read as the row id and resolved through _data, so content URIs
        // built from row ids open the PNG on disk.
        try (Cursor cursor = db.query("files", new String[]{"_data"}, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            // An id with no matching row is reported as FileNotFoundException carrying the URI.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // The file is opened read-only whatever mode the caller asked for.
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public void shutdown() {
        // Called from the tests' @After; the in-memory rows are gone once the database is closed.
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        // The remaining ContentProvider methods are no-ops: no type is reported, and inserts,
        // deletes and updates change nothing.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
