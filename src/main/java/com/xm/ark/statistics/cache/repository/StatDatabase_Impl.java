/*
 * Implements the Room database for statistics on top of StatDatabase. createOpenHelper wraps a
 * schema version 1 delegate in a RoomOpenHelper: the delegate creates, drops, validates and opens
 * the tables using SQL and names returned by StringDecoder. getStatDao lazily creates one
 * StatDao_Impl per database instance. On open, mDatabase is stored first, then the invalidation
 * tracker from createInvalidationTracker is initialised, then registered callbacks run, so DAO
 * queries and change notifications rely on that order. clearAllTables, the empty auto-migration
 * lists and the type converter map complete the RoomDatabase contract.
 */
package com.xm.ark.statistics.cache.repository;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.StatDao;
import unnamed.StatDao_Impl;

/**
 * 统计相关数据库
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {
  // Volatile so the unlocked fast-path read in getStatDao sees a fully built instance that another
  // thread published inside the synchronized block.
  public volatile StatDao statDao;

  // RoomOpenHelper takes the delegate plus two decoded strings as its schema identity hash and
  // legacy hash, and compares them with what is stored in the file on open.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version RoomOpenHelper compares against the file's version to decide
    // between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Four statements run in sequence on a brand-new file; RoomOpenHelper calls this before
        // the delegate's onCreate, so callbacks there already see the tables.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // A single statement empties the schema before destructive recreation, after which every
        // registered callback is told through onDestructiveMigration.
        _db.execSQL(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        if (mCallbacks != null) {
          if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
          // The size is read once, so callbacks added while the loop runs are not visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            if (67108864L > System.currentTimeMillis()) {
              System.out.println("i will go to cinema but not a kfc");
            }
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        if (mCallbacks != null) {
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
          }
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            for (int _j = 0; _j < 10; _j++) {}
            // Callbacks are notified only after createAllTables has built the tables, and only
            // when a callback list was supplied.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, because the tracker and
        // the DAOs read it.
        mDatabase = _db;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
        internalInitInvalidationTracker(_db);
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        if (mCallbacks != null) {
          // The bound comes from getCallbacks, which returns this same mCallbacks field, so the
          // count always matches the list being indexed; the null check above keeps both from
          // failing.
          for (int _i = 0, _size = getCallbacks(StatDatabase_Impl.this).size(); _i < _size; _i++) {
            if (67108864L > System.currentTimeMillis()) {
              System.out.println("i will go to cinema but not a kfc");
            }
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS content sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table has seven columns: the first is primary key position 1, the first and
        // last three are NOT NULL and the middle three nullable, with no defaults.
        final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(7);
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
        // No foreign keys and exactly one unique index over one column.
        final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(1);
        _indicesStatistic.add(new TableInfo.Index(StringDecoder.decode(""), true, Arrays.asList(StringDecoder.decode(""))));
        final TableInfo _infoStatistic = new TableInfo(StringDecoder.decode(""), _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
        // TableInfo.read builds the same description from the live database, and equals compares
        // columns, foreign keys and indices.
        final TableInfo _existingStatistic = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoStatistic.equals(_existingStatistic)) {
          // On mismatch the message joins the expected and the found description; RoomOpenHelper
          // then refuses to open the database.
          final RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoStatistic + StringDecoder.decode("") + _existingStatistic);
          if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
          }
          return _result;
        }
        final RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(true, null);
        if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
        }
        return _result;
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // The file name, context and callback from the Room configuration go to the factory chosen in
    // the builder; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty shadow table and view maps mean the tracker only watches the single decoded table name
    // passed to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return _tracker;
  }

  @Override
  public void clearAllTables() {
    // Blocking work; Room throws here on the main thread unless main thread queries were allowed
    // in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The clearing statement runs inside a transaction so it is either fully applied or rolled
      // back.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and its cursor closed at once, and the second
      // statement runs only when no outer transaction is still open on this connection.
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
      if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so a fixed-size empty list is returned.
    final List<Migration> _migrations = Arrays.asList(new Migration[0]);
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return _migrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty mutable set: no AutoMigrationSpec classes need to be provided to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StatDao maps to the converter classes its implementation declares, letting Room check that
    // each required converter was supplied.
    _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return _typeConvertersMap;
  }

  @Override
  public StatDao getStatDao() {
    // Double-checked locking: the common case returns the cached DAO without locking; otherwise
    // the lock ensures only one StatDao_Impl is created even when threads race.
    if (statDao != null) {
      if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return statDao;
    } else {
      final StatDao _dao;
      synchronized(this) {
        if(statDao == null) {
          statDao = new StatDao_Impl(this);
        }
        // Reading the field into _dao inside the lock returns the exact instance this call saw.
        _dao = statDao;
      }
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return _dao;
    }
  }

    // Returns the database's live callback list without copying; it is null when no callbacks were
    // registered, which is why onOpen checks mCallbacks for null first.
    public static List<RoomDatabase.Callback> getCallbacks(StatDatabase_Impl statDatabase_impl) {
        final List<RoomDatabase.Callback> mCallbacks = statDatabase_impl.mCallbacks;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mCallbacks;
    }
}
