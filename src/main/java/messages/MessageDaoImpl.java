package messages;

import android.database.Cursor;

import i1.b0;
import i1.d0_2;
import i1.f0_2;
import i1.l_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.b_2;

import m1.f_2;

/**
 * Every write keeps one order: a call before the try, the work, a step after the work, and a
 * closing call in finally. That step is skipped if the work throws, but the closing call always
 * runs.
 */
public final class MessageDaoImpl implements MessageDao {
    public final b0 db;
    public final AttachmentInsertAdapter attachmentInsertAdapter;
    public final MessageInsertAdapter messageInsertAdapter;
    public final MarkAllReadStatement markReadStatement;
    public final DeleteAllStatement deleteStatement;

    public MessageDaoImpl(b0 database) {
        this.db = database;
        this.messageInsertAdapter = new MessageInsertAdapter(database);
        this.attachmentInsertAdapter = new AttachmentInsertAdapter(database);
        new AtomicBoolean(false);
        this.markReadStatement = new MarkAllReadStatement(database);
        this.deleteStatement = new DeleteAllStatement(database);
    }

    @Override
    public long maxId() {
        var sql = d0_2.g("SELECT max(id) FROM message");
        this.db.b();
        // The cursor and sql are released in finally, whether this returns or throws.
        Cursor cursor = this.db.m(sql);
        try {
            // Falls back to 0 only when the cursor has no row at all.
            var maxId = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            return maxId;
        } finally {
            cursor.close();
            sql.h();
        }
    }

    @Override
    public void insertMessages(Message... messages) {
        this.db.b();
        this.db.c();
        try {
            this.messageInsertAdapter.f(messages);
            // Reached only if the insert above returns normally.
            this.db.n();
        } finally {
            this.db.k();
        }
    }

    @Override
    public void insertAttachments(Attachment... attachments) {
        this.db.b();
        this.db.c();
        try {
            this.attachmentInsertAdapter.f(attachments);
            this.db.n();
        } finally {
            this.db.k();
        }
    }

    @Override
    public long unreadCount() {
        // count(id) skips rows whose id is null.
        var sql = d0_2.g("SELECT count(id) FROM message WHERE read = 0");
        this.db.b();
        Cursor cursor = this.db.m(sql);
        try {
            var count = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            return count;
        } finally {
            cursor.close();
            sql.h();
        }
    }

    @Override
    public int deleteAll() {
        this.db.b();
        // stmt is taken before the try and handed back in finally, so it is returned whether the
        // call inside succeeds or throws.
        var stmt = this.deleteStatement.a();
        this.db.c();
        try {
            var result = stmt.B();
            this.db.n();
            return result;
        } finally {
            this.db.k();
            this.deleteStatement.d(stmt);
        }
    }

    @Override
    public int markAllRead() {
        this.db.b();
        var stmt = this.markReadStatement.a();
        this.db.c();
        try {
            var result = stmt.B();
            this.db.n();
            return result;
        } finally {
            this.db.k();
            this.markReadStatement.d(stmt);
        }
    }

    @Override
    public Map<Message, List<Attachment>> getAllWithAttachments() {
        // The join yields one row per attachment, plus one row with null attachment columns for
        // each message that has none. ORDER BY id keeps a message's rows adjacent and ascending.
        var sql = d0_2.g("SELECT * FROM message LEFT JOIN attachments ON message.id = attachments.msg_id ORDER BY id");
        this.db.b();
        Cursor cursor = this.db.m(sql);
        try {
            // Column indexes are looked up by name once, before the loop.
            var messageIdIndex = b_2.a(cursor, "id");
            var contentIndex = b_2.a(cursor, "content");
            var msgTypeIndex = b_2.a(cursor, "msg_type");
            var createdAtIndex = b_2.a(cursor, "created_at");
            var contentTypeIndex = b_2.a(cursor, "content_type");
            var senderIdIndex = b_2.a(cursor, "sender_id");
            var senderNameIndex = b_2.a(cursor, "sender_name");
            var readIndex = b_2.a(cursor, "read");
            var attachIdIndex = b_2.a(cursor, "attach_id");
            var attachMsgIdIndex = b_2.a(cursor, "msg_id");
            var fileTypeIndex = b_2.a(cursor, "file_type");
            var dataUrlIndex = b_2.a(cursor, "data_url");
            var thumbUrlIndex = b_2.a(cursor, "thumb_url");
            // LinkedHashMap keeps messages in the query's id order.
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
                // Rows of one message build equal Message objects because equals compares every
                // field, so they share one list. A message with two attachments gives two rows but
                // one key.
                if (result.containsKey(message)) {
                    attachments = result.get(message);
                } else {
                    attachments = new ArrayList<>();
                    result.put(message, attachments);
                }
                // A message without attachments comes back from the LEFT JOIN with all attachment columns null.
                if (!cursor.isNull(attachIdIndex) || !cursor.isNull(attachMsgIdIndex) || !cursor.isNull(fileTypeIndex) || !cursor.isNull(dataUrlIndex) || !cursor.isNull(thumbUrlIndex)) {
                    var attachId = cursor.getLong(attachIdIndex);
                    // This is the msg_id of the attachments table, not the message id.
                    var attachMsgId = cursor.getLong(attachMsgIdIndex);
                    String fileType = cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex);
                    String dataUrl = cursor.isNull(dataUrlIndex) ? null : cursor.getString(dataUrlIndex);
                    String thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex);
                    var attachment = new Attachment(attachId, attachMsgId, fileType, dataUrl, thumbUrl);
                    attachments.add(attachment);
                }
            }
            return result;
        } finally {
            cursor.close();
            sql.h();
        }
    }

    public static final class MessageInsertAdapter extends l_2 {
        public MessageInsertAdapter(b0 database) {
            super(database);
        }

        @Override
        public String c() {
            // A row that conflicts on a unique key is replaced instead of failing. Placeholders 1
            // to 8 follow this column order, and e must bind them in the same numbering.
            return "INSERT OR REPLACE INTO `message` (`id`,`content`,`msg_type`,`created_at`,`content_type`,`sender_id`,`sender_name`,`read`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void e(f_2 statement, Object value) {
            Message message = (Message)value;
            statement.e0(1, message.id);
            // Each nullable field uses its position in both branches, so a null never shifts the
            // later columns.
            if (message.content == null) {
                statement.G(2);
            } else {
                statement.u(2, message.content);
            }
            statement.e0(3, message.msgType);
            statement.e0(4, message.createdAt);
            if (message.contentType == null) {
                statement.G(5);
            } else {
                statement.u(5, message.contentType);
            }
            if (message.senderId == null) {
                statement.G(6);
            } else {
                statement.e0(6, message.senderId);
            }
            if (message.senderName == null) {
                statement.G(7);
            } else {
                statement.u(7, message.senderName);
            }
            statement.e0(8, message.read);
        }
    }

    public static final class AttachmentInsertAdapter extends l_2 {
        public AttachmentInsertAdapter(b0 database) {
            super(database);
        }

        @Override
        public String c() {
            // Positions 1 to 5 follow this column order. Attachment.id binds to attach_id and
            // msgId to msg_id.
            return "INSERT OR REPLACE INTO `attachments` (`attach_id`,`msg_id`,`file_type`,`data_url`,`thumb_url`) VALUES (?,?,?,?,?)";
        }

        @Override
        public void e(f_2 statement, Object value) {
            Attachment attachment = (Attachment)value;
            statement.e0(1, attachment.id);
            statement.e0(2, attachment.msgId);
            if (attachment.fileType == null) {
                statement.G(3);
            } else {
                statement.u(3, attachment.fileType);
            }
            if (attachment.dataUrl == null) {
                statement.G(4);
            } else {
                statement.u(4, attachment.dataUrl);
            }
            if (attachment.thumbUrl == null) {
                statement.G(5);
            } else {
                statement.u(5, attachment.thumbUrl);
            }
        }
    }

    public static final class MarkAllReadStatement extends f0_2 {
        public MarkAllReadStatement(b0 database) {
            super(database);
        }

        @Override
        public String c() {
            // Rows already at 1 are left alone, so only unread rows are updated.
            return "UPDATE message SET read = 1 WHERE read = 0";
        }
    }

    public static final class DeleteAllStatement extends f0_2 {
        public DeleteAllStatement(b0 database) {
             super(database);
        }

        @Override 
        public String c() {
            // Deletes every message row; this SQL touches no other table.
            return "DELETE FROM message";
        }
    }
}
