package app.data.posts;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The posts table's queries; PostDaoImpl runs them on the statements it holds as fields.
 */
public interface PostDao {
    LiveData<List<DatabasePostItem>> getAllElements();

    void insert(DatabasePostItem item);

    void deleteElement(DatabasePostItem item);

    void deleteAllFavorites();
}
