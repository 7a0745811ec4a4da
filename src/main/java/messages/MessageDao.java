/*
 * Operations on stored messages and their attachments; MessageDaoImpl implements them with Room
 * queries that must run off the main thread.
 */
package messages;

import java.util.List;
import java.util.Map;

public interface MessageDao {
    int deleteAll();

    Map<Message, List<Attachment>> getAllWithAttachments();

    void insertAttachments(Attachment... attachments);

    void insertMessages(Message... messages);

    long maxId();

    int markAllRead();

    long unreadCount();
}
