package app.data.posts;

/**
 * Declares no methods; PostDaoImpl holds the statements as fields.
 */
public interface PostDao {
}
