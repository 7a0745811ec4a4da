// Shared plumbing for the stand-in servers (not a stand-in itself): a tiny path router on top of
// mockwebserver's Dispatcher, JSON replies, Spring-style paging and the data files in stubs/data.
package stubs

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Routes each request by method and path through the handlers registered with Router.on, which get
 * a Call carrying path parameters, query, headers and a lazily parsed JSON or multipart body. A
 * handler that throws turns into a 400 errorBody, and a path nothing matches gets a 404. The reply
 * helpers, the data-file readers and page build the servers' responses, and page does the
 * filtering, search, sort and paging of a list.
 */
internal val json: ObjectMapper = jacksonObjectMapper()
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

/** One request as a route handler sees it: path parameters, query and (lazily) the JSON body. */
class Call(val request: RecordedRequest, val params: Map<String, String>) {
    val bodyText: String by lazy { request.body.clone().readUtf8() }
    val body: JsonNode by lazy { if (bodyText.isBlank()) NullNode.instance else json.readTree(bodyText) }
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
    fun str(name: String): String? = body.path(name).takeIf { it.isValueNode && !it.isNull }?.asText()
    operator fun get(name: String): String = params.getValue(name)

    /** The parts of a multipart/form-data body (empty for any other body). */
    val parts: List<Part> by lazy {
        val boundary = header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return@lazy emptyList()
        val out = mutableListOf<Part>()
        MultipartReader(request.body.clone(), boundary).use { r ->
            while (true) {
                val p = r.nextPart() ?: break
                val disp = p.headers["Content-Disposition"].orEmpty()
                fun attr(n: String) = Regex("(?:^|[;\\s])$n=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
                out += Part(attr("name").orEmpty(), attr("filename"), p.headers["Content-Type"], p.body.readByteArray())
            }
        }
        out
    }
    fun form(name: String): String? = parts.firstOrNull { it.name == name }?.bytes?.toString(Charsets.UTF_8)
}

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

/** Routes "METHOD a/{b}/c" patterns to handlers; the first match wins, so list specific ones first. */
open class Router : Dispatcher() {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> MockResponse)
    private val routes = mutableListOf<Route>()

    fun on(method: String, pattern: String, handler: (Call) -> MockResponse) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath?.trim('/') ?: ""
        val segs = path.split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        for (r in routes) {
            if (r.method != request.method || r.parts.size != segs.size) continue
            val params = HashMap<String, String>()
            val hit = r.parts.indices.all { i ->
                val p = r.parts[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = segs[i]; true } else p == segs[i]
            }
            if (!hit) continue
            return try {
                r.handler(Call(request, params))
            } catch (e: Exception) {
                errorBody("BAD_REQUEST", e.toString())
            }
        }
        return MockResponse().setResponseCode(404).setBody("Not Found")
    }
}

internal fun startServer(router: Dispatcher): MockWebServer = MockWebServer().apply {
    dispatcher = router
    start(InetAddress.getByName("127.0.0.1"), 0)
}

/** http://127.0.0.1:PORT/ (MockWebServer.url() would name the host "localhost"). */
internal fun MockWebServer.base(): String = "http://127.0.0.1:$port/"

internal fun jsonReply(body: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.writeValueAsString(body))

internal fun emptyReply(code: Int = 200): MockResponse = MockResponse().setResponseCode(code)

/** The 400 body the app parses into its ErrorResponse (code + message). */
internal fun errorBody(code: String, message: String = code.lowercase().replace('_', ' '), status: Int = 400) =
    jsonReply(linkedMapOf("code" to code, "message" to message, "status" to status), status)

internal fun notFound(): MockResponse = MockResponse().setResponseCode(404).setBody("Not Found")

internal fun htmlReply(html: String): MockResponse = MockResponse()
    .setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)

private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun nowStamp(): String = LocalDateTime.now().format(stamp)

/** Reads a data file from stubs/data (on the test classpath under stubs/). */
internal fun dataFile(name: String): ByteArray =
    (Thread.currentThread().contextClassLoader ?: Call::class.java.classLoader)
        .getResourceAsStream("stubs/$name")?.use { it.readBytes() }
        ?: error("stub data file stubs/$name is not on the classpath")

internal fun dataJson(name: String): JsonNode = json.readTree(dataFile(name))

/**
 * Pages items the way a Spring Page does, from a PageQuery-shaped body: pageNumber (0-based),
 * pageSize, search, sortKey + sortDirection, and the optional bidFilter (bidOns, bidResults,
 * providers) applied to items having the matching field.
 */
internal fun page(items: List<Map<String, Any?>>, q: JsonNode): Map<String, Any?> {
    var list = items
    val filter = q.path("bidFilter")
    for ((f, key) in listOf("bidOns" to "bidOn", "bidResults" to "result", "providers" to "providerId")) {
        val wanted = filter.path(f).map { it.asText() }.toSet()
        if (wanted.isNotEmpty()) list = list.filter { !it.containsKey(key) || it[key]?.toString() in wanted }
    }
    val search = q.path("search").asText("").trim()
    if (search.isNotEmpty() && !q.path("search").isNull) {
        list = list.filter { m -> m.values.any { it?.toString()?.contains(search, ignoreCase = true) == true } }
    }
    val sortKey = q.path("sortKey").asText("")
    if (sortKey.isNotEmpty() && !q.path("sortKey").isNull) {
        list = list.sortedWith(compareBy<Map<String, Any?>> { it[sortKey] as? Comparable<*> ?: it[sortKey]?.toString() })
        if (q.path("sortDirection").asText("ASC").equals("DESC", true)) list = list.reversed()
    }
    val size = q.path("pageSize").asInt(20).coerceAtLeast(1)
    val number = q.path("pageNumber").asInt(0).coerceAtLeast(0)
    val total = list.size
    val totalPages = (total + size - 1) / size
    val content = list.drop(number * size).take(size)
    // The reply has Spring Page's counters and content but lacks the pageable and sort objects
    // that a serialized Spring Page also carries.
    return linkedMapOf(
        "content" to content, "number" to number, "size" to size, "totalElements" to total,
        "totalPages" to totalPages, "numberOfElements" to content.size,
        "first" to (number == 0), "last" to (number >= totalPages - 1), "empty" to content.isEmpty(),
    )
}
