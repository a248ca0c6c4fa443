/*
 * Turns a content Uri into a file-system path by reading the MediaStore DATA column, using one of
 * three approaches. The first looks up the document id in the external images table, the second
 * runs a CursorLoader on the Uri, and the third queries the ContentResolver on the Uri directly.
 * They fail differently: the first returns an empty string, the second null, and the third lets
 * exceptions reach the caller.
 */
package com.renmefen.customer.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    @SuppressLint("NewApi")
    public static String getRealPathApi19(Context context, Uri uri) {
        String filePath = "";

        String wholeID = null;
        try {
            wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            // For example, the document id "image:42" looks up row 42. An id without a colon
            // throws, and the catch leaves the empty string as the result.
            String[] column = {MediaStore.Images.Media.DATA};
            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();

        } catch (Exception e) {
            LogUtils.error("getRealPathFromURIAPI19", e.getMessage() != null ? e.getMessage() : "");
        }
        return filePath;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromLoader(Context context, Uri uri) {

        String contentUri = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread; a null cursor or an
        // empty result gives null.
        Cursor cursor = loader.loadInBackground();
        if (cursor != null) {
            try {
                int column_index =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    contentUri = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }

        return contentUri;
    }

    public static String getRealPathFromResolver(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws for a missing DATA
            // column; the exception still reaches the caller.
            cursor.close();
        }
    }
}
