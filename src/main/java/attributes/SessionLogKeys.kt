package attributes

import io.opentelemetry.api.common.AttributeKey

/**
 * Attribute keys that tie spans and log records to the app session they were made in.
 */
object SessionLogKeys {
    /** The id of the session, under OpenTelemetry's "session.id" name. */
    @JvmField
    val SESSION_ID: AttributeKey<String> = AttributeKey.stringKey("session.id")
}
