/*
 * Value object for one file attached to a message, written to and read from the attachments table
 * by MessageDaoImpl. equals compares all five fields, hashCode folds the same five fields, and
 * toString prints them in declaration order inside "Attachment(...)". Because of this, two
 * attachments read from separate rows with identical columns compare equal. The constructor checks
 * only fileType and dataUrl for null; thumbUrl may be null.
 */
package messages;

import app.strings.StringBuilders;

import hashing.HashUtils;

import input.BidPointsReader;

import kotlin.jvm.internal.Intrinsics;

public final class Attachment {
    /**
     * id is the only field that is not final, and it feeds hashCode, so changing it while the
     * object sits in a hash-based collection leaves it under the wrong bucket.
     */
    public long id;
    public final String dataUrl;
    public final String fileType;
    public final long msgId;
    public final String thumbUrl;

    public Attachment(long id, long msgId, String fileType, String dataUrl, String thumbUrl) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(dataUrl, "dataUrl");
        this.id = id;
        this.msgId = msgId;
        this.fileType = fileType;
        this.dataUrl = dataUrl;
        this.thumbUrl = thumbUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment)) {
            return false;
        }
        Attachment attachment = (Attachment) obj;
        return this.id == attachment.id && this.msgId == attachment.msgId && Intrinsics.areEqual(this.fileType, attachment.fileType) && Intrinsics.areEqual(this.dataUrl, attachment.dataUrl) && Intrinsics.areEqual(this.thumbUrl, attachment.thumbUrl);
    }

    public final int hashCode() {
        long id = this.id;
        long msgId = this.msgId;
        // Each long is folded to an int by XOR of its high and low 32 bits, and the id part is
        // multiplied by 31 before msgId is added. fileType and then dataUrl are combined in
        // through HashUtils.mix, so every field that equals compares also reaches the hash.
        int hash = HashUtils.mix(this.dataUrl, HashUtils.mix(this.fileType, ((((int) (id ^ (id >>> 32))) * 31) + ((int) (msgId ^ (msgId >>> 32)))) * 31, 31), 31);
        String thumbUrl = this.thumbUrl;
        // A null thumbUrl adds 0, which stays consistent with equals, where Intrinsics.areEqual
        // treats two null thumbUrls as equal.
        return hash + (thumbUrl == null ? 0 : thumbUrl.hashCode());
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.of("Attachment(id=");
        builder.append(this.id);
        builder.append(", msgId=");
        builder.append(this.msgId);
        builder.append(", fileType=");
        builder.append(this.fileType);
        builder.append(", dataUrl=");
        builder.append(this.dataUrl);
        builder.append(", thumbUrl=");
        return BidPointsReader.appendAndBuild(builder, this.thumbUrl, ')');
    }
}
