package tls.platform

import javax.net.ssl.SSLSocket
import http.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platforms.BouncyCastleSupport
import platforms.ProtocolUtil

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // Availability is checked first, so the BCSSLSocket type test is skipped when
                // BouncyCastle is absent.
                return BouncyCastleSupport.isAvailable && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        // Callers must pass a BCSSLSocket. An empty protocol string is returned as null.
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { s -> s != "" }
    }

    override fun isAvailable(): Boolean {
        return BouncyCastleSupport.isAvailable
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of any other type are left unchanged, with no error raised.
        if (isSupportedSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).apply {
                val sslParameters = parameters
                sslParameters.applicationProtocols = ProtocolUtil.toProtocolStrings(protocols).toTypedArray<String>()
                // Writing the parameters back is what applies the protocol list.
                parameters = sslParameters
            }
        }
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }
}
