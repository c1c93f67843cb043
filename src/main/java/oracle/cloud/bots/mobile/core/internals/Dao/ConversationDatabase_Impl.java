/*
 * Concrete ConversationDatabase that defines, checks and opens the schema behind it and hands out
 * its DAO. h builds the open helper. Within its callback, a creates the Conversation table and an
 * identity row, b drops that table, and g compares the table found on disk with the expected
 * column set. The other overrides report no shadow tables, views or automatic migrations.
 * conversationDao lazily creates one ConversationDaoImpl that all callers share.
 */
package oracle.cloud.bots.mobile.core.internals.Dao;

import dao.ConversationDao;
import dao.ConversationDaoImpl;

import f.q_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u1.f_2;
import u1.n_2;
import u1.v_2;

import z1.i_2;
import z1.j_2;

public final class ConversationDatabase_Impl extends ConversationDatabase {
  /**
   * Volatile so the unlocked read in conversationDao sees an instance fully built by another
   * thread.
   */
  public volatile ConversationDaoImpl _conversationDao;

  @Override
  public j_2 h(f_2 configuration) {
    // The 2 passed here equals the version given in the @Database annotation.
    final v_2 _openCallback = new v_2(configuration, new v_2.b_2(2) {
      @Override
      public void a(final i_2 _db) {
        // Id is the autoincrementing key. UserId, Status and DeliveryStatus are NOT NULL, and the
        // other columns may hold null.
        _db.k("CREATE TABLE IF NOT EXISTS `Conversation` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` TEXT NOT NULL, `Type` TEXT, `Payload` TEXT, `TimeStamp` TEXT, `Status` INTEGER NOT NULL, `DeliveryStatus` INTEGER NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with OR REPLACE keeps a single identity row; its string equals the first
        // string passed to v_2 below.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25de0a67675500cc09599d6bc077cf73')");
      }

      @Override
      public void b(final i_2 _db) {
        // IF EXISTS makes this a no-op when the table is absent; otherwise the table and all its
        // rows are removed.
        _db.k("DROP TABLE IF EXISTS `Conversation`");
        if (ConversationDatabase_Impl.this.h != null && ConversationDatabase_Impl.this.h.size() > 0) {
          q_2.a(ConversationDatabase_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void c(final i_2 _db) {
        if (ConversationDatabase_Impl.this.h != null && ConversationDatabase_Impl.this.h.size() > 0) {
          q_2.a(ConversationDatabase_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void d(final i_2 _db) {
        ConversationDatabase_Impl.this.a = _db;
        ConversationDatabase_Impl.this.u(_db);
        if (ConversationDatabase_Impl.this.h != null && ConversationDatabase_Impl.this.h.size() > 0) {
          q_2.a(ConversationDatabase_Impl.this.h.get(0));
          throw null;
        }
      }

      @Override
      public void e(final i_2 _db) {
      }

      @Override
      public void f(final i_2 _db) {
        w1.b_2.a(_db);
      }

      @Override
      public v_2.c_2 g(final i_2 _db) {
        // Capacity 7 matches the seven columns of the CREATE statement. In each entry the boolean
        // is true exactly for the NOT NULL columns, and only Id has 1 as its fourth argument,
        // matching its PRIMARY KEY.
        final HashMap<String, w1.d_2.a_2> _columnsConversation = new HashMap<String, w1.d_2.a_2>(7);
        _columnsConversation.put("Id", new w1.d_2.a_2("Id", "INTEGER", true, 1, null, 1));
        _columnsConversation.put("UserId", new w1.d_2.a_2("UserId", "TEXT", true, 0, null, 1));
        _columnsConversation.put("Type", new w1.d_2.a_2("Type", "TEXT", false, 0, null, 1));
        _columnsConversation.put("Payload", new w1.d_2.a_2("Payload", "TEXT", false, 0, null, 1));
        _columnsConversation.put("TimeStamp", new w1.d_2.a_2("TimeStamp", "TEXT", false, 0, null, 1));
        _columnsConversation.put("Status", new w1.d_2.a_2("Status", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("DeliveryStatus", new w1.d_2.a_2("DeliveryStatus", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysConversation = new HashSet(0);
        final HashSet _indicesConversation = new HashSet(0);
        final w1.d_2 _infoConversation = new w1.d_2("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final w1.d_2 _existingConversation = w1.d_2.a(_db, "Conversation");
        // Any difference in columns, foreign keys or indices from the table read back from _db
        // yields a false result whose text lists both. For example, a table lacking DeliveryStatus
        // fails here.
        if (! _infoConversation.equals(_existingConversation)) {
          return new v_2.c_2(false, "Conversation(oracle.cloud.bots.mobile.core.internals.model.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        return new v_2.c_2(true, null);
      }
    }, "25de0a67675500cc09599d6bc077cf73", "95ca0fdf8f1ef83cd40db9e5d7a3a511");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.a).c(configuration.b).b(_openCallback).a();
    final j_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public n_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so Conversation is the only table passed on.
    return new n_2(this, _shadowTablesMap, _viewTables, "Conversation");
  }

  @Override
  public List<v1.a_2> j(Map autoMigrationSpecs) {
    // Returns an empty list whatever map is passed in.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends v1.b_2>> o() {
    return new HashSet<Class<? extends v1.b_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> p() {
    // ConversationDao is the only key, mapped to an empty list of classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ConversationDao conversationDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second null
    // check inside synchronized stops two racing threads from each creating a ConversationDaoImpl.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDaoImpl(this);
        }
        return _conversationDao;
      }
    }
  }
}
