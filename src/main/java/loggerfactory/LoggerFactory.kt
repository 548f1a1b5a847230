package loggerfactory

import app.logging4.Logger2
import noop.NoOpLogger

/**
 * The logger factory the SDK always registers at start. It makes the NoOpLogger; a factory named
 * in the configuration adds the logger that writes.
 */
class LoggerFactory : app.logging4.LoggerFactory {
    override fun create(): Logger2 = NoOpLogger()
}
