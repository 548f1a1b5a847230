/*
 * Implements Logger2 by passing each message, under the constructor's tag, to LogWriter.debug.
 */
package diagnostics

import logging.Logger2 as LogWriter

class TagLogger(
    private val tag: String
) : Logger2 {

    override fun log(message: String) {
        LogWriter.debug(tag, message)
    }

}
