package app.tracing

import app.session.SessionIdProvider
import attributes.SessionLogKeys
import context.LogContext
import spans.ReadableSpan
import spans.Span
import spans.SpanProcessor

class SessionIdSpanProcessor(private val sessionProvider: SessionIdProvider) : SpanProcessor {
    /**
     * The session id is read again for every span, so a new id shows up on spans started after it
     * changes.
     */
    override fun onStart(parentContext: LogContext, span: Span) {
        span.setAttribute(SessionLogKeys.SESSION_ID, sessionProvider.getSessionId())
    }

    override fun isStartRequired() = true
    override fun isEndRequired() = false

    override fun onEnd(span: ReadableSpan) = Unit
}
