/*
 * Runs the posts SELECT held by the DAO and turns every cursor row into a DatabasePostItem, in the
 * order the cursor returns them. The LiveData built by getAllElements calls it again on each
 * invalidation, and each run reuses the same query. The cursor is closed on every path.
 */
package app.data.posts;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PostQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final PostDaoImpl dao;

    public PostQueryCallable(PostDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        // The cursor is opened on the DAO's database with no copy option and no cancellation
        // signal.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter. A
            // missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int storageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "storage_url");
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int originalLinkIndex = CursorUtil.getColumnIndexOrThrow(query, "video_original_link");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(query, "thumbnail_location");
            int qualityTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "quality_type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, "timestamp_download");

            // The list is sized to the row count, so an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // getString returns null for a NULL text column, and the constructor then throws,
                // so every text column must hold a value.
                arrayList.add(new DatabasePostItem(query.getLong(idIndex),
                        query.getString(storageUrlIndex),
                        query.getString(videoIdIndex),
                        query.getString(originalLinkIndex),
                        query.getString(thumbnailIndex),
                        query.getString(qualityTypeIndex),
                        query.getString(nameIndex),
                        query.getLong(timestampIndex)));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when building a row throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        // release() runs on the statement only when this callable is collected, not after call().
        this.statement.release();
    }
}
