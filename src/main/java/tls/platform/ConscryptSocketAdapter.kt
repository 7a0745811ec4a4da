package tls.platform

import javax.net.ssl.SSLSocket
import http.Protocol
import org.conscrypt.Conscrypt
import platforms.ConscryptSupport
import platforms.ProtocolUtil

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // Availability is checked first, so Conscrypt is not queried when it is absent.
                return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(socket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }

    override fun isAvailable(): Boolean {
        return ConscryptSupport.isAvailable
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<Protocol>
    ) {
        // Non-Conscrypt sockets are skipped silently. Session tickets are enabled together with
        // the protocol list.
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket,
                ProtocolUtil.toProtocolStrings(protocols).toTypedArray<String>())
        }
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        if (isSupportedSocket(sslSocket)) {
            // Unlike the other adapters, the result is returned as is, with no mapping of an empty
            // string to null.
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        return null
    }

}
