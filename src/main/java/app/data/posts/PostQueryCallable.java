package app.data.posts;

import android.database.Cursor;

import i0.x.p;
import i0.z.s;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PostQueryCallable implements Callable {
    public final s statement;
    public final PostDaoImpl dao;

    public PostQueryCallable(PostDaoImpl dao, s roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        Cursor query = i0.z.c0.a.c(this.dao.database, this.statement, false, null);
        try {
            // Column positions are looked up once by name, so the query may list columns in any
            // order.
            int idIndex = p.g(query, "id");
            int storageUrlIndex = p.g(query, "storage_url");
            int videoIdIndex = p.g(query, "video_id");
            int originalLinkIndex = p.g(query, "video_original_link");
            int thumbnailIndex = p.g(query, "thumbnail_location");
            int qualityTypeIndex = p.g(query, "quality_type");
            int nameIndex = p.g(query, "name");
            int timestampIndex = p.g(query, "timestamp_download");

            // Presized to the row count; rows are added in cursor order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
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
            // The cursor closes even if reading a row throws.
            query.close();
        }
    }

    @Override
    public void finalize() {
        // D() runs on the statement only when this callable is collected, not after call().
        this.statement.D();
    }
}
