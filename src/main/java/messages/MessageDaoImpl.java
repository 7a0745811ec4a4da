/*
 * Room implementation of MessageDao over the message and attachments tables. Every method calls
 * assertNotMainThread before touching the database. Reads acquire a RoomSQLiteQuery, run it and
 * close the cursor and release the query in finally. Writes run inside a transaction that is
 * marked successful only when the insert or update returns, so a thrown error rolls the work back.
 * Inserts use EntityInsertionAdapter subclasses that bind entity fields to INSERT OR REPLACE
 * statements, and the two bulk updates use SharedSQLiteStatement subclasses acquired and released
 * around each call.
 */
package messages;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase db;
    /**
     * The adapters and shared statements are built once per DAO in the constructor and reused by
     * every call.
     */
    public final AttachmentInsertAdapter attachmentInsertAdapter;
    public final MessageInsertAdapter messageInsertAdapter;
    public final MarkAllReadStatement markReadStatement;
    public final DeleteAllStatement deleteStatement;

    public MessageDaoImpl(RoomDatabase database) {
        this.db = database;
        this.messageInsertAdapter = new MessageInsertAdapter(database);
        this.attachmentInsertAdapter = new AttachmentInsertAdapter(database);
        new AtomicBoolean(false);
        this.markReadStatement = new MarkAllReadStatement(database);
        this.deleteStatement = new DeleteAllStatement(database);
    }

    @Override
    public long maxId() {
        var sql = RoomSQLiteQuery.acquire("SELECT max(id) FROM message", 0);
        this.db.assertNotMainThread();
        Cursor cursor = this.db.query(sql);
        try {
            // An aggregate without GROUP BY yields one row even on an empty table; the 0L fallback
            // covers a cursor that has no row at all.
            var maxId = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            return maxId;
        } finally {
            cursor.close();
            // Releasing hands the query back to Room for reuse, so sql must not be touched after
            // this point.
            sql.release();
        }
    }

    @Override
    public void insertMessages(Message... messages) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Every message passed in one call goes into the same transaction, so either all rows
            // are written or none are. INSERT OR REPLACE overwrites a row that already has the
            // same id instead of failing.
            this.messageInsertAdapter.insert(messages);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAttachments(Attachment... attachments) {
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Attachments are inserted in their own transaction, separate from insertMessages, so
            // a message and its attachments are not written atomically together.
            this.attachmentInsertAdapter.insert(attachments);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long unreadCount() {
        var sql = RoomSQLiteQuery.acquire("SELECT count(id) FROM message WHERE read = 0", 0);
        this.db.assertNotMainThread();
        Cursor cursor = this.db.query(sql);
        try {
            // count() returns a single row, so the fallback only guards a cursor that yields none.
            var count = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            return count;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    @Override
    public int deleteAll() {
        this.db.assertNotMainThread();
        var stmt = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            // Returns the number of deleted rows; the statement names only the message table.
            var result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
            // The statement is handed back in finally, after the transaction ends, so it is
            // released even when the delete throws.
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public int markAllRead() {
        this.db.assertNotMainThread();
        var stmt = this.markReadStatement.acquire();
        this.db.beginTransaction();
        try {
            // Only rows still at 0 are updated, so the count is the number of newly read messages;
            // a second call right after returns 0.
            var result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
            this.markReadStatement.release(stmt);
        }
    }

    @Override
    public Map<Message, List<Attachment>> getAllWithAttachments() {
        // ORDER BY id puts all rows of one message next to each other, and the LinkedHashMap keeps
        // messages in that order. A message with two attachments yields two rows carrying the same
        // message columns.
        var sql = RoomSQLiteQuery.acquire("SELECT * FROM message LEFT JOIN attachments ON message.id = attachments.msg_id ORDER BY id", 0);
        this.db.assertNotMainThread();
        Cursor cursor = this.db.query(sql);
        try {
            // Indexes are looked up once by name before the loop, and getColumnIndexOrThrow fails
            // at once if a column is absent. The attachment columns use names (attach_id, msg_id
            // and so on) that differ from the message columns, so SELECT * gives each one its own
            // index.
            var messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            var contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            var msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_type");
            var createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            var contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            var senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_id");
            var senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            var readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            var attachIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attach_id");
            var attachMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg_id");
            var fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
            var dataUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_url");
            var thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_url");
            var result = new LinkedHashMap<Message, List<Attachment>>();
            while (cursor.moveToNext()) {
                var id = cursor.getLong(messageIdIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                var msgType = cursor.getInt(msgTypeIndex);
                var createdAt = cursor.getLong(createdAtIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                Integer senderId = cursor.isNull(senderIdIndex) ? null : cursor.getInt(senderIdIndex);
                String senderName = cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex);
                var read = cursor.getInt(readIndex);
                var message = new Message(id, content, msgType, createdAt, contentType, senderId, senderName, read);
                List<Attachment> attachments;
                // Each row builds a new Message, and because equals compares all fields, repeat
                // rows of the same message find the existing key and share its list. For example,
                // message 7 with attachments 1 and 2 gives two rows, one key and a list of two.
                if (result.containsKey(message)) {
                    attachments = result.get(message);
                } else {
                    attachments = new ArrayList<>();
                    result.put(message, attachments);
                }
                // A message without attachments comes back from the LEFT JOIN with all attachment columns null.
                if (!cursor.isNull(attachIdIndex) || !cursor.isNull(attachMsgIdIndex) || !cursor.isNull(fileTypeIndex) || !cursor.isNull(dataUrlIndex) || !cursor.isNull(thumbUrlIndex)) {
                    var attachId = cursor.getLong(attachIdIndex);
                    var attachMsgId = cursor.getLong(attachMsgIdIndex);
                    String fileType = cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex);
                    String dataUrl = cursor.isNull(dataUrlIndex) ? null : cursor.getString(dataUrlIndex);
                    String thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex);
                    var attachment = new Attachment(attachId, attachMsgId, fileType, dataUrl, thumbUrl);
                    // Attachments are appended in cursor order; the query sorts only by message
                    // id, so their order within one message follows whatever order SQLite returns.
                    attachments.add(attachment);
                }
            }
            // A message without attachments still appears as a key, mapped to an empty list.
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    /**
     * Binds one Message to the eight placeholders in the column order of the INSERT, from id
     * through read.
     */
    public static final class MessageInsertAdapter extends EntityInsertionAdapter {
        public MessageInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `message` (`id`,`content`,`msg_type`,`created_at`,`content_type`,`sender_id`,`sender_name`,`read`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            Message message = (Message)value;
            statement.bindLong(1, message.id);
            // Each nullable field is bound as SQL NULL explicitly instead of being passed to
            // bindString.
            if (message.content == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, message.content);
            }
            statement.bindLong(3, message.msgType);
            statement.bindLong(4, message.createdAt);
            if (message.contentType == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, message.contentType);
            }
            if (message.senderId == null) {
                statement.bindNull(6);
            } else {
                // senderId is unboxed and widened to a long for binding.
                statement.bindLong(6, message.senderId);
            }
            if (message.senderName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, message.senderName);
            }
            // read is written as stored, so a message built with the seven-argument constructor
            // lands as unread.
            statement.bindLong(8, message.read);
        }
    }

    /**
     * Binds one Attachment to the five placeholders; Attachment.id goes into attach_id, so
     * inserting an attachment whose id is already stored replaces that row.
     */
    public static final class AttachmentInsertAdapter extends EntityInsertionAdapter {
        public AttachmentInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `attachments` (`attach_id`,`msg_id`,`file_type`,`data_url`,`thumb_url`) VALUES (?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object value) {
            Attachment attachment = (Attachment)value;
            // Placeholder 2 carries msgId, the column that getAllWithAttachments joins on to tie
            // the attachment to its message.
            statement.bindLong(1, attachment.id);
            statement.bindLong(2, attachment.msgId);
            if (attachment.fileType == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, attachment.fileType);
            }
            if (attachment.dataUrl == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, attachment.dataUrl);
            }
            if (attachment.thumbUrl == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, attachment.thumbUrl);
            }
        }
    }

    /**
     * Parameterless update, so the shared statement is executed as it is, with nothing to bind
     * between calls.
     */
    public static final class MarkAllReadStatement extends SharedSQLiteStatement {
        public MarkAllReadStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "UPDATE message SET read = 1 WHERE read = 0";
        }
    }

    /**
     * Has no WHERE clause, so it removes every row in the message table.
     */
    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase database) {
             super(database);
        }

        @Override 
        public String createQuery() {
            return "DELETE FROM message";
        }
    }
}
