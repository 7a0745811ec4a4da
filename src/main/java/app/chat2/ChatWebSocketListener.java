/*
 * Runs the chat socket over OkHttp. On open it subscribes to a RoomChannel using a stored token
 * and contact id, then starts a Timer that sends presence every 10 s; on closing it clears the
 * connected flag, stops that Timer and calls application.connect(). Text frames are parsed with
 * Jackson, and a message object with a string event and object data is routed by event name. New
 * messages are stored through MessageDao before listeners hear of them, status changes are
 * committed to preferences, and typing events go straight to every listener.
 */
package app.chat2;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.biometric.y_2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ObjectNode;

import good.time.game.GameApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;

import messages.Attachment;
import messages.Message;
import messages.MessageDao;

import messages2.MessageCreatedEvent;

import app.prefs.AppPrefs;
import app.prefs.PrefKeys;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import socket.ActionPayload;
import socket.ChannelIdentifier;
import socket.SocketCommand;

public final class ChatWebSocketListener extends WebSocketListener {
    public final GameApplication application;
    public final MessageDao allDao;
    public final ObjectMapper objectMapper;
    /**
     * Keyed by a caller-chosen string: adding with an existing key replaces the old listener, and
     * each event reaches all entries in no fixed order.
     */
    public final HashMap<String, ChatEventListener> listeners = new HashMap<>();
    /**
     * At most one live presence Timer is held: it is replaced on each open and cancelled and
     * cleared on closing, so a reconnect does not leave two Timers sending.
     */
    private Timer presenceTimer;

    public ChatWebSocketListener(GameApplication application, MessageDao allDao) {
        this.application = application;
        this.allDao = allDao;
        objectMapper = new ObjectMapper();
        // Lets treeToValue build a MessageCreatedEvent even when the server sends fields the class
        // does not declare, instead of throwing.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        y_2.j(objectMapper);
    }

    // Socket is closing: mark it disconnected and reconnect
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        GameApplication.socketConnected = false;
        if (presenceTimer != null) {
            presenceTimer.cancel();
            presenceTimer = null;
        }
        application.connect();
    }

    // Incoming text frame
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.i("RetrofitWebSocketListener", text);
        // Anything thrown while parsing or in the handlers, including checked exceptions rethrown
        // by sneakyThrow, is logged here, so one bad frame is dropped and the socket keeps
        // receiving.
        try {
            ObjectMapper mapper = this.objectMapper;
            JsonNode node = mapper.readTree(text);
            // A frame with a type field counts as control and never reaches the message branch,
            // even if it also carries message; a ping and an unknown type are both ignored.
            if (node.has("type")) {
                String type = node.get("type").asText();
                if ("ping".equals(type)) {
                    // keep-alive, nothing to do
                } else if ("confirm_subscription".equals(type)) {
                    // subscription confirmed, nothing to do
                }
            } else if (node.has("message")) {
                JsonNode messageNode = node.get("message");
                // Only an object under message is routed; a string, array or number there is
                // dropped silently.
                if (messageNode instanceof ObjectNode) {
                    JsonNode message = node.get("message");
                    // A non-string event or non-object data also drops the frame, e.g.
                    // {"event":5,"data":{}}; event names not in the switch, and presence.update,
                    // are ignored.
                    if (message.has("event") && message.has("data")
                            && message.get("event").getNodeType() == JsonNodeType.STRING
                            && message.get("data") instanceof ObjectNode) {
                        String event = node.get("message").get("event").asText();
                        JsonNode data = message.get("data");
                        if (event != null) {
                            switch (event) {
                                case "message.created": {
                                    handleNewMessage(data);
                                    break;
                                }
                                case "conversation.status_changed": {
                                    handleConversationStatus(data);
                                    break;
                                }

                                case "presence.update": {
                                    break;
                                }
                                case "conversation.typing_on": {
                                    // Typing events carry data but it is not passed on; every
                                    // registered listener is told, whatever conversation it shows.
                                    for (Map.Entry<String, ChatEventListener> entry : listeners.entrySet()) {
                                        entry.getValue().onTypingStarted();
                                    }
                                    break;
                                }
                                case "conversation.typing_off": {
                                    for (Map.Entry<String, ChatEventListener> entry : listeners.entrySet()) {
                                        entry.getValue().onTypingStopped();
                                    }
                                    break;
                                }
                            }
                        }

                    }
                }
            }

        } catch (Throwable t) {
            Log.e("RetrofitWebSocketListener", t.getMessage(), t);
        }
    }

    // Socket opened: subscribe to the room channel and send presence updates every 10 seconds
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Both values come from stored preferences; if either is null, no subscription is sent and
        // no presence Timer starts for this socket.
        String pubsubToken = ((String) AppPrefs.accessor.getString2(16));
        Integer contactId = ((Integer) AppPrefs.accessor.getInt2(13));

        if (pubsubToken != null && contactId != null) {
            ObjectMapper mapper = this.objectMapper;

            try {
            // The identifier is serialized to a JSON string first and then carried as a string
            // value inside the command, so it appears escaped in the frame; the presence action
            // payload below is nested the same way.
            String identifier = mapper.writeValueAsString(new ChannelIdentifier("RoomChannel", pubsubToken, contactId));
            String subscribe = mapper.writeValueAsString(new SocketCommand("subscribe", identifier, null));
            ((RealWebSocket) webSocket).send(subscribe);
            } catch (JsonProcessingException e) {
                throw sneakyThrow(e);
            }

            // Each open replaces any earlier Timer with its own, which first fires after 10 s and
            // then every 10 s using the webSocket captured here.
            if (presenceTimer != null) {
                presenceTimer.cancel();
            }
            presenceTimer = new Timer();
            // The task runs on the Timer's own thread and captures this socket, token and contact
            // id, using them until the Timer is cancelled.
            presenceTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    ObjectMapper runMapper = objectMapper;

                    try {
                    String identifier = runMapper.writeValueAsString(new ChannelIdentifier("RoomChannel", pubsubToken, contactId));
                    String update = objectMapper.writeValueAsString(new ActionPayload("update_presence"));
                    String presence = runMapper.writeValueAsString(new SocketCommand("message", identifier, update));
                    webSocket.send(presence);
                    } catch (JsonProcessingException e) {
                        // An exception escaping a TimerTask ends the Timer's thread, so no further
                        // presence updates are sent on this socket.
                        throw sneakyThrow(e);
                    }
                }
            }, 10000, 10000);
        }
    }

    /**
     * Stores the event as a Message row and each attachment before notifying listeners, so a
     * listener that reads the DAO finds the new row; a failing insert skips the listener calls.
     */
    public final void handleNewMessage(JsonNode data) {
        MessageCreatedEvent ob;
        try {
            ob = this.objectMapper.treeToValue(data, MessageCreatedEvent.class);
        } catch (JsonProcessingException e) {
            throw sneakyThrow(e);
        }

        // A null sender stores null for both sender id and name rather than failing.
        allDao.insertMessages(new Message(ob.getId(),ob.getContent(),
                ob.getMessageType(),ob.getCreatedAt(), ob.getContentType(),
                (ob.getSender() != null?ob.getSender().getId():null), (ob.getSender() != null?ob.getSender().getName():null)));
        Iterable<messages2.Attachment> attachments = ob.getAttachments();
        if (attachments != null) {
            // Capacity is the attachment count when attachments is a Collection, else 10; it only
            // presizes the list.
            Collection<Attachment> destination = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(attachments, 10));
            Iterator<messages2.Attachment> iterator = attachments.iterator();
            while (iterator.hasNext()) {
                messages2.Attachment it = iterator.next();
                destination.add(new Attachment(it.getId(),
                        it.getMessageId(), it.getFileType(), it.getDataUrl(), it.getThumbUrl()));
            }
            Iterator<Attachment> attachmentIterator = destination.iterator();
            while (attachmentIterator.hasNext()) {
                Attachment attachment = attachmentIterator.next();
                allDao.insertAttachments(attachment);
            }
        }
        for (Map.Entry<String, ChatEventListener> entry : listeners.entrySet()) {
            entry.getValue().onMessageReceived(ob);
        }
    }

    public final void handleConversationStatus(JsonNode data) {
        // Only the exact text resolved yields true, and any other status stores false; data with
        // no status makes data.get return null, and the resulting throw is logged by onMessage.
        boolean isStatusChanged = "resolved".equals(data.get("status").asText());
        SharedPreferences.Editor editor = AppPrefs.getEditor(AppPrefs.instance);
        editor.putBoolean(PrefKeys.keyName(20), isStatusChanged);
        // commit writes synchronously, so listeners notified next read the new value; onResolved
        // fires on every status change, not only on resolution.
        editor.commit();
        for (Map.Entry<String, ChatEventListener> entry : listeners.entrySet()) {
            entry.getValue().onResolved();
        }
    }

    public final void addListener(String key, ChatEventListener handler) {
        this.listeners.put(key, handler);
    }

    public final void removeListener(String key) {
        this.listeners.remove(key);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), though it never
        // returns.
        throw (T) thrown;
    }
}
