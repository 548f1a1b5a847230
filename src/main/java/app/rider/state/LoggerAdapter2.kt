/*
 * Implements s_2 by forwarding each message to a logger tagged with this adapter: b and c log as
 * error (c also passes its throwable), a logs as warn and d as info.
 */
package app.rider.state

import logging3.loggerOf
import yb0.s_2

class LoggerAdapter2 : s_2 {
    override fun b(msg: String) {
        loggerOf(this@LoggerAdapter2).error(msg)
    }

    override fun a(msg: String) {
        loggerOf(this@LoggerAdapter2).warn(msg)
    }

    override fun c(throwable: Throwable, msg: String) {
        loggerOf(this@LoggerAdapter2).error(throwable, msg)
    }

    override fun d(msg: String) {
        loggerOf(this@LoggerAdapter2).info(msg)
    }
}
