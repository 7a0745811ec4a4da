/*
 * Receives chat socket events: new messages, typing start/stop and status changes.
 */
package app.chat2;

import messages2.MessageCreatedEvent;

public interface ChatEventListener {
    void onMessageReceived(MessageCreatedEvent message);
    void onTypingStopped();
    void onTypingStarted();
    void onResolved();
}
