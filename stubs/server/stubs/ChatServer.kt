// Stand-in for the support chat server: the Chatwoot-like public client API of app/api/ChatApi.kt
// (contacts, conversations, messages as JSON or multipart attachments, messages after an id, CSAT;
// base goodtime.chat.url) and the ActionCable websocket GameApplication.connect() opens
// (goodtime.chat.socket): welcome, ping, confirm_subscription, then message.created for every
// stored message, conversation.typing_on/off and conversation.status_changed, as
// app/chat2/ChatWebSocketListener parses them. Any inbox identifier is accepted.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds contacts, conversations and attachment bytes in memory, served from one MockWebServer that
 * starts on the first read of url and then sends a ping frame to every open socket every 3
 * seconds. Route handlers other than the socket upgrade, and the test helpers that touch the maps,
 * run under the object's lock. store takes message and attachment ids from one counter, so the
 * first message gets 1001. It sends each event only to subscriptions whose token matches the
 * pubsub token of the conversation's contact. Posting to a resolved conversation reopens it, and
 * reset keeps both the id counters and the running server.
 */
object ChatServer {
    class Contact(val id: Int, val sourceId: String, val pubsubToken: String, val name: String?, val phone: String?)
    class Conversation(val id: Int, val uuid: String, val contact: Contact) {
        @Volatile var status = "open"
        @Volatile var csatRating: Int? = null
        @Volatile var csatFeedback: String? = null
        val messages = CopyOnWriteArrayList<Map<String, Any?>>()
    }
    private class Subscription(val identifier: String, val token: String)

    private val contacts = LinkedHashMap<String, Contact>()
    private val conversations = LinkedHashMap<Int, Conversation>()
    private val files = HashMap<Long, Part>()
    private val sockets = ConcurrentHashMap<WebSocket, MutableList<Subscription>>()
    private val frames = CopyOnWriteArrayList<String>()
    private val ids = AtomicInteger(100)
    private val messageIds = AtomicLong(1000)
    private var server: MockWebServer? = null

    @get:Synchronized val url: String get() = start().base()
    val socketUrl: String get() = url.replaceFirst("http", "ws") + "cable"

    @Synchronized private fun start(): MockWebServer = server ?: startServer(Routes).also {
        server = it
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "chat-stub-ping").apply { isDaemon = true } }
            .scheduleAtFixedRate({ broadcastPing() }, 3, 3, TimeUnit.SECONDS)
    }

    // ---------------------------------------------------------------- test-side helpers

    /** Stores a message from a support agent in the conversation and pushes it over the socket. */
    @Synchronized fun agentMessage(conversationId: Int, content: String, agentName: String = "Support Agent"): Map<String, Any?> =
        store(conv(conversationId), content, 1, mapOf("id" to 1, "name" to agentName, "avatar_url" to null, "type" to "user"), emptyList())

    /** Pushes conversation.typing_on (true) or conversation.typing_off (false). */
    fun setTyping(conversationId: Int, on: Boolean) {
        val c = synchronized(this) { conv(conversationId) }
        push(c.contact, if (on) "conversation.typing_on" else "conversation.typing_off",
            mapOf("conversation" to mapOf("id" to c.id, "uuid" to c.uuid), "user" to mapOf("id" to 1, "name" to "Support Agent", "type" to "user"), "is_private" to false))
    }

    /** Sets the status (open, resolved, pending) and pushes conversation.status_changed. */
    fun setStatus(conversationId: Int, status: String) {
        val c = synchronized(this) { conv(conversationId).also { it.status = status } }
        push(c.contact, "conversation.status_changed", mapOf("id" to c.id, "uuid" to c.uuid, "status" to status, "inbox_id" to 1))
    }
    fun resolve(conversationId: Int) = setStatus(conversationId, "resolved")

    @Synchronized fun contacts(): List<Contact> = contacts.values.toList()
    @Synchronized fun conversations(): List<Conversation> = conversations.values.toList()
    @Synchronized fun lastConversation(): Conversation? = conversations.values.lastOrNull()
    @Synchronized fun messages(conversationId: Int): List<Map<String, Any?>> = conv(conversationId).messages.toList()
    /** Number of live socket subscriptions (a test can wait for the app to subscribe). */
    fun subscriptions(): Int = sockets.values.sumOf { it.size }
    /** Every text frame the app sent over the socket, in order. */
    fun framesReceived(): List<String> = frames.toList()

    /** Drops all contacts, conversations and files, and closes open sockets. */
    @Synchronized fun reset() {
        contacts.clear(); conversations.clear(); files.clear(); frames.clear()
        sockets.keys.forEach { it.close(1000, "reset") }; sockets.clear()
    }

    // ---------------------------------------------------------------- internals

    private fun conv(id: Int) = conversations[id] ?: error("no chat conversation $id")

    private fun conversationJson(c: Conversation) = linkedMapOf("id" to c.id, "uuid" to c.uuid, "inbox_id" to 1,
        "status" to c.status, "contact_last_seen_at" to 0, "messages" to c.messages.toList())

    private fun fileType(ct: String?) = when {
        ct == null -> "file"; ct.startsWith("image/") -> "image"; ct.startsWith("audio/") -> "audio"
        ct.startsWith("video/") -> "video"; else -> "file"
    }

    private fun store(c: Conversation, content: String?, type: Int, sender: Map<String, Any?>, attachments: List<Part>): Map<String, Any?> {
        val id = messageIds.incrementAndGet()
        val att = attachments.map { p ->
            val aid = messageIds.incrementAndGet()
            files[aid] = p
            val link = "${url}attachments/$aid/${p.filename ?: "file"}"
            linkedMapOf("id" to aid, "message_id" to id, "file_type" to fileType(p.contentType), "data_url" to link,
                "thumb_url" to if (fileType(p.contentType) == "image") link else null, "file_size" to p.bytes.size)
        }
        val m = linkedMapOf("id" to id, "content" to content, "message_type" to type, "content_type" to "text",
            "created_at" to System.currentTimeMillis() / 1000, "conversation_id" to c.id, "inbox_id" to 1,
            "private" to false, "status" to "sent", "sender" to sender, "attachments" to att.ifEmpty { null })
        c.messages += m
        push(c.contact, "message.created", m)
        return m
    }

    private fun push(contact: Contact, event: String, data: Any?) {
        for ((ws, subs) in sockets) for (s in subs.filter { it.token == contact.pubsubToken })
            ws.send(json.writeValueAsString(mapOf("identifier" to s.identifier, "message" to mapOf("event" to event, "data" to data))))
    }

    private fun broadcastPing() {
        val frame = json.writeValueAsString(mapOf("type" to "ping", "message" to System.currentTimeMillis() / 1000))
        sockets.keys.forEach { it.send(frame) }
    }

    private object Socket : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets[webSocket] = CopyOnWriteArrayList()
            webSocket.send("""{"type":"welcome"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            frames += text
            val cmd = runCatching { json.readTree(text) }.getOrNull() ?: return
            if (cmd.path("command").asText() != "subscribe") return
            val identifier = cmd.path("identifier").asText()
            val id: JsonNode = runCatching { json.readTree(identifier) }.getOrNull() ?: return
            // The token field is looked up by value, whatever the identifier calls it.
            val token = synchronized(ChatServer) {
                val tokens = contacts.values.map { it.pubsubToken }.toSet()
                id.fields().asSequence().map { it.value.asText() }.firstOrNull { it in tokens }
            }
            if (token == null) {
                webSocket.send(json.writeValueAsString(mapOf("identifier" to identifier, "type" to "reject_subscription")))
            } else {
                sockets[webSocket]?.add(Subscription(identifier, token))
                webSocket.send(json.writeValueAsString(mapOf("identifier" to identifier, "type" to "confirm_subscription")))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(webSocket); webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(webSocket) }
    }

    private object Routes : Router() {
        private const val INBOX = "public/api/v1/inboxes/{inbox}/contacts"
        private fun locked(method: String, pattern: String, h: (Call) -> MockResponse) = on(method, pattern) { c -> synchronized(ChatServer) { h(c) } }
        private fun conversationOf(c: Call): Conversation? =
            c["conversation"].toIntOrNull()?.let { conversations[it] }?.takeIf { it.contact.sourceId == c["contact"] }

        init {
            on("GET", "cable") { c ->
                if (!c.header("Upgrade").equals("websocket", true)) emptyReply(426) else MockResponse().withWebSocketUpgrade(Socket)
            }
            locked("POST", INBOX) { c ->
                val contact = Contact(ids.incrementAndGet(), UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""),
                    c.str("name"), c.str("phone_number"))
                contacts[contact.sourceId] = contact
                jsonReply(linkedMapOf("id" to contact.id, "source_id" to contact.sourceId, "pubsub_token" to contact.pubsubToken,
                    "name" to contact.name, "phone_number" to contact.phone, "email" to null))
            }
            // ChatApi types this reply as one ConversationResponse: the contact's latest conversation, or {}.
            locked("GET", "$INBOX/{contact}/conversations") { c ->
                val contact = contacts[c["contact"]] ?: return@locked notFound()
                jsonReply(conversations.values.lastOrNull { it.contact === contact }?.let { conversationJson(it) } ?: emptyMap<String, Any>())
            }
            locked("POST", "$INBOX/{contact}/conversations") { c ->
                val contact = contacts[c["contact"]] ?: return@locked notFound()
                val conv = Conversation(ids.incrementAndGet(), UUID.randomUUID().toString(), contact)
                conversations[conv.id] = conv
                jsonReply(conversationJson(conv))
            }
            locked("POST", "$INBOX/{contact}/conversations/{conversation}/messages") { c ->
                val conv = conversationOf(c) ?: return@locked notFound()
                val files = c.parts.filter { it.filename != null }
                val content = if (c.parts.isEmpty()) c.str("content") else c.form("content")
                if (content.isNullOrBlank() && files.isEmpty()) return@locked jsonReply(mapOf("error" to "content or attachments required"), 422)
                if (conv.status == "resolved") conv.status = "open"
                val sender = mapOf("id" to conv.contact.id, "name" to (conv.contact.name ?: "Contact"), "avatar_url" to null, "type" to "contact")
                jsonReply(store(conv, content, 0, sender, files))
            }
            locked("GET", "$INBOX/{contact}/conversations/{conversation}/messages") { c ->
                val conv = conversationOf(c) ?: return@locked notFound()
                val after = c.query("after")?.toLongOrNull() ?: 0
                jsonReply(conv.messages.filter { (it["id"] as Long) > after })
            }
            locked("PUT", "public/api/v1/csat_survey/{uuid}") { c ->
                val conv = conversations.values.firstOrNull { it.uuid == c["uuid"] } ?: return@locked notFound()
                val rating = c.body.findValue("rating")?.asInt(0) ?: 0
                if (rating !in 1..5) return@locked jsonReply(mapOf("error" to "rating must be 1 to 5"), 422)
                conv.csatRating = rating
                conv.csatFeedback = c.body.findValue("feedback_message")?.asText()
                jsonReply(linkedMapOf("id" to conv.id, "conversation_uuid" to conv.uuid, "rating" to rating))
            }
            locked("GET", "attachments/{id}/{name}") { c ->
                val f = c["id"].toLongOrNull()?.let { files[it] } ?: return@locked notFound()
                MockResponse().setHeader("Content-Type", f.contentType ?: "application/octet-stream").setBody(Buffer().write(f.bytes))
            }
        }
    }
}
