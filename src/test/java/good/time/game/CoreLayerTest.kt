/*
 * Checks the app's core layers one at a time under Robolectric: the preference store, the cookie
 * jar kept in memory, the interceptor that signs requests, the chat database's DAO, and the API
 * service reached through the server provider. Each test builds only the piece it needs, with no
 * screens. Only the API test talks to the server that Stubs starts, and its wallet call succeeds
 * only after the PIN login has set the session cookie.
 */
package good.time.game

import android.util.Base64
import app.wallet.Transaction
import common.PageQuery
import ixdabex.ServerApiProvider
import pinlogin.PinLoginRequest
import stubs.GameServer
import stubs.Stubs
import java.math.BigDecimal
import app.cookie.MemoryCookieJar
import app.cookie.SignInterceptor
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.util.database.ChatDatabase
import me.HiddenProviders
import messages.Attachment
import messages.Message
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CoreLayerTest {

    @Test
    fun prefsStoreKeepsValuesUnderTheirKeyNames() {
        val app = RuntimeEnvironment.getApplication()
        // Points the shared instance at this test's Application before accessor is read, so the
        // writes below land in this test's preferences.
        AppPrefs.instance = AppPrefs(app)
        val store = AppPrefs.accessor

        assertTrue(store.putString(PrefKeys.USERNAME, "ravi"))
        assertEquals("ravi", store.getString2(PrefKeys.USERNAME))
        // Reading the SharedPreferences file directly shows where a value is stored: under the
        // key's name, USERNAME, in the StarGamesPref file opened with mode 0 (private).
        assertEquals("ravi", app.getSharedPreferences("StarGamesPref", 0).getString("USERNAME", null))
        // A null value removes the key.
        store.putString(PrefKeys.USERNAME, null)
        assertNull(store.getString2(PrefKeys.USERNAME))

        // An absent int reads as null, a stored 0 as 0.
        assertNull(store.getInt2(PrefKeys.CONTACT_ID))
        store.putInt(PrefKeys.CONTACT_ID, 0)
        assertEquals(0, store.getInt2(PrefKeys.CONTACT_ID))

        // A boolean that was never written reads as false, while the absent int above read as
        // null.
        assertFalse(store.getBoolean2(PrefKeys.IS_NIGHT_MODE))
        store.putBoolean(PrefKeys.IS_NIGHT_MODE, true)
        assertTrue(store.getBoolean2(PrefKeys.IS_NIGHT_MODE))

        // With nothing stored, getLong2 reads null.
        assertNull(store.getLong2())
    }

    @Test
    fun cookieJarSendsTheSessionOnlyToItsHostUntilTheServerEndsIt() {
        val jar = MemoryCookieJar()
        val api = "http://127.0.0.1/app/".toHttpUrl()
        // Cookie.parse returns null for a header it cannot parse, and the !! makes such a setup
        // error throw at once.
        jar.saveFromResponse(api, listOf(Cookie.parse(api, "SESSION=a; Path=/")!!))
        assertEquals("a", jar.loadForRequest(api).single().value)
        // A request to another host gets no cookie, because the jar matches cookies to the host
        // that set them.
        assertTrue(jar.loadForRequest("http://pay.example/".toHttpUrl()).isEmpty())
        // A logout answers with the cookie already expired: it is not sent again.
        jar.saveFromResponse(api, listOf(Cookie.parse(api, "SESSION=; Path=/; Max-Age=0")!!))
        assertTrue(jar.loadForRequest(api).isEmpty())
    }

    @Test
    fun signInterceptorSignsEveryRequestWithTheSession() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            // HiddenProviders holds these values process-wide, and the interceptor reads them when
            // the request is made, so they are set before the call.
            HiddenProviders.deviceId = "device-1"
            HiddenProviders.username = "ravi"
            HiddenProviders.mobile = "9876543210"
            val client = OkHttpClient.Builder().addInterceptor(SignInterceptor()).build()
            // The response is closed at once, because only the request recorded by the server is
            // checked.
            client.newCall(Request.Builder().url(server.url("/app/user/wallet")).build()).execute().close()

            val request = server.takeRequest()
            assertEquals("device-1", request.getHeader("x-device-id"))
            assertEquals("ravi", request.getHeader("x-username"))
            assertEquals("9876543210", request.getHeader("x-mobile"))
            // The version header is set by the interceptor itself, not by this test.
            assertEquals("12", request.getHeader("x-app-version"))
            // The signature is URL-safe Base64 without padding of whole AES blocks.
            val sign = request.getHeader("x-req-sign")!!
            assertFalse(sign.contains('=') || sign.contains('+') || sign.contains('/'))
            // URL_SAFE decoding accepts the missing padding. For example, 43 characters decode to
            // 32 bytes, and 32 % 16 is 0.
            assertEquals(0, Base64.decode(sign, Base64.URL_SAFE).size % 16)
        }
    }

    @Test
    fun chatDaoStoresCountsAndClearsMessages() {
        val dao = ChatDatabase.getInstance(RuntimeEnvironment.getApplication()).chatDao()
        // Room refuses queries on the main thread, as the app's own callers must too.
        val io = Executors.newSingleThreadExecutor()
        // off runs a block on the single worker thread and waits on its Future, so each assertion
        // sees the result, and a DAO exception surfaces wrapped in ExecutionException.
        fun <T> off(block: () -> T): T = io.submit(block).get()

        // The database is shared within the process, so the tables are emptied first to keep the
        // counts below independent of earlier tests.
        off { dao.deleteAll() }
        off {
            dao.insertMessages(
                Message(1, "hello", 1, 1000, "text", 7, "Agent"),
                Message(2, null, 0, 2000, "text", null, null)
            )
            dao.insertAttachments(
                Attachment(10, 2, "image", "http://127.0.0.1/a.png", null),
                Attachment(11, 2, "audio", "http://127.0.0.1/b.mp3", null)
            )
        }
        // Both inserted messages count as unread, so the count is 2.
        assertEquals(2L, off { dao.unreadCount() })
        assertEquals(2L, off { dao.maxId() })

        val all = off { dao.getAllWithAttachments() }
        // The map's keys come back in id order, 1 then 2.
        assertEquals(listOf(1L, 2L), all.keys.map { it.id })
        // Message 1 maps to an empty list instead of being left out, so messages without
        // attachments are kept.
        assertEquals(0, all.entries.first().value.size)
        // Both attachments carry message id 2 as their second field and are grouped under that
        // message.
        assertEquals(setOf(10L, 11L), all.entries.last().value.map { it.id }.toSet())

        // markAllRead returns the number of rows it changed, which here is both messages.
        assertEquals(2, off { dao.markAllRead() })
        assertEquals(0L, off { dao.unreadCount() })
        assertEquals(2, off { dao.deleteAll() })
        // On empty tables maxId reads 0, not null.
        assertEquals(0L, off { dao.maxId() })
        io.shutdown()
    }

    @Test
    fun appApiThroughTheProviderDecodesTheServersReplies() {
        Stubs.start()
        // The server is started first and then reset, so addUser below starts from a server with
        // nothing left over from earlier tests.
        Stubs.reset()
        GameServer.addUser("ravi", "9876543210", "1234", 500)
        val api = ServerApiProvider.instance.getSecondaryService()

        // Without the session cookie the server refuses.
        assertEquals(401, api.getWallet().execute().code())
        // The PIN login answers with the session cookie that the wallet call then carries.
        assertTrue(api.loginWithPin(PinLoginRequest("ravi", "1234", null)).execute().isSuccessful)
        // compareTo is used because BigDecimal.equals also compares scale, so 500 and 500.00 would
        // not be equal.
        assertEquals(0, BigDecimal("500").compareTo(api.getWallet().execute().body()))

        GameServer.credit("ravi", BigDecimal("25.50"))
        val page = api.getTransactionHistory(PageQuery(0, 10)).execute().body()!!
        // With a page size of 10, every transaction of this user fits on one page.
        assertEquals(1, page.totalPages)
        // The deposit is found by its amount, not its position, so the order of content does not
        // matter.
        val deposit = page.content.first { it.amount.compareTo(BigDecimal("25.50")) == 0 }
        assertEquals(Transaction.TransactionReason.DEPOSIT, deposit.reason)
        // 500 + 25.50 = 525.50, the balance recorded with the deposit.
        assertEquals(0, BigDecimal("525.50").compareTo(deposit.newBalance))
    }
}
