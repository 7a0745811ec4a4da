/*
 * Value object for one chat message row, used both to insert rows and as the map key that
 * MessageDaoImpl uses to group joined attachment rows. The seven-argument constructor delegates
 * with read set to 0, so a message built there starts unread. The eight-argument form takes read
 * as stored. equals and hashCode cover all eight fields, so every row that repeats the same
 * message's columns maps to the same key. Only contentType is checked for null at construction.
 */
package messages;

import app.strings.StringBuilders;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public final String content;
    public final String contentType;
    public final long createdAt;
    /**
     * id is the only field that is not final, and it is part of equals and hashCode, so changing
     * it after the object is used as a map key breaks lookups.
     */
    public long id;
    public final int msgType;
    /**
     * Stored as an int flag: MessageDaoImpl counts rows with read = 0 as unread, and markAllRead
     * sets them to 1.
     */
    public final int read;
    /**
     * A boxed Integer, so a missing sender can be null; the insert adapter binds that null as SQL
     * NULL.
     */
    public final Integer senderId;
    public final String senderName;

    public Message(long id, String content, int msgType, long createdAt, String contentType, Integer senderId, String senderName) {
        // Defaulting read to 0 means a message created without a read value counts toward
        // unreadCount once inserted.
        this(id, content, msgType, createdAt, contentType, senderId, senderName, 0);
    }

    public Message(long id, String content, int msgType, long createdAt, String contentType, Integer senderId, String senderName, int read) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.id = id;
        this.content = content;
        this.msgType = msgType;
        this.createdAt = createdAt;
        this.contentType = contentType;
        this.senderId = senderId;
        this.senderName = senderName;
        this.read = read;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        return this.id == message.id && Intrinsics.areEqual(this.content, message.content) && this.msgType == message.msgType && this.createdAt == message.createdAt && Intrinsics.areEqual(this.contentType, message.contentType) && Intrinsics.areEqual(this.senderId, message.senderId) && Intrinsics.areEqual(this.senderName, message.senderName) && this.read == message.read;
    }

    public final int hashCode() {
        long id = this.id;
        // The hash is built field by field in declaration order, multiplying the running value by
        // 31 before each addition, so the same fields in another order hash differently. Longs are
        // folded by XOR of their high and low halves.
        int hash = ((int) (id ^ (id >>> 32))) * 31;
        String content = this.content;
        // A null content adds 0, matching equals, where two null contents compare equal.
        int withType = (((hash + (content == null ? 0 : content.hashCode())) * 31) + this.msgType) * 31;
        long createdAt = this.createdAt;
        // contentType is combined through HashUtils.mix instead of being added inline like the
        // other fields.
        int withContentType = HashUtils.mix(this.contentType, (withType + ((int) (createdAt ^ (createdAt >>> 32)))) * 31, 31);
        Integer senderId = this.senderId;
        int withSender = (withContentType + (senderId == null ? 0 : senderId.hashCode())) * 31;
        String senderName = this.senderName;
        // senderId and senderName add 0 when null, and read is added last without a further
        // multiply.
        return ((withSender + (senderName != null ? senderName.hashCode() : 0)) * 31) + this.read;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.of("Message(id=");
        builder.append(this.id);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", msgType=");
        builder.append(this.msgType);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", contentType=");
        builder.append(this.contentType);
        builder.append(", senderId=");
        builder.append(this.senderId);
        builder.append(", senderName=");
        builder.append(this.senderName);
        builder.append(", read=");
        builder.append(this.read);
        builder.append(')');
        return builder.toString();
    }
}
