/*
 * Replaces the platform media store in Robolectric tests. install registers this provider under
 * the media store authority, so resolver calls aimed there land here. Each delete is appended to
 * the public deletes list as one string and counts as one removed row. Query, insert, getType and
 * update return null or zero, so tests can only check what was deleted.
 */
package app.gallery.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device's media store for these tests: it records each delete (table uri + _data). */
public class RecordingMediaStore extends ContentProvider {
    /**
     * Each entry reads "<uri> <selection> [args]". A missing selection or argument array prints as
     * the word null, through string concatenation and Arrays.toString.
     */
    public final List<String> deletes = new ArrayList<>();

    /**
     * Call this before the code under test deletes anything, or the resolver finds no provider for
     * the media store authority.
     */
    public static RecordingMediaStore install() {
        return Robolectric.setupContentProvider(RecordingMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        deletes.add(uri + " " + selection + " " + Arrays.toString(selectionArgs));
        // Reports one row removed whatever the arguments, even when nothing matches.
        return 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
