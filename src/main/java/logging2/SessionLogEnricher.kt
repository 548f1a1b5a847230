/*
 * On each W0 call, it passes ul0.d_2.a and the current session id to the record's c.
 */
package logging2

import app.session.f
import io.opentelemetry.context.Context as c_2
import vk0.h
import vk0.m_2

class SessionLogEnricher(private val sessionProvider: f) : h {

    override fun W0(context: c_2, logRecord: m_2) {
        logRecord.c(ul0.d_2.a, sessionProvider.getSessionId())
    }
}
