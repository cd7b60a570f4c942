/*
 * Stand-in for the device's media store (not available under Robolectric), registered by the
 * tests and the start.
 */
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, which Robolectric does not have: a picture inserted gets a file in the
 * pictures folder, its content is written through the file, and a query gives its path (DATA).
 */
public class MediaStoreStandIn extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        files.add(new File(dir, "media_" + (files.size() + 1) + ".jpg"));
        return ContentUris.withAppendedId(uri, files.size());
    }

    private File file(Uri uri) {
        long id = ContentUris.parseId(uri);
        return id >= 1 && id <= files.size() ? files.get((int) id - 1) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        if (file(uri) != null) {
            cursor.addRow(new Object[]{file(uri).getPath()});
        }
        return cursor;
    }

    /**
     * Stores none of the values, unlike the real media store, yet reports one row.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return file(uri) == null ? 0 : 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The row stays; query still gives its path.
        return file(uri) != null && file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
