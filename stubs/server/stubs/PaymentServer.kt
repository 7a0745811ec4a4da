// Stand-in for the payment gateways (billing side): TorviNix's api/createTransaction (answered in
// the AES/Base64 form TorviNixActivity decrypts with SHA-256(user_uuid)) and
// api/getTransactionDetails, plus a web payment page per gateway (PAYFLASH, INNOPAY, PAISAGATE,
// TORVINIX) with a upi: link and success/failure return URLs, as NetBankingActivity loads it.
// Every order stays unpaid until a test calls markPaid (or markFailed).
package stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PaymentServer {
    /** The gateway hosts served, each under its own base URL (see baseFor). */
    val HOSTS = listOf("torvinix", "payflash", "innopay", "paisagate")

    class Order(val orderId: String, val amount: BigDecimal, val gateway: String, val host: String) {
        @Volatile var status = "UNPAID"
        @Volatile var transactionId: String? = null
        @Volatile var userUuid: String? = null
    }

    private val orders = LinkedHashMap<String, Order>()
    private val random = SecureRandom()
    private val seq = AtomicLong(5000)
    private var server: MockWebServer? = null

    @get:Synchronized private val base: String get() = (server ?: startServer(Routes).also { server = it }).base()
    /** Base URL of one gateway host, e.g. http://127.0.0.1:PORT/torvinix/. */
    fun baseFor(host: String): String = base + (host.ifEmpty { "paisagate" }) + "/"

    // ---------------------------------------------------------------- test-side helpers
    @Synchronized fun markPaid(orderId: String) { order(orderId).apply { status = "PAID"; transactionId = transactionId ?: "PAY${seq.incrementAndGet()}" } }
    @Synchronized fun markFailed(orderId: String) { order(orderId).status = "FAILED" }
    /** UNPAID, PAID or FAILED; an order the billing side never saw is UNPAID. */
    @Synchronized fun statusOf(orderId: String): String = orders[orderId]?.status ?: "UNPAID"
    @Synchronized fun transactionOf(orderId: String): String? = orders[orderId]?.transactionId
    @Synchronized fun orders(): List<Order> = orders.values.toList()
    @Synchronized fun lastOrder(): Order? = orders.values.lastOrNull()
    @Synchronized fun reset() { orders.clear() }

    /** Called by the game server when it hands out a payment link. */
    @Synchronized fun openOrder(orderId: String, amount: BigDecimal, gateway: String, host: String) {
        orders[orderId] = Order(orderId, amount, gateway, host)
    }

    private fun order(orderId: String) = orders[orderId] ?: error("no payment order $orderId")

    /** Encrypts like the TorviNix server: AES-256-CBC, key = first 32 hex chars of SHA-256(user_uuid). */
    private fun encrypt(plain: String, userUuid: String): String {
        val key = MessageDigest.getInstance("SHA-256").digest(userUuid.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(32).toByteArray()
        val iv = ByteArray(16).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // The app decrypts with a random IV, so the first block comes out as garbage and it drops
        // 16 characters. The block is padding, and the JSON follows 16 spaces: however the garbage
        // decodes (fewer than 16 chars when bytes combine), the cut falls inside the spaces.
        val pad = ByteArray(8).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        return Base64.getEncoder().encodeToString(cipher.doFinal((pad + " ".repeat(16) + plain).toByteArray()))
    }

    private fun upiLink(host: String, o: Order) = "upi://pay?pa=$host@upi&pn=${host.uppercase()}&am=" +
        "${o.amount.stripTrailingZeros().toPlainString()}&cu=INR&tn=${o.orderId}&tr=${o.transactionId ?: o.orderId}"

    private fun createTransaction(c: Call): MockResponse = synchronized(this) {
        if (c.header("Authorization").isNullOrBlank()) return jsonReply(mapOf("success" to false, "message" to "Unauthorized"), 401)
        val uuid = c.form("user_uuid") ?: return jsonReply(mapOf("success" to false, "message" to "user_uuid missing"), 400)
        val orderId = c.form("order_id"); val amount = c.form("amount")?.toBigDecimalOrNull()
        val reply: Map<String, Any?> = when {
            orderId.isNullOrBlank() || amount == null || amount.signum() <= 0 ->
                mapOf("success" to false, "message" to "Invalid order_id or amount")
            orders[orderId] != null && orders[orderId]!!.amount.compareTo(amount) != 0 ->
                mapOf("success" to false, "message" to "Amount does not match the order")
            else -> {
                val o = orders.getOrPut(orderId) { Order(orderId, amount, "TORVINIX", "torvinix") }
                o.userUuid = uuid
                o.transactionId = o.transactionId ?: "TVX${seq.incrementAndGet()}"
                mapOf("success" to true, "message" to "Transaction created", "transaction_id" to o.transactionId,
                    "upi_intent_link" to upiLink("torvinix", o))
            }
        }
        MockResponse().setHeader("Content-Type", "text/plain").setBody(encrypt(json.writeValueAsString(reply), uuid))
    }

    private fun transactionDetails(c: Call): MockResponse = synchronized(this) {
        if (c.header("Authorization").isNullOrBlank()) return jsonReply(mapOf("success" to false, "message" to "Unauthorized"), 401)
        val o = orders[c.form("order_id") ?: ""]?.takeIf { it.transactionId != null }
            ?: return jsonReply(mapOf("success" to false, "message" to "Transaction not found"))
        jsonReply(mapOf("success" to true, "message" to "Transaction details", "transaction_id" to o.transactionId,
            "status" to when (o.status) { "PAID" -> "SUCCESS"; "FAILED" -> "FAILED"; else -> "in-process" }))
    }

    private fun page(host: String, o: Order): MockResponse {
        val b = baseFor(host)
        val success = "${b}payment/success?orderId=${o.orderId}"
        val refresh = if (o.status == "PAID") "<meta http-equiv=\"refresh\" content=\"0;url=$success\">" else ""
        return htmlReply("""<!DOCTYPE html><html><head><title>${host.uppercase()} payment</title>$refresh</head><body>
            |<h1>Pay ₹${o.amount.toPlainString()}</h1><p id="order">${o.orderId}</p><p id="status">${o.status}</p>
            |<a id="upi" href="${upiLink(host, o)}">Pay with a UPI app</a>
            |<a id="done" href="${b}pay/${o.orderId}/complete">I have paid</a>
            |<a id="cancel" href="${b}payment/failure?orderId=${o.orderId}&amp;status=CANCELLED">Cancel</a>
            |</body></html>""".trimMargin())
    }

    private object Routes : Router() {
        init {
            on("POST", "torvinix/api/createTransaction") { c -> createTransaction(c) }
            on("POST", "torvinix/api/getTransactionDetails") { c -> transactionDetails(c) }
            for (host in HOSTS) {
                on("GET", "$host/pay/{orderId}") { c -> synchronized(PaymentServer) { orders[c["orderId"]]?.let { page(host, it) } ?: notFound() } }
                on("GET", "$host/pay/{orderId}/status") { c -> synchronized(PaymentServer) {
                    orders[c["orderId"]]?.let { jsonReply(mapOf("orderId" to it.orderId, "status" to it.status, "amount" to it.amount)) } ?: notFound()
                } }
                on("GET", "$host/pay/{orderId}/complete") { c -> synchronized(PaymentServer) {
                    val o = orders[c["orderId"]] ?: return@synchronized notFound()
                    val to = if (o.status == "PAID") "payment/success?orderId=${o.orderId}" else "payment/failure?orderId=${o.orderId}&status=${o.status}"
                    MockResponse().setResponseCode(302).setHeader("Location", baseFor(host) + to)
                } }
                for (end in listOf("success", "failure")) on("GET", "$host/payment/$end") { c ->
                    htmlReply("<!DOCTYPE html><html><body><h1 id=\"result\">${end.uppercase()}</h1><p id=\"order\">${c.query("orderId")}</p></body></html>")
                }
            }
        }
    }
}
