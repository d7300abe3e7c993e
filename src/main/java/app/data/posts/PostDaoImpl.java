/*
 * Implements PostDao on top of a RoomDatabase. The constructor builds the insertion adapter and
 * the shared statements once, and every call reuses them. Writes run inside a transaction and
 * return their statement in a finally block. Reads go through a LiveData that the database
 * invalidation tracker refreshes, so writes made through this DAO reach observers of
 * getAllElements.
 */
package app.data.posts;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class PostDaoImpl implements PostDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<DatabasePostItem> insertAdapter;
    public final DeletePostQuery deleteAdapter;
    public final SharedSQLiteStatement deleteAllQuery;
    public final SharedSQLiteStatement updateNameQuery;

    public PostDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PostInsertionAdapter(this, roomDatabase);
        this.deleteAdapter = new DeletePostQuery(this, roomDatabase);
        this.deleteAllQuery = new DeleteAllPostsQuery(this, roomDatabase);
        this.updateNameQuery = new UpdatePostNameQuery(this, roomDatabase);
    }

    @Override
    public LiveData<List<DatabasePostItem>> getAllElements() {
        // Each call acquires a fresh query with zero bind arguments, and PostQueryCallable keeps
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM posts", 0);
        // The LiveData reruns the callable whenever the tracker reports a change to posts. The
        // false argument means the read does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"posts"}, false, new PostQueryCallable(this, _statement));
    }

    @Override
    public void insert(DatabasePostItem item) {
        // This throws when called inside a suspending transaction. endTransaction in the finally
        // block commits only if setTransactionSuccessful was reached, so a failed insert rolls
        // back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The statement is INSERT OR ABORT, so a constraint violation throws here and skips
            // setTransactionSuccessful.
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteElement(DatabasePostItem item) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        // Only the id is bound, so the item's other fields play no part in choosing the row.
        _stmt.bindLong(1, item.id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends and even when the update
            // throws, so the next caller can acquire it.
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public void deleteAllFavorites() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            // Every row of posts is removed regardless of its content.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }
}
