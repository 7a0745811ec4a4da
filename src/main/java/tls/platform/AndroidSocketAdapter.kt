/*
 * Lets OkHttp use Android's own TLS sockets on API 29 and later. It turns on session tickets and
 * writes the ALPN protocol list before the handshake, then reads back the negotiated protocol.
 */
package tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // An empty protocol name means nothing was negotiated, so null is returned.
        val name = socket.applicationProtocol?.takeIf { s -> s != "" }
        return name
    }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are read, changed and written back, since setting the field on the
            // copy alone has no effect.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A rejected parameter set is reported as an I/O failure.
            throw IOException("Android internal error", iae)
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun isSupported(): Boolean {
        // android.net.ssl.SSLSockets exists from API 29, which is why the NewApi warnings above
        // are suppressed.
        return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
