package app.logging4

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 51 (document and selfie capture: the capture SDKs' logging, Loggers): every logger that a registered factory
 * makes, besides the SDK's own no-op one, receives the log calls.
 */
class LoggersTest {

    private val written = mutableListOf<String>()

    private open inner class WritingLogger(private val name: String) : AbstractLogger() {
        override fun initialize(context: Context) = Unit
        override fun finish(isSuccessful: Boolean) = Unit
        override fun log(tag: String, message: String) { written += "$name $tag $message" }
    }
    private inner class FileLogger : WritingLogger("file")
    private inner class ConsoleLogger : WritingLogger("console")

    @After
    fun finishSession() = Loggers.finish(true)

    @Test
    fun eachRegisteredFactorysLoggerReceivesTheLogCalls() {
        Loggers.registerFactory(object : LoggerFactory { override fun create(): Logger2 = FileLogger() })
        Loggers.registerFactory(object : LoggerFactory { override fun create(): Logger2 = ConsoleLogger() })

        Loggers.log("capture", "obverse taken")

        assertEquals(listOf("console capture obverse taken", "file capture obverse taken"), written.sorted())
    }
}
