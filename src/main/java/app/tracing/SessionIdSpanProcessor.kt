/*
 * Stamps each span it receives with the current session id as the span starts. Only onStart does
 * work, so isStartRequired returns true and isEndRequired returns false, which lets the SDK skip
 * onEnd.
 */
package app.tracing

import app.session.SessionIdProvider
import attributes.SessionLogKeys
import io.opentelemetry.context.Context as LogContext
import io.opentelemetry.sdk.trace.ReadableSpan
import io.opentelemetry.sdk.trace.ReadWriteSpan as Span
import io.opentelemetry.sdk.trace.SpanProcessor

class SessionIdSpanProcessor(private val sessionProvider: SessionIdProvider) : SpanProcessor {
    override fun onStart(parentContext: LogContext, span: Span) {
        span.setAttribute(SessionLogKeys.SESSION_ID, sessionProvider.sessionId)
    }

    override fun isStartRequired() = true
    override fun isEndRequired() = false

    override fun onEnd(span: ReadableSpan) = Unit
}
