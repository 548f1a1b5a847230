/*
 * On each W0 call, it fetches the supplier's current value and hands it to the log record's b.
 */
package logging2

import java.util.function.Supplier
import io.opentelemetry.context.Context as c_2
import vk0.h
import vk0.m_2

class AttributesLogEnricher(private val attributesSupplier: Supplier<ei0.h>) : h {

    override fun W0(context: c_2, logRecord: m_2) {
        logRecord.b(attributesSupplier.get())
    }
}
