package app.data.posts;

import i0.z.n;
import i0.z.y;

public class UpdatePostNameQuery extends y {

    public UpdatePostNameQuery(PostDaoImpl postDaoImpl, n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // IS rather than = lets a bound NULL match rows whose video_id is NULL.
        return "UPDATE posts SET name = ? WHERE video_id IS ?";
    }

}
