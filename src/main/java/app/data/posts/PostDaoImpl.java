package app.data.posts;

import i0.z.b;
import i0.z.n;
import i0.z.y;

public final class PostDaoImpl implements PostDao {

    public final n database;
    public final b<DatabasePostItem> insertAdapter;
    public final DeletePostQuery deleteAdapter;
    public final y deleteAllQuery;
    public final y updateNameQuery;

    public PostDaoImpl(n roomDatabase) {
        // All four statements share the database passed in; each is built once here and reused.
        this.database = roomDatabase;
        this.insertAdapter = new PostInsertionAdapter(this, roomDatabase);
        this.deleteAdapter = new DeletePostQuery(this, roomDatabase);
        this.deleteAllQuery = new DeleteAllPostsQuery(this, roomDatabase);
        this.updateNameQuery = new UpdatePostNameQuery(this, roomDatabase);
    }
}
