/*
 * Provides the Room database implementation for a single table, posts, at schema version 8.
 * createOpenHelper wraps a delegate that creates, drops and validates that table and stores the
 * identity hash in room_master_table. It then hands that delegate to the SQLite helper factory
 * taken from the configuration. mediaDao lazily builds one shared PostDaoImpl, the invalidation
 * tracker watches only posts, and clearAllTables empties the table within a transaction.
 */
package com.tallalin.android.mediadownloader.home.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.posts.PostDao;
import app.data.posts.PostDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MediaDownloaderDatabase_Impl extends MediaDownloaderDatabase {
  /**
   * volatile lets the unlocked first check in mediaDao see a fully constructed DAO published by
   * another thread.
   */
  public volatile PostDao _postDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The two maps are empty because there are no shadow tables or views to track.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version, and the two strings that close this call are the identity hashes
    // Room compares with the one stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns here must stay identical to those in onValidateSchema, or opening the
        // database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storage_url` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_original_link` TEXT NOT NULL, `thumbnail_location` TEXT NOT NULL, `quality_type` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp_download` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps that single row current when
        // the tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f1d0c90034fbba27fce8c4d0e7fd1af')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        // The loop requires every registered callback to be non-null, throwing
        // NullPointerException on a null entry, but calls nothing on them.
        final List<RoomDatabase.Callback> _callbacks = MediaDownloaderDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = MediaDownloaderDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker(_db) runs, and both happen before any registered
        // callback's onOpen is called with the same handle.
        MediaDownloaderDatabase_Impl.this.mDatabase = _db;
        MediaDownloaderDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = MediaDownloaderDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MediaDownloaderDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migration steps finish, before validation of the resulting schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is declared not-null, and only id has primary-key position 1 while every
        // other column has 0.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(8);
        _columnsPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPosts.put("storage_url", new TableInfo.Column("storage_url", "TEXT", true, 0, null, 1));
        _columnsPosts.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, 1));
        _columnsPosts.put("video_original_link", new TableInfo.Column("video_original_link", "TEXT", true, 0, null, 1));
        _columnsPosts.put("thumbnail_location", new TableInfo.Column("thumbnail_location", "TEXT", true, 0, null, 1));
        _columnsPosts.put("quality_type", new TableInfo.Column("quality_type", "TEXT", true, 0, null, 1));
        _columnsPosts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPosts.put("timestamp_download", new TableInfo.Column("timestamp_download", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(_db, "posts");
        // TableInfo.read reflects the actual table, so any difference in a column's type,
        // nullability or key position makes the result invalid, and its message shows both the
        // expected and the found layout.
        if (! _infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(com.tallalin.android.mediadownloader.home.database.post.DatabasePostItem).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f1d0c90034fbba27fce8c4d0e7fd1af", "488c45590ad2848eb639b16a21e56425");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The cast requires the configured factory to be a FrameworkSQLiteOpenHelperFactory; any other
    // factory type fails with ClassCastException.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public PostDao mediaDao() {
    // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDaoImpl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws before any transaction starts.
    super.assertNotMainThread();
    super.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped, so the endTransaction in the
      // finally block rolls the delete back.
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `posts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
