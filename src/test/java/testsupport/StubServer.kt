package testsupport

import java.net.ServerSocket

/** The server stand-in (stubs/server), started once per test run on a free port of 127.0.0.1. */
object StubServer {

    /** The base URL, with its trailing slash, as the app's environment takes it. */
    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        stubserver.RiderServer.main(arrayOf(port.toString()))
        "http://127.0.0.1:$port/"
    }
}
