// Starts every stand-in server once per JVM on 127.0.0.1 and points the app's base-URL settings
// (system properties goodtime.*) at them. Tests call Stubs.start() (and Stubs.reset() between
// tests); `main` runs them standalone until the process is stopped.
package stubs

object Stubs {
    private var started = false

    /** Starts the stand-ins (once) and sets the system properties; returns them. */
    @JvmStatic @Synchronized fun start(): Map<String, String> {
        if (!started) {
            val props = linkedMapOf(
                "goodtime.api.url" to GameServer.url,
                "goodtime.chat.url" to ChatServer.url,
                "goodtime.chat.socket" to ChatServer.socketUrl,
                "goodtime.ifsc.url" to IfscServer.ifscUrl,
                "goodtime.bankapi.url" to IfscServer.bankApiUrl,
            )
            for (host in PaymentServer.HOSTS) props["goodtime.pay.$host.url"] = PaymentServer.baseFor(host)
            props.forEach { (k, v) -> System.setProperty(k, v) }
            started = true
        }
        return properties()
    }

    /** The goodtime.* system properties currently set. */
    @JvmStatic fun properties(): Map<String, String> = System.getProperties().stringPropertyNames()
        .filter { it.startsWith("goodtime.") }.sorted().associateWith { System.getProperty(it) }

    /** Clears the state of every stand-in (users, chats, orders, looked-up codes). */
    @JvmStatic fun reset() {
        GameServer.reset(); ChatServer.reset(); IfscServer.reset(); PaymentServer.reset()
    }

    @JvmStatic fun main(args: Array<String>) {
        start().forEach { (k, v) -> println("-D$k=$v") }
        println("Stand-in servers running; stop with Ctrl-C.")
        Thread.currentThread().join()
    }
}
