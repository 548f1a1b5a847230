package app.zendesk.error

/**
 * Errors that the Messaging stand-ins log on every call, so a call that reached one of them shows
 * up in the log with a stack trace.
 */
sealed class ZendeskError(override val message: String) : Throwable(message) {

    /** A call reached ZendeskLoggingStub, the Messaging used where Zendesk is not set up. */
    object StubUsed : ZendeskError("Zendesk messaging stub used: the call did nothing")

    /** A call reached ZendeskLoggingFallback, the Messaging used when Zendesk did not start. */
    object FallbackUsed : ZendeskError("Zendesk messaging fallback used: the call did nothing")
}
