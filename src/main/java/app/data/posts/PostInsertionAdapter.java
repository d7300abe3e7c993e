/*
 * Writes one DatabasePostItem into the posts table through an INSERT OR ABORT statement. bind
 * fills the eight placeholders in the same order as the column list in createQuery. Each null
 * string is bound as SQL NULL and each non-null string as text.
 */
package app.data.posts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public class PostInsertionAdapter extends EntityInsertionAdapter {
    public PostInsertionAdapter(PostDaoImpl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and any other id is stored as given.
        return "INSERT OR ABORT INTO `posts` (`id`,`storage_url`,`video_id`,`video_original_link`,`thumbnail_location`,`quality_type`,`name`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Passing anything other than a DatabasePostItem throws ClassCastException.
        DatabasePostItem postItem = (DatabasePostItem) obj;
        // Position 1 feeds nullif, so an id of 0 is written as NULL.
        supportSQLiteStatement.bindLong(1, postItem.id);

        // Positions 2 to 7 follow the column list storage_url through name. Each one binds NULL
        // for a null field and text otherwise.
        String storageUrl = postItem.storageUrl;
        if (storageUrl == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, storageUrl);
        }

        String videoId = postItem.videoId;
        if (videoId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, videoId);
        }

        String originalLink = postItem.videoOriginalLink;
        if (originalLink == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, originalLink);
        }

        String thumbnail = postItem.thumbnailLocation;
        if (thumbnail == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, thumbnail);
        }

        String qualityType = postItem.qualityType;
        if (qualityType == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, qualityType);
        }

        String name = postItem.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, name);
        }

        // Position 8 is timestamp_download and always takes a long.
        supportSQLiteStatement.bindLong(8, postItem.downloadTimestamp);
    }
}
