package app.data.posts;

import i0.z.n;
import i0.z.y;

public class DeleteAllPostsQuery extends y {

    public DeleteAllPostsQuery(PostDaoImpl postDaoImpl, n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // Clears every row of posts, but the table itself remains.
        return "DELETE FROM posts";
    }

}
