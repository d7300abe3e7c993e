/*
 * A shared statement that renames posts rows by video_id. IS also matches rows whose video_id is
 * NULL when NULL is bound to the second parameter.
 */
package app.data.posts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdatePostNameQuery extends SharedSQLiteStatement {

    public UpdatePostNameQuery(PostDaoImpl postDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE posts SET name = ? WHERE video_id IS ?";
    }

}
