/*
 * Keeps two immutable attribute sets: a base set that survives resets and a working set that get()
 * hands out. putHeaderInAll and removeHeader change both, putHeader changes only the working set,
 * and resetHeaders discards working-only entries.
 */
package app.network.headers

import app.logging.AttributeKeyFactory
import io.opentelemetry.api.common.Attributes as LogAttributes
import java.util.function.Supplier

class HeaderStore : Supplier<LogAttributes> {
    private var headers: LogAttributes = LogAttributes.empty()
    private var baseHeaders: LogAttributes = LogAttributes.empty()

    fun putHeader(key: String, value: String) {
        headers = headers.toBuilder().put(key, value).build()
    }

    fun putHeaderInAll(key: String, value: String) {
        baseHeaders = baseHeaders.toBuilder().put(key, value).build()
        headers = headers.toBuilder().put(key, value).build()
    }

    fun resetHeaders() {
        // Rebuilding from baseHeaders drops keys added only through putHeader; keys set by
        // putHeaderInAll reappear with their base values.
        headers = baseHeaders.toBuilder().build()
    }

    override fun get(): LogAttributes = headers

    fun removeHeader(key: String) {
        baseHeaders = baseHeaders.toBuilder().remove(AttributeKeyFactory.create(key)).build()
        headers = headers.toBuilder().remove(AttributeKeyFactory.create(key)).build()
    }
}
