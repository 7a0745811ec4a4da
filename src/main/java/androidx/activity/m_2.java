package androidx.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Static helper of the image preview.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * The "_data" column (the file path) of the first row the content uri, selection and
     * arguments select; null when nothing matches.
     */
    public static String c(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
