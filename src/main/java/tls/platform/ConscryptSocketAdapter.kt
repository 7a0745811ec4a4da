/*
 * Connects OkHttp's TLS setup to Conscrypt sockets. The factory creates this adapter only when
 * Conscrypt is supported and the socket belongs to it. Then configureTlsExtensions enables session
 * tickets and sets the ALPN list, and getSelectedProtocol reads the negotiated protocol, all
 * through Conscrypt's static helpers.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // Both checks must pass, so a Conscrypt socket is not matched when the Conscrypt
                // platform is unavailable.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<Protocol>
    ) {
        // Non-Conscrypt sockets are left unconfigured rather than rejected.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray<String>())
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // For any other socket, the result is null instead of a call into Conscrypt.
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        return null
    }

}
