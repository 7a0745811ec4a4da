// Stand-in for the two IFSC look-up services the bank details screen uses: IfscCodeApi
// (GET {code}, base goodtime.ifsc.url) and IfscApi (GET API/V1/IFSC/{code}/, base
// goodtime.bankapi.url). Both answer from stubs/data/stubs/ifsc.json; an unknown code gets 404.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.mockwebserver.MockWebServer

object IfscServer {
    private val codes: Map<String, JsonNode> by lazy { dataJson("ifsc.json").associateBy { it.path("IFSC").asText().uppercase() } }
    private val added = HashMap<String, JsonNode>()
    private val lookups = mutableListOf<String>()
    private var server: MockWebServer? = null

    @get:Synchronized private val base: String get() = (server ?: startServer(Routes).also { server = it }).base()
    /** Base URL of the IfscCodeApi-style service. */
    val ifscUrl: String get() = base + "ifsc/"
    /** Base URL of the IfscApi-style service. */
    val bankApiUrl: String get() = base + "bankapi/"

    /** The record for a code (case-insensitive), or null when the code is unknown. */
    @Synchronized fun lookup(code: String): JsonNode? = code.trim().uppercase().let { added[it] ?: codes[it] }

    /** Adds (or replaces) a code for the current test. */
    @Synchronized fun addCode(ifsc: String, bank: String, branch: String) {
        added[ifsc.uppercase()] = json.valueToTree(linkedMapOf("IFSC" to ifsc.uppercase(), "BANK" to bank, "BRANCH" to branch,
            "ADDRESS" to "", "CITY" to "", "DISTRICT" to "", "STATE" to "", "CONTACT" to "", "MICR" to "", "BANKCODE" to ifsc.take(4).uppercase()))
    }

    /** The codes looked up so far, in order. */
    @Synchronized fun lookups(): List<String> = lookups.toList()

    @Synchronized fun reset() { added.clear(); lookups.clear() }

    private fun answer(code: String) = synchronized(this) {
        lookups += code
        lookup(code)?.let { jsonReply(it) } ?: jsonReply("Not Found", 404)
    }

    private object Routes : Router() {
        init {
            on("GET", "ifsc/{code}") { c -> answer(c["code"]) }
            on("GET", "bankapi/API/V1/IFSC/{code}") { c -> answer(c["code"]) }
        }
    }
}
