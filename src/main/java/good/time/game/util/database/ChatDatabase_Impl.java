/*
 * Room database with two tables, message and attachments, at schema version 1. createOpenHelper
 * builds a RoomOpenHelper delegate that creates the tables and identity-hash row, and checks that
 * each table's columns on disk match the expected ones. On open, the delegate records the database
 * and starts invalidation tracking; the helper itself comes from the configuration's factory. The
 * message DAO is built lazily once and shared, and clearAllTables empties both tables in one
 * transaction.
 */
package good.time.game.util.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import messages.MessageDao;
import messages.MessageDaoImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Volatile, so a DAO assigned inside the synchronized block is visible to threads that read it
     * on the unlocked fast path in chatDao.
     */
    public volatile MessageDaoImpl chatDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version the helper opens the database at.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSqliteDatabase) {
                SupportSQLiteDatabase frameworkSqliteDatabase = supportSqliteDatabase;
                // IF NOT EXISTS keeps the create step from failing if a table is already there;
                // content, sender_id, sender_name and thumb_url are the only nullable columns.
                frameworkSqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `content` TEXT, `msg_type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `sender_id` INTEGER, `sender_name` TEXT, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                frameworkSqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`attach_id` INTEGER NOT NULL, `msg_id` INTEGER NOT NULL, `file_type` TEXT NOT NULL, `data_url` TEXT NOT NULL, `thumb_url` TEXT, PRIMARY KEY(`attach_id`))");
                // The master table holds the identity hash that RoomOpenHelper checks against the
                // hash passed with this delegate when the database is opened.
                frameworkSqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf6ed23ade673ab98e3b865fd6a04bc3')");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSqliteDatabase) {
                HashMap hashMap = new HashMap(8);
                // Column arguments are name, type, not-null flag, primary key position, default
                // and origin; id is NOT NULL and first in the key, while content is nullable and
                // outside it.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                hashMap.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
                hashMap.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", false, 0, null, 1));
                hashMap.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, 1));
                hashMap.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                // The empty sets mean neither foreign keys nor indices are expected on the table.
                TableInfo tableInfo = new TableInfo("message", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSqliteDatabase, "message");
                // A mismatch returns at once with both descriptions, so attachments is not
                // checked.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "message(good.time.game.util.database.Message).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("attach_id", new TableInfo.Column("attach_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, null, 1));
                hashMap2.put("data_url", new TableInfo.Column("data_url", "TEXT", true, 0, null, 1));
                hashMap2.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("attachments", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSqliteDatabase, "attachments");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "attachments(good.time.game.util.database.Attachment).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `message`");
                db.execSQL("DROP TABLE IF EXISTS `attachments`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker is initialized on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "bf6ed23ade673ab98e3b865fd6a04bc3");
        Context context = configuration.context;
        String str = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured name is passed unchanged; a null name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelperDelegate).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches both tables, with no shadow-table or view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "message", "attachments");
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // MessageDao needs no type converters.
        hashMap.put(MessageDao.class, Collections.emptyList());
        return hashMap;
    }


    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries are allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction; if either throws, endTransaction runs without
            // success being set and both are rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `message`");
            db.execSQL("DELETE FROM `attachments`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final MessageDao chatDao() {
        if (chatDao != null) {
            return chatDao;
        }
        // The second null check under the lock stops two threads that both missed the fast path
        // from each creating a DAO.
        synchronized (this) {
            if (chatDao == null) {
                chatDao = new MessageDaoImpl(this);
            }
            return chatDao;
        }
    }
}
