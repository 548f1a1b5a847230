/*
 * On each W0 call, it passes ug0.a_2.b and the tracker's j() result to the record's c.
 */
package logging2

import io.opentelemetry.context.Context as c_2
import vk0.h
import vk0.m_2

class VisibleScreenLogEnricher(private val visibleScreenTracker: xh0.a_2) : h {

    override fun W0(context: c_2, logRecord: m_2) {
        logRecord.c(ug0.a_2.b, visibleScreenTracker.j())
    }
}
