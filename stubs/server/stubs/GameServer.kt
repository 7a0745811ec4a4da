// Stand-in for the app's game server (app/api InitApi + AppApi, base goodtime.api.url): users,
// OTPs, PIN login with a session cookie, wallet, markets and bids, payments, withdrawals, bank
// details, histories, notices, videos and app status. All state is in memory; markets, rates,
// results, gateways and texts come from stubs/data/stubs/game.json.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs an in-memory HTTP backend on a MockWebServer that starts on first read of url; the public
 * helpers and the init() and user() route wrappers lock on GameServer, so tests and requests see
 * one shared state. user() routes map the SESSION cookie through sessions to a User and reply 401
 * without one, while init() routes look the user up from request fields. Balances change only in
 * move(), which rounds to two decimals and appends a transaction: placeBids debits stakes, and
 * declareResult calls settle to mark waiting bids WON or LOST and credit winnings. reset()
 * rebuilds flags and notifications from the data file at startup.
 */
object GameServer {
    class User(val username: String, var mobile: String, var pin: String, var deviceId: String) {
        var email: String? = null; var deviceName: String? = null; var ip: String? = null
        var verified = false; var banned: String? = null; var otp: String? = null; var otpSends = 0
        var firebaseToken: String? = null; var balance: BigDecimal = BigDecimal.ZERO.setScale(2)
        var lastNotificationRead = 0L
        val blockedMarkets = mutableListOf<String>()
        val transactions = mutableListOf<MutableMap<String, Any?>>()
        val bids = mutableListOf<MutableMap<String, Any?>>()
        val payments = mutableListOf<MutableMap<String, Any?>>()
        val withdraws = mutableListOf<MutableMap<String, Any?>>()
        val banks = mutableListOf<MutableMap<String, Any?>>()
        val ideas = mutableListOf<String>()
    }

    private val data: JsonNode by lazy { dataJson("game.json") }
    private val app get() = data.path("app")
    private val random = SecureRandom()
    private val seq = AtomicLong(1000)
    private val users = LinkedHashMap<String, User>()
    private val sessions = HashMap<String, String>()
    private val marketState = HashMap<String, Pair<Boolean, Boolean>>()
    private val declared = HashMap<String, Pair<String?, String?>>()
    private val notifications = mutableListOf<Map<String, Any?>>()
    private var withdrawSetting = mutableMapOf<String, Any?>()
    private var maintenance = false
    private var forceUpdate = false
    private var chatEnabled = true
    private var latestVersion = 12
    private var server: MockWebServer? = null
    const val SESSION_COOKIE = "SESSION"

    /** Base URL, e.g. http://127.0.0.1:PORT/ (starts the server on first use). */
    @get:Synchronized val url: String get() = (server ?: startServer(Routes).also { server = it }).base()

    // ---------------------------------------------------------------- test-side helpers

    /** Forgets every user, session, bid, payment and flag, back to the data file. */
    @Synchronized fun reset() {
        users.clear(); sessions.clear(); marketState.clear(); declared.clear(); notifications.clear()
        maintenance = false; forceUpdate = false; chatEnabled = app.path("chat").asBoolean(true)
        latestVersion = app.path("version").asInt(12)
        val ws = data.path("withdrawSetting")
        withdrawSetting = linkedMapOf("id" to "withdraw", "open" to ws.path("open").asText("00:00"),
            "close" to ws.path("close").asText("23:59"), "message" to ws.path("message").asText(null),
            "active" to ws.path("active").asBoolean(true))
        val now = System.currentTimeMillis()
        data.path("notifications").forEach { addNotification(it.path("title").asText(), it.path("message").asText(),
            it.path("notificationType").asText("NONE"), it.path("attachment").textOrNull(), now - it.path("minutesAgo").asLong() * 60_000) }
    }

    /** The last OTP made for a user (register, resend, change mobile), or null. */
    @Synchronized fun otpFor(username: String): String? = users[username]?.otp

    /** Adds a verified user directly, skipping the OTP round trip. */
    @Synchronized fun addUser(username: String, mobile: String, pin: String, balance: Number = 0, deviceId: String = "test-device"): User =
        User(username, mobile, pin, deviceId).also { it.verified = true; users[username] = it; if (balance.toDouble() != 0.0) credit(username, balance) }

    @Synchronized fun user(username: String): User? = users[username]
    /** Whether the user holds a live session (a login whose cookie has not been logged out). */
    @Synchronized fun hasSession(username: String): Boolean = username in sessions.values
    @Synchronized fun ban(username: String, reason: String = "Your account is blocked.") {
        users.getValue(username).banned = reason; sessions.values.removeAll { it == username }
    }
    @Synchronized fun unban(username: String) { users.getValue(username).banned = null }
    @Synchronized fun balanceOf(username: String): BigDecimal = users.getValue(username).balance
    /** Adds money to a wallet with a DEPOSIT transaction (use a negative amount to take it away). */
    @Synchronized fun credit(username: String, amount: Number, reason: String = "DEPOSIT") {
        val a = BigDecimal(amount.toString())
        move(users.getValue(username), a.abs(), if (a.signum() >= 0) "CREDIT" else "DEBIT", reason, "Added by test", null)
    }
    /** Opens or closes a market's open and close sessions (overrides the data file). */
    @Synchronized fun setMarket(providerId: String, openActive: Boolean, closeActive: Boolean) { marketState[providerId] = openActive to closeActive }
    /** Publishes a result for a market on a date (closePana may follow later) and settles its bids. */
    @Synchronized fun declareResult(providerId: String, openPana: String, closePana: String? = null, date: LocalDate = today()) {
        val sid = "${providerId}_${date.format(DateTimeFormatter.BASIC_ISO_DATE)}"
        declared[sid] = openPana to closePana
        settle(sid, openPana, closePana)
    }
    @Synchronized fun setMaintenance(on: Boolean) { maintenance = on }
    @Synchronized fun setForceUpdate(on: Boolean) { forceUpdate = on }
    @Synchronized fun setLatestVersion(version: Int) { latestVersion = version }
    @Synchronized fun setChatEnabled(on: Boolean) { chatEnabled = on }
    /** Withdraw window as HH:mm strings; outside it (or when inactive) withdrawals get INVALID_WITHDRAW_TIME. */
    @Synchronized fun setWithdrawWindow(open: String, close: String, active: Boolean = true) {
        withdrawSetting["open"] = open; withdrawSetting["close"] = close; withdrawSetting["active"] = active
    }
    /** Sets the status (PENDING, SUCCESS, FAILED) of a user's current bank details. */
    @Synchronized fun setBankStatus(username: String, status: String) {
        users.getValue(username).banks.last { it["active"] == true }.apply { this["status"] = status; this["updatedAt"] = nowStamp() }
    }
    @Synchronized fun blockMarket(username: String, providerId: String) { users.getValue(username).blockedMarkets += providerId }
    @Synchronized fun addNotification(title: String, message: String, type: String = "NONE", attachment: String? = null,
                                      publishedAt: Long = System.currentTimeMillis()) {
        val stamp = java.time.Instant.ofEpochMilli(publishedAt).atZone(ZoneId.systemDefault()).toLocalDateTime().withNano(0).toString().replace('T', ' ')
        notifications += linkedMapOf("id" to "N${seq.incrementAndGet()}", "title" to title, "message" to message,
            "notificationType" to type, "createdAt" to stamp, "publishedAt" to stamp, "validTill" to null,
            "attachment" to attachment, "publishedAtLong" to publishedAt)
    }
    @Synchronized fun bidsOf(username: String): List<Map<String, Any?>> = users.getValue(username).bids.map { HashMap(it) }
    @Synchronized fun paymentsOf(username: String): List<Map<String, Any?>> = users.getValue(username).payments.map { HashMap(it) }
    @Synchronized fun withdrawsOf(username: String): List<Map<String, Any?>> = users.getValue(username).withdraws.map { HashMap(it) }
    @Synchronized fun transactionsOf(username: String): List<Map<String, Any?>> = users.getValue(username).transactions.map { HashMap(it) }
    @Synchronized fun ideasOf(username: String): List<String> = users.getValue(username).ideas.toList()
    @Synchronized fun firebaseTokenOf(username: String): String? = users[username]?.firebaseToken

    // ---------------------------------------------------------------- internals

    private fun JsonNode.textOrNull(): String? = if (isMissingNode || isNull) null else asText()
    private fun today(): LocalDate = LocalDate.now()
    private fun newOtp(u: User): String = "%04d".format(random.nextInt(10000)).also { u.otp = it; u.otpSends++ }

    private fun move(u: User, amount: BigDecimal, type: String, reason: String, description: String, ref: String?) {
        val old = u.balance
        u.balance = (if (type == "CREDIT") old + amount else old - amount).setScale(2, RoundingMode.HALF_UP)
        u.transactions += linkedMapOf("transactionId" to "T${seq.incrementAndGet()}", "username" to u.username, "type" to type,
            "oldBalance" to old, "amount" to amount.setScale(2, RoundingMode.HALF_UP), "newBalance" to u.balance, "reason" to reason,
            "description" to description, "referenceId" to ref, "transactionBy" to "SYSTEM", "reasonId" to ref,
            "createdAt" to nowStamp(), "updatedAt" to null)
    }

    private fun market(id: String): JsonNode? = data.path("markets").firstOrNull { it.path("providerId").asText() == id }
    private fun state(m: JsonNode): Pair<Boolean, Boolean> =
        marketState[m.path("providerId").asText()] ?: (m.path("openActive").asBoolean() to m.path("closeActive").asBoolean())

    private fun dataResult(providerId: String, date: LocalDate): Pair<String?, String?>? =
        data.path("results").firstOrNull { it.path("providerId").asText() == providerId &&
            (it.path("date").textOrNull()?.let { d -> LocalDate.parse(d) } ?: today().minusDays(it.path("daysAgo").asLong())).isEqual(date) }
            ?.let { it.path("openPana").textOrNull() to it.path("closePana").textOrNull() }

    private fun digitOf(pana: String?): String? = pana?.takeIf { it.length == 3 }?.sumOf { it.digitToInt() }?.rem(10)?.toString()

    private fun resultDetails(m: JsonNode, date: LocalDate, label: String): Map<String, Any?> {
        val pid = m.path("providerId").asText()
        val sid = "${pid}_${date.format(DateTimeFormatter.BASIC_ISO_DATE)}"
        val (openPana, closePana) = declared[sid] ?: dataResult(pid, date) ?: (null to null)
        val od = digitOf(openPana); val cd = digitOf(closePana)
        val (oa, ca) = if (date.isEqual(today())) state(m) else false to false
        return linkedMapOf("date" to label, "dayOfWeek" to date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
            "providerName" to m.path("providerName").asText(), "gameType" to m.path("gameType").asText(), "sessionId" to sid,
            "closeBidTime" to m.path("closeBidTime").asText(), "openPana" to openPana, "closePana" to closePana,
            "openBidTime" to m.path("openBidTime").asText(), "openDigit" to od, "closeDigit" to cd,
            "jodiDigits" to if (od != null && cd != null) od + cd else null, "providerId" to pid,
            "openBidResultTime" to m.path("openBidResultTime").asText(), "closeBidResultTime" to m.path("closeBidResultTime").asText(),
            "closeActive" to ca, "openActive" to oa)
    }

    private val dateFormats = listOf("yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyyMMdd", "MMM d, yyyy", "d-M-yyyy")
    private fun parseDate(s: String): LocalDate? = dateFormats.firstNotNullOfOrNull {
        runCatching { LocalDate.parse(s, DateTimeFormatter.ofPattern(it, Locale.ENGLISH)) }.getOrNull()
    }

    private fun rate(gameType: String, playType: String): BigDecimal = data.path("rates")
        .firstOrNull { it.path("gameType").asText() == gameType && it.path("gamePlayType").asText() == playType }
        ?.path("rate")?.decimalValue() ?: BigDecimal.ZERO

    private fun panaType(p: String) = when (p.toSet().size) { 1 -> "TRIPLE_PANA"; 2 -> "DOUBLE_PANA"; else -> "SINGLE_PANA" }
    private val d1 = Regex("\\d"); private val d2 = Regex("\\d{2}"); private val d3 = Regex("\\d{3}")

    /** The six bid endpoints: checks the session state and the balance, debits, stores the bids. */
    private fun placeBids(c: Call, u: User, kind: String): MockResponse {
        val sid = c.str("sessionId") ?: return errorBody("INVALID_SESSION")
        val m = market(sid.substringBeforeLast('_')) ?: return errorBody("INVALID_SESSION")
        val date = runCatching { LocalDate.parse(sid.substringAfterLast('_'), DateTimeFormatter.BASIC_ISO_DATE) }.getOrNull()
            ?: return errorBody("INVALID_SESSION")
        val bidOn = if (kind == "digit" || kind == "pana") c.str("bidOn") ?: "OPEN" else "OPEN"
        val (oa, ca) = state(m)
        if (!date.isEqual(today()) || !(if (bidOn == "CLOSE") ca else oa)) return errorBody("SESSION_CLOSED", "Betting is closed for this session")
        val gameType = c.str("gameType") ?: m.path("gameType").asText()
        val list = c.body.path("bids").takeIf { it.isArray && it.size() > 0 } ?: return errorBody("INVALID_BID")
        val parsed = list.map { b ->
            val n = b.path("bidNumber").asText("")
            val (digits, play) = when (kind) {
                "digit" -> n to "SINGLE_DIGIT".takeIf { d1.matches(n) }
                "jodi" -> n to "JODI_DIGITS".takeIf { d2.matches(n) }
                "pana" -> n to (if (d3.matches(n)) panaType(n) else null)
                "sangamA", "sangamB" -> "${b.path("bidDigit").asText()}-$n" to
                    (if (kind == "sangamA") "HALF_SANGAM_A" else "HALF_SANGAM_B").takeIf { d1.matches(b.path("bidDigit").asText()) && d3.matches(n) }
                else -> "${b.path("bidNumberOpen").asText()}-${b.path("bidNumberClose").asText()}" to
                    "FULL_SANGAM".takeIf { d3.matches(b.path("bidNumberOpen").asText()) && d3.matches(b.path("bidNumberClose").asText()) }
            }
            Triple(b.path("points").asInt(0), digits, play ?: return errorBody("INVALID_BID", "Invalid bid number $digits"))
        }
        if (parsed.any { it.first <= 0 }) return errorBody("INVALID_BID", "Points must be positive")
        val total = BigDecimal(parsed.sumOf { it.first })
        if (u.balance < total) return errorBody("INSUFFICIENT_BALANCE", "Insufficient balance")
        val ref = "B${seq.incrementAndGet()}"
        move(u, total, "DEBIT", "BID", "Bid on ${m.path("providerName").asText()}", ref)
        for ((points, digits, play) in parsed) {
            u.bids += linkedMapOf("date" to date.toString(), "transactionDateTime" to nowStamp(), "result" to "WAIT",
                "gameType" to gameType, "providerName" to m.path("providerName").asText(), "sessionId" to sid,
                "username" to u.username, "gamePlayType" to play, "bidOn" to bidOn, "bidId" to "BID${seq.incrementAndGet()}",
                "points" to points, "providerId" to m.path("providerId").asText(),
                "winningPoints" to rate(gameType, play).multiply(BigDecimal(points)).toInt(), "bidDigits" to digits)
        }
        return emptyReply()
    }

    private fun settle(sid: String, openPana: String?, closePana: String?) {
        val od = digitOf(openPana); val cd = digitOf(closePana)
        for (u in users.values) for (b in u.bids.filter { it["sessionId"] == sid && it["result"] == "WAIT" }) {
            val close = b["bidOn"] == "CLOSE"
            val winning: String? = when (b["gamePlayType"]) {
                "SINGLE_DIGIT" -> if (close) cd else od
                "JODI_DIGITS", "RED_BRACKETS" -> if (od != null && cd != null) od + cd else null
                "SINGLE_PANA", "DOUBLE_PANA", "TRIPLE_PANA" -> if (close) closePana else openPana
                "HALF_SANGAM_A" -> if (od != null && closePana != null) "$od-$closePana" else null
                "HALF_SANGAM_B" -> if (cd != null && openPana != null) "$cd-$openPana" else null
                else -> if (openPana != null && closePana != null) "$openPana-$closePana" else null
            } ?: continue
            b["result"] = if (winning == b["bidDigits"]) "WON" else "LOST"
            if (b["result"] == "WON") move(u, BigDecimal(b["winningPoints"] as Int), "CREDIT", "WON", "Won on ${b["providerName"]}", b["bidId"] as String)
        }
    }

    private fun withdrawOpenNow(): Boolean = withdrawSetting["active"] == true && runCatching {
        val now = LocalTime.now()
        !now.isBefore(LocalTime.parse(withdrawSetting["open"] as String)) && !now.isAfter(LocalTime.parse(withdrawSetting["close"] as String))
    }.getOrDefault(false)

    private fun withdraw(c: Call, u: User): MockResponse {
        val amount = c.body.path("amount").asLong(0)
        if (!withdrawOpenNow()) return errorBody("INVALID_WITHDRAW_TIME")
        val bank = u.banks.lastOrNull { it["active"] == true } ?: return errorBody("NEED_BANK_DETAIL")
        when (bank["status"]) { "PENDING" -> return errorBody("BANK_PENDING"); "SUCCESS" -> {}; else -> return errorBody("INVALID_BANK_DETAILS") }
        val day = today().toString()
        if (u.withdraws.any { (it["createdAt"] as String).startsWith(day) && it["withdrawStatus"] !in setOf("DECLINED", "FAILED") })
            return errorBody("ALREADY_WITHDRAW")
        if (amount <= 0 || amount < app.path("minWithdraw").asLong(0)) return errorBody("INVALID_AMOUNT", "Minimum withdrawal is ${app.path("minWithdraw").asLong()}")
        if (u.balance < BigDecimal(amount)) return errorBody("INSUFFICIENT_BALANCE")
        val id = "W${seq.incrementAndGet()}"
        move(u, BigDecimal(amount), "DEBIT", "WITHDRAW", "Withdrawal request", id)
        u.withdraws += linkedMapOf("withdrawId" to id, "amount" to BigDecimal(amount).setScale(2), "withdrawStatus" to "PENDING",
            "bankDetailId" to bank["bankDetailId"], "accountNo" to bank["accountNo"], "ifsc" to bank["ifsc"],
            "bankname" to bank["bankname"], "accountHolder" to bank["accountHolder"], "transactionId" to null, "createdAt" to nowStamp())
        return emptyReply()
    }

    private fun saveBank(c: Call, u: User): MockResponse {
        val acc = c.str("accountNo")?.trim().orEmpty(); val ifsc = c.str("ifsc")?.trim()?.uppercase().orEmpty()
        val holder = c.str("accountHolder")?.trim().orEmpty()
        if (!Regex("\\d{6,20}").matches(acc) || holder.isEmpty() || IfscServer.lookup(ifsc) == null) return errorBody("INVALID_BANK_DETAILS")
        val current = u.banks.lastOrNull { it["active"] == true }
        if (current != null) {
            if (current["status"] == "PENDING") return errorBody("BANK_PENDING")
            val fee = BigDecimal(app.path("bankChangeFee").asLong(0))
            if (u.balance < fee) return errorBody("INSUFFICIENT_BALANCE")
            if (fee.signum() > 0) move(u, fee, "DEBIT", "BANK_CHG", "Bank details change", current["bankDetailId"] as String)
            current["active"] = false; current["updatedAt"] = nowStamp()
        }
        u.banks += linkedMapOf("bankDetailId" to "BD${seq.incrementAndGet()}", "username" to u.username, "accountNo" to acc,
            "ifsc" to ifsc, "bankname" to (c.str("bankname") ?: IfscServer.lookup(ifsc)?.path("BANK")?.asText()), "accountHolder" to holder,
            "status" to "PENDING", "active" to true, "createdAt" to nowStamp(), "updatedAt" to null)
        return emptyReply()
    }

    private fun gateway(name: String): JsonNode? = data.path("gateways").firstOrNull { it.path("name").asText() == name }
    private fun amountOf(s: String): BigDecimal? = runCatching { BigDecimal(s) }.getOrNull()?.takeIf { it.signum() > 0 }

    private fun createPayment(c: Call, u: User): MockResponse {
        val amount = amountOf(c["amount"]) ?: return errorBody("INVALID_AMOUNT")
        val g = gateway(c["pg"]) ?: return errorBody("INVALID_PG", "Unknown gateway ${c["pg"]}")
        if (amount < g.path("min").decimalValue() || amount > g.path("max").decimalValue()) return errorBody("INVALID_AMOUNT")
        val orderId = "ORD${seq.incrementAndGet()}${random.nextInt(900) + 100}"
        val host = g.path("host").asText("")
        val am = amount.stripTrailingZeros().toPlainString()
        val url = when (g.path("kind").asText()) {
            "upi" -> "upi://pay?pa=${g.path("vpa").asText()}&pn=Good%20Time&am=$am&cu=INR&tn=$orderId"
            "web" -> PaymentServer.baseFor(host) + "pay/$orderId"
            else -> null
        }
        PaymentServer.openOrder(orderId, amount, g.path("name").asText(), host)
        u.payments += linkedMapOf("orderId" to orderId, "amount" to amount.setScale(2, RoundingMode.HALF_UP), "status" to "PENDING",
            "transactionId" to null, "createdAt" to nowStamp())
        return jsonReply(linkedMapOf("name" to g.path("name").asText(), "url" to url,
            "identifier" to (g.path("vpa").textOrNull() ?: g.path("name").asText()), "orderId" to orderId,
            "trOverride" to g.path("trOverride").let { if (it.isBoolean) it.asBoolean() else null }))
    }

    private fun verifyPayment(c: Call, u: User): MockResponse {
        val p = u.payments.firstOrNull { it["orderId"] == c["orderId"] } ?: return errorBody("ORDER_NOT_FOUND")
        when (PaymentServer.statusOf(c["orderId"])) {
            "PAID" -> if (p["status"] != "SUCCESS") {
                p["status"] = "SUCCESS"; p["transactionId"] = PaymentServer.transactionOf(c["orderId"])
                move(u, p["amount"] as BigDecimal, "CREDIT", "DEPOSIT", "Points added", c["orderId"])
            }
            "FAILED" -> { p["status"] = "FAILED"; return errorBody("PAYMENT_FAILED") }
            else -> return errorBody("PAYMENT_PENDING", "Payment not received yet")
        }
        return emptyReply()
    }

    private fun sessionUser(r: RecordedRequest): User? = r.getHeader("Cookie")?.split(';')?.map { it.trim() }
        ?.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')?.let { sessions[it] }?.let { users[it] }

    private fun login(c: Call): MockResponse {
        val u = users[c.str("username") ?: ""] ?: return errorBody("USER_NOT_FOUND")
        u.banned?.let { return errorBody("BANNED", it) }
        if (!u.verified) return errorBody("VERIFY_MOBILE", "Verify your mobile number")
        if (u.pin != c.str("pin")) return errorBody("MPIN_NOT_MATCH", "MPIN does not match")
        val token = UUID.randomUUID().toString()
        sessions[token] = u.username
        val since = c.body.path("lastNotificationRead").asLong(0)
        u.lastNotificationRead = maxOf(u.lastNotificationRead, since)
        return jsonReply(linkedMapOf("blockedMarkets" to u.blockedMarkets,
            "notificationsAvailable" to notifications.count { (it["publishedAtLong"] as Long) > since }))
            .addHeader("Set-Cookie", "$SESSION_COOKIE=$token; Path=/; HttpOnly")
    }

    private fun appStatus(c: Call): MockResponse {
        val version = c["version"].toIntOrNull() ?: return errorBody("INVALID_VERSION")
        val update = version < latestVersion
        val u = users[c.header("username") ?: ""]
        return jsonReply(linkedMapOf("maintenance" to maintenance, "update" to update, "chat" to chatEnabled,
            "force" to (update && forceUpdate), "newVersion" to latestVersion, "fileSize" to dataFile(app.path("updateFile").asText()).size.toLong(),
            "updateLink" to "${url}download/app-$latestVersion.apk", "payment" to app.path("minPayment").decimalValue(),
            "withdraw" to app.path("minWithdraw").decimalValue(),
            "notificationAvailable" to (u != null && notifications.any { (it["publishedAtLong"] as Long) > u.lastNotificationRead })))
    }

    private fun register(c: Call): MockResponse {
        val name = c.str("username")?.trim().orEmpty(); val mobile = c.str("mobile")?.trim().orEmpty()
        val pin = c.str("pin").orEmpty()
        if (name.isEmpty() || mobile.isEmpty() || !Regex("\\d{4,}").matches(pin)) return errorBody("INVALID_REQUEST")
        users[name]?.let { if (it.verified || it.mobile != mobile) return errorBody("USERNAME_EXISTS", "Username already taken") }
        if (users.values.any { it.mobile == mobile && it.username != name }) return errorBody("MOBILE_EXISTS", "Mobile already registered")
        val u = User(name, mobile, pin, c.str("deviceId").orEmpty()).apply {
            email = c.str("email"); deviceName = c.str("deviceName"); ip = c.str("ip"); firebaseToken = c.str("firebaseToken")
        }
        users[name] = u; newOtp(u)
        return emptyReply()
    }

    private fun videoLang(name: String) = data.path("videoLanguages").firstOrNull { it.path("name").asText() == name }

    init { reset() }

    // Every AppApi route goes through user(), which answers 401 without a live session cookie.
    private object Routes : Router() {
        private fun init(method: String, pattern: String, h: (Call) -> MockResponse) = on(method, pattern) { c -> synchronized(GameServer) { h(c) } }
        private fun user(method: String, pattern: String, h: (Call, User) -> MockResponse) =
            on(method, pattern) { c -> synchronized(GameServer) { sessionUser(c.request)?.let { h(c, it) } ?: emptyReply(401) } }

        init {
            // ---- InitApi
            init("POST", "app/init/register/verify") { c ->
                val u = users[c.str("username") ?: ""] ?: return@init errorBody("USER_NOT_FOUND")
                if (u.otp == null || u.otp != c.str("otp")) return@init errorBody("INVALID_OTP", "Wrong OTP")
                u.verified = true; u.otp = null; emptyReply()
            }
            init("POST", "app/init/register") { c -> register(c) }
            init("POST", "app/init/resend/otp/{username}") { c ->
                val u = users[c["username"]] ?: return@init errorBody("USER_NOT_FOUND")
                if (u.otpSends >= 5) return@init errorBody("LIMITED_OTP", "OTP limit reached")
                newOtp(u); emptyReply()
            }
            init("POST", "app/init/pin/set") { c ->
                val u = users[c.str("username") ?: ""] ?: return@init errorBody("USER_NOT_FOUND")
                if (u.otp == null || u.otp != c.str("otp")) return@init errorBody("INVALID_OTP", "Wrong OTP")
                val pin = c.str("pin").orEmpty()
                if (!Regex("\\d{4,}").matches(pin)) return@init errorBody("INVALID_PIN")
                u.pin = pin; u.otp = null; u.verified = true; emptyReply()
            }
            init("POST", "app/init/pin/login/v2") { c -> login(c) }
            init("POST", "app/init/firebase") { c ->
                val u = users[c.str("username") ?: ""] ?: return@init errorBody("USER_NOT_FOUND")
                u.firebaseToken = c.str("firebaseToken"); emptyReply()
            }
            init("GET", "app/init/exists/mobile") { c ->
                val u = users.values.firstOrNull { it.mobile == c.query("mobileNo") }
                jsonReply(linkedMapOf("exist" to (u != null), "username" to u?.username))
            }
            init("GET", "app/init/exists") { c -> jsonReply(users.containsKey(c.query("username") ?: "")) }
            init("GET", "app/init/update/{version}") { c -> appStatus(c) }
            init("POST", "app/init/{username}/{deviceId}/{oldMobile}/{newMobile}") { c ->
                val u = users[c["username"]] ?: return@init errorBody("USER_NOT_FOUND")
                if (u.mobile != c["oldMobile"]) return@init errorBody("MOBILE_NOT_MATCH", "Old mobile does not match")
                val other = users.values.firstOrNull { it.mobile == c["newMobile"] && it !== u }
                if (other != null) return@init jsonReply(linkedMapOf("exist" to true, "username" to other.username))
                u.mobile = c["newMobile"]; u.deviceId = c["deviceId"]; u.verified = false; newOtp(u)
                jsonReply(linkedMapOf("exist" to false, "username" to null))
            }
            on("GET", "download/{file}") { dataFile(app.path("updateFile").asText()).let { MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive").setBody(Buffer().write(it)) } }

            // ---- AppApi (session cookie required)
            user("POST", "logout") { c, _ ->
                c.header("Cookie")?.split(';')?.map { it.trim() }?.filter { it.startsWith("$SESSION_COOKIE=") }
                    ?.forEach { sessions.remove(it.substringAfter('=')) }
                emptyReply().addHeader("Set-Cookie", "$SESSION_COOKIE=; Path=/; Max-Age=0")
            }
            user("GET", "app/user/wallet") { _, u -> jsonReply(u.balance) }
            user("GET", "app/user/bank") { _, u -> u.banks.lastOrNull { it["active"] == true }?.let { jsonReply(it) } ?: errorBody("NEED_BANK_DETAIL") }
            user("POST", "app/user/bank") { c, u -> saveBank(c, u) }
            user("POST", "app/user/withdraw") { c, u -> withdraw(c, u) }
            user("GET", "app/user/withdraw/time") { _, _ -> jsonReply(withdrawSetting) }
            user("GET", "app/user/payment/pg/{amount}") { c, _ ->
                val amount = amountOf(c["amount"]) ?: return@user errorBody("INVALID_AMOUNT")
                jsonReply(data.path("gateways").filter { amount >= it.path("min").decimalValue() && amount <= it.path("max").decimalValue() }
                    .map { g -> linkedMapOf("name" to g.path("name").asText(), "title" to g.path("title").asText(),
                        "features" to g.path("features").map { it.asText() }, "integrated" to g.path("integrated").asBoolean(),
                        "explanation" to g.path("explanation").textOrNull()) })
            }
            user("POST", "app/user/payment/verify/{orderId}") { c, u -> verifyPayment(c, u) }
            user("GET", "app/user/payment/{amount}/{pg}") { c, u -> createPayment(c, u) }
            user("POST", "app/user/mpin") { c, u ->
                if (c.str("oldPin") != u.pin) return@user errorBody("MPIN_NOT_MATCH", "Old MPIN does not match")
                val pin = c.str("newPin").orEmpty()
                if (!Regex("\\d{4,}").matches(pin)) return@user errorBody("INVALID_PIN")
                u.pin = pin; emptyReply()
            }
            user("POST", "app/user/idea") { c, u ->
                val idea = c.str("idea")?.trim().orEmpty()
                if (idea.isEmpty()) errorBody("INVALID_IDEA") else { u.ideas += idea; emptyReply() }
            }
            user("POST", "app/history/transaction") { c, u -> jsonReply(page(u.transactions, c.body)) }
            user("POST", "app/history/bank") { c, u -> jsonReply(page(u.banks, c.body)) }
            user("POST", "app/history/payment") { c, u -> jsonReply(page(u.payments, c.body)) }
            user("POST", "app/history/fund") { c, u -> jsonReply(page(u.withdraws, c.body)) }
            for ((kind, type) in listOf("game" to "GAME", "starline" to "STAR", "jackpot" to "JACKPOT")) {
                user("GET", "app/provider/$kind") { _, _ ->
                    jsonReply(data.path("markets").filter { it.path("gameType").asText() == type }
                        .map { linkedMapOf("providerId" to it.path("providerId").asText(), "providerName" to it.path("providerName").asText()) })
                }
                user("GET", "app/rate/$kind") { _, _ ->
                    jsonReply(data.path("rates").filter { it.path("gameType").asText() == type }.map { r ->
                        linkedMapOf("selvoTroId" to "$type-${r.path("gamePlayType").asText()}", "gameType" to type,
                            "gamePlayType" to r.path("gamePlayType").asText(), "name" to r.path("name").asText(),
                            "rate" to r.path("rate").decimalValue(), "active" to true, "createdAt" to "2026-01-01 00:00:00", "updatedAt" to null)
                    })
                }
                user("POST", "app/bids/$kind/list") { c, u -> jsonReply(page(u.bids.filter { it["gameType"] == type }, c.body)) }
                user("GET", "app/result/$kind/{date}") { c, _ ->
                    val date = parseDate(c["date"]) ?: return@user errorBody("INVALID_DATE")
                    val rows = data.path("markets").filter { it.path("gameType").asText() == type }.map { resultDetails(it, date, c["date"]) }
                    jsonReply(page(rows, json.createObjectNode().put("pageSize", rows.size.coerceAtLeast(1))))
                }
            }
            for (kind in listOf("digit", "jodi", "pana", "sangamA", "sangamB", "sangam"))
                user("POST", "app/bids/game/$kind") { c, u -> placeBids(c, u, kind) }
            user("GET", "app/videos/lang") { _, _ -> jsonReply(data.path("videoLanguages")) }
            user("POST", "app/videos/{lang}") { c, _ ->
                val lang = videoLang(c["lang"]) ?: return@user notFound()
                val vids = data.path("videos").withIndex().filter { it.value.path("lang").asText() == c["lang"] }.map { (i, v) ->
                    linkedMapOf<String, Any?>("id" to "V${i + 1}", "lang" to lang, "title" to v.path("title").asText(),
                        "description" to v.path("description").asText(), "dataUrl" to "${url}media/${v.path("file").asText()}",
                        "thumbUrl" to "${url}media/${v.path("file").asText().substringBeforeLast('.')}.jpg")
                }
                jsonReply(page(vids, c.body))
            }
            user("GET", "app/support/withdraw/screen") { _, _ ->
                val ws = data.path("withdrawScreen")
                jsonReply(linkedMapOf("title" to ws.path("title").asText(), "numbers" to ws.path("numbers").asText(),
                    "timingTitle" to ws.path("timingTitle").asText(), "timings" to "${withdrawSetting["open"]} - ${withdrawSetting["close"]}"))
            }
            user("GET", "app/support/wallet/contact") { _, _ -> jsonReply(mapOf("contact" to data.path("walletContact").asText())) }
            user("GET", "app/support/notice/{kind}") { c, _ -> data.path("notices").path(c["kind"]).takeIf { it.isObject }?.let { jsonReply(it) } ?: notFound() }
            user("GET", "app/support/channels") { _, _ ->
                jsonReply(data.path("supportChannels").map { linkedMapOf("id" to it.path("id").asText(), "name" to it.path("name").asText(),
                    "description" to it.path("description").asText(), "active" to it.path("active").asBoolean(), "createdAt" to "2026-01-01 00:00:00") })
            }
            user("GET", "app/support/app/note") { _, _ -> jsonReply(mapOf("note" to data.path("appNote").asText())) }
            user("POST", "app/notifications/list") { c, _ -> jsonReply(page(notifications.reversed(), c.body)) }
        }
    }
}
