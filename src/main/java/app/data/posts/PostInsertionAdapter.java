package app.data.posts;

import i0.b0.a.f.i;
import i0.z.b;
import i0.z.n;

public class PostInsertionAdapter extends b {
    public PostInsertionAdapter(PostDaoImpl database, n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // nullif binds an id of 0 as NULL, and any other id is inserted as given; OR ABORT stops
        // the statement on a constraint clash.
        return "INSERT OR ABORT INTO `posts` (`id`,`storage_url`,`video_id`,`video_original_link`,`thumbnail_location`,`quality_type`,`name`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 8 follow the column order in the SQL above, and a null string is bound as NULL.
     */
    @Override
    public void d(i supportSQLiteStatement, Object obj) {
        DatabasePostItem postItem = (DatabasePostItem) obj;
        supportSQLiteStatement.f.bindLong(1, postItem.id);

        String storageUrl = postItem.storageUrl;
        if (storageUrl == null) {
            supportSQLiteStatement.f.bindNull(2);
        } else {
            supportSQLiteStatement.f.bindString(2, storageUrl);
        }

        String videoId = postItem.videoId;
        if (videoId == null) {
            supportSQLiteStatement.f.bindNull(3);
        } else {
            supportSQLiteStatement.f.bindString(3, videoId);
        }

        String originalLink = postItem.videoOriginalLink;
        if (originalLink == null) {
            supportSQLiteStatement.f.bindNull(4);
        } else {
            supportSQLiteStatement.f.bindString(4, originalLink);
        }

        String thumbnail = postItem.thumbnailLocation;
        if (thumbnail == null) {
            supportSQLiteStatement.f.bindNull(5);
        } else {
            supportSQLiteStatement.f.bindString(5, thumbnail);
        }

        String qualityType = postItem.qualityType;
        if (qualityType == null) {
            supportSQLiteStatement.f.bindNull(6);
        } else {
            supportSQLiteStatement.f.bindString(6, qualityType);
        }

        String name = postItem.name;
        if (name == null) {
            supportSQLiteStatement.f.bindNull(7);
        } else {
            supportSQLiteStatement.f.bindString(7, name);
        }

        supportSQLiteStatement.f.bindLong(8, postItem.downloadTimestamp);
    }
}
