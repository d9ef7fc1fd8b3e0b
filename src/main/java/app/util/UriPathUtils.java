/*
 * Turns content URIs into file-system paths by reading the MediaStore _data column. One variant
 * resolves document URIs by their image ID and falls back to querying the URI itself. The
 * getDataColumn variants return null when no row is found, while getFilePathFromUri starts from an
 * empty string.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class UriPathUtils {

    @SuppressLint("NewApi")
    public static String getDataColumn(Context context, Uri uri) {
        String imagePath = null;
        String filePath = "_data";
        String[] filePathColumn = {filePath};
        // loadInBackground runs the query on the calling thread and returns the cursor directly.
        CursorLoader loader = new CursorLoader(context, uri, filePathColumn, null,
                null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(filePath);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) imagePath = cursor.getString(column_index);

        }

        return imagePath;
    }


    @SuppressLint("NewApi")
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = "";
        try {
            // getDocumentId throws for URIs that are not document URIs, and an ID without a colon
            // makes index 1 throw; both cases land in the catch fallback. An ID of "image:42"
            // yields "42".
            String wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            // The lookup always targets external images by _ID, so a non-image document ID matches
            // no row and leaves filePath empty.
            Cursor cursor = context.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        } catch (Exception e) {
            // The fallback queries the URI directly. With no cursor it returns the URI's own path,
            // and a missing DATA column leaves the empty string.
            Cursor cursor =context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                filePath = uri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && cursor.getCount() > 0) filePath = cursor.getString(idx);
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Same lookup as getDataColumn but through ContentResolver directly. getColumnIndexOrThrow
     * raises IllegalArgumentException when the provider has no _data column.
     */
    public static String getDataColumnFromUri(Context context, Uri uri) {
        String data = null;
        String filePath = "_data";
        String[] filePathColumn = {filePath};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null,
                null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(filePath);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) data = cursor.getString(column_index);

        return data;


    }
}
