package app.data.posts;

import i0.z.n;
import i0.z.y;

public class DeletePostQuery extends y {
    public DeletePostQuery(PostDaoImpl database, n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // Deletes only the row whose id equals the bound value; none if absent.
        return "DELETE FROM `posts` WHERE `id` = ?";
    }
}
