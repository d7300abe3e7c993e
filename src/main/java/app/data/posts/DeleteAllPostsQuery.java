/*
 * A shared statement that removes every row of the posts table; PostDaoImpl acquires and releases
 * it in deleteAllFavorites.
 */
package app.data.posts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllPostsQuery extends SharedSQLiteStatement {

    public DeleteAllPostsQuery(PostDaoImpl postDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM posts";
    }

}
