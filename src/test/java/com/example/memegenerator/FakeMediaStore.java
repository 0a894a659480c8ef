/*
 * A ContentProvider put under the media store authority so the app's image lookups, inserts, file
 * opens and delete requests run against an in-memory list. insert adds a row, query filters the
 * list, openFile opens the file at a row's path, and call records delete requests, while update
 * and delete change nothing. Tests read rows, deleteRequests and cursors afterwards to see what
 * the app asked for.
 */
package com.example.memegenerator;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's image index for tests: rows of _id, _data, bucket name and bucket id. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row follows the order of COLUMNS.
     */
    public final List<Object[]> rows = new ArrayList<>();
    public final List<Uri> deleteRequests = new ArrayList<>();
    /**
     * Every cursor query hands out is kept so tests can see what was read.
     */
    public final List<Cursor> cursors = new ArrayList<>();
    static final String[] COLUMNS = {"_id", "_data", "bucket_display_name", "bucket_id", "datetaken"};

    public static FakeMediaStore register() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * The id is the new row's 1-based position, boxed as a Long so it equals the long from
     * ContentUris.parseId; an Integer id would never match. datetaken is always 0.
     */
    public void add(String path, String bucketName, String bucketId) {
        rows.add(new Object[]{(long) rows.size() + 1, path, bucketName, bucketId, 0L});
    }

    Object[] row(Uri uri) throws FileNotFoundException {
        // Linear search by id; a missing id throws FileNotFoundException, which openFile passes
        // on.
        for (Object[] r : rows) if (r[0].equals(ContentUris.parseId(uri))) return r;
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] r : rows) {
            // A URI ending in media lists every row; otherwise its last segment is read as an id,
            // so media/2 returns only row 2. A selection argument also filters on _data;
            // projection, selection text and sort order are ignored.
            boolean byId = !uri.getLastPathSegment().equals("media");
            if ((byId && !r[0].equals(ContentUris.parseId(uri))) || (args != null && !r[1].equals(args[0]))) continue;
            cursor.addRow(r);
        }
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString("_data");
        // Without _data, the path is built from the public Pictures folder and the display name.
        if (path == null) path = new File(Environment.getExternalStoragePublicDirectory("Pictures"), values.getAsString("_display_name")).getPath();
        add(path, "Pictures", "9");
        // After add, rows.size() equals the new row's id.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File((String) row(uri)[1]);
        // Creates missing parent folders so opening for write can create the file.
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Records the URI of the first clip item and answers with an immutable PendingIntent under
        // result for the caller to launch.
        deleteRequests.add(((android.content.ClipData) extras.getParcelable("clip_data")).getItemAt(0).getUri());
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row changed without touching rows.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
