/*
 * A shared statement that deletes the posts row whose id is bound to its single parameter, as
 * deleteElement does with item.id.
 */
package app.data.posts;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeletePostQuery extends SharedSQLiteStatement {
    public DeletePostQuery(PostDaoImpl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `posts` WHERE `id` = ?";
    }
}
