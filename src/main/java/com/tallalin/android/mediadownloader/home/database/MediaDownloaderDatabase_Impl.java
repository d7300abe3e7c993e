package com.tallalin.android.mediadownloader.home.database;

import android.content.Context;

import i0.b0.a.b;
import i0.b0.a.c;
import i0.b0.a.f.g;
import i0.z.c0.e;
import i0.z.c0.f;
import i0.z.l;
import i0.z.n;
import i0.z.q;
import i0.z.r;

import app.data.posts.PostDao;
import app.data.posts.PostDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MediaDownloaderDatabase_Impl extends MediaDownloaderDatabase {
  /**
   * Volatile so the double-checked locking in mediaDao publishes a fully constructed DAO to other
   * threads.
   */
  public volatile PostDao _postDao;

  @Override
  public l e() {
    // No shadow tables and no views, so posts is the only table tracked here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l(this, _shadowTablesMap, _viewTables, "posts");
  }

  @Override
  public c f(i0.z.a configuration) {
    final q _openCallback = new q(configuration, new q.a(8) {
      // The posts schema created here must match the column map checked in g, or validation of an
      // existing database fails.
      @Override
      public void a(b _db) {
        ((i0.b0.a.f.c) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storage_url` TEXT NOT NULL, `video_id` TEXT NOT NULL, `video_original_link` TEXT NOT NULL, `thumbnail_location` TEXT NOT NULL, `quality_type` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp_download` INTEGER NOT NULL)");
        ((i0.b0.a.f.c) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((i0.b0.a.f.c) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f1d0c90034fbba27fce8c4d0e7fd1af')");
      }

      @Override
      public void b(b _db) {
        ((i0.b0.a.f.c) _db).f.execSQL("DROP TABLE IF EXISTS `posts`");
        final List<n.b> _callbacks = MediaDownloaderDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(b _db) {
        final List<n.b> _callbacks = MediaDownloaderDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(MediaDownloaderDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(b _db) {
        // The handle is stored before i(_db) runs, and both happen before any registered
        // callback's a is called with the same handle.
        MediaDownloaderDatabase_Impl.this.a_3 = _db;
        MediaDownloaderDatabase_Impl.this.i(_db);
        final List<n.b> _callbacks = MediaDownloaderDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MediaDownloaderDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(b _db) {
      }

      @Override
      public void f(b _db) {
        i0.z.c0.a.a(_db);
      }

      @Override
      public r g(b _db) {
        // The eight entries mirror the eight columns in the CREATE TABLE statement. Only id has 1
        // in the fourth argument, matching its PRIMARY KEY.
        final HashMap<String, i0.z.c0.b> _columnsPosts = new HashMap<String, i0.z.c0.b>(8);
        _columnsPosts.put("id", new i0.z.c0.b("id", "INTEGER", true, 1, null, 1));
        _columnsPosts.put("storage_url", new i0.z.c0.b("storage_url", "TEXT", true, 0, null, 1));
        _columnsPosts.put("video_id", new i0.z.c0.b("video_id", "TEXT", true, 0, null, 1));
        _columnsPosts.put("video_original_link", new i0.z.c0.b("video_original_link", "TEXT", true, 0, null, 1));
        _columnsPosts.put("thumbnail_location", new i0.z.c0.b("thumbnail_location", "TEXT", true, 0, null, 1));
        _columnsPosts.put("quality_type", new i0.z.c0.b("quality_type", "TEXT", true, 0, null, 1));
        _columnsPosts.put("name", new i0.z.c0.b("name", "TEXT", true, 0, null, 1));
        _columnsPosts.put("timestamp_download", new i0.z.c0.b("timestamp_download", "INTEGER", true, 0, null, 1));
        final HashSet<i0.z.c0.c> _foreignKeysPosts = new HashSet<i0.z.c0.c>(0);
        final HashSet<e> _indicesPosts = new HashSet<e>(0);
        final f _infoPosts = new f("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        // The table as it exists on disk is compared with the expected description. A mismatch
        // returns false with both forms in the message; a match returns true with no message.
        final f _existingPosts = f.a(_db, "posts");
        if (! _infoPosts.equals(_existingPosts)) {
          return new r(false, "posts(com.tallalin.android.mediadownloader.home.database.post.DatabasePostItem).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        return new r(true, null);
      }
    }, "1f1d0c90034fbba27fce8c4d0e7fd1af", "488c45590ad2848eb639b16a21e56425");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A missing context throws IllegalArgumentException before the open helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g _factory = (g) configuration.a;
    return new i0.b0.a.f.f(_context, _name, _openCallback);
  }

  @Override
  public PostDao mediaDao() {
    // Fast path without a lock. Under the lock the field is checked again, so at most one
    // PostDaoImpl is created per database instance.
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
}
