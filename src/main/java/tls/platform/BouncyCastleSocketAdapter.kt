/*
 * Connects OkHttp's TLS setup to BouncyCastle JSSE sockets. The factory lets a
 * DeferredSocketAdapter create this adapter only when BouncyCastle is supported and the socket is
 * a BCSSLSocket. configureTlsExtensions writes the ALPN list into the socket's parameters, and
 * getSelectedProtocol reads back the agreed protocol.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws ClassCastException for any other socket type. An empty protocol becomes
        // null.
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { s -> s != "" }
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that are not BCSSLSocket are left untouched.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                // The parameters are read, given the ALPN names and assigned back as a whole.
                val sslParameters = parameters
                sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
                parameters = sslParameters
            }
        }
    }

    /**
     * Unlike the factory, this does not check that the BouncyCastle platform is supported.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }
}
