/*
 * Every function in the companion forwards to the hub held in currentHub, reading that field anew
 * on each call, so once init swaps the hub all of them follow with no other wiring. That field is
 * the only shared state, and init is the only code that replaces it. Calls made before init still
 * return normally, because they reach the no-op hub.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.NoOpHub
import io.sentry.ProfilingTraceData
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.SentryTraceHeader
import io.sentry.TraceContext
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.metrics.MetricsApi
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryTransaction
import io.sentry.protocol.User
import io.sentry.transport.RateLimiter

/**
 * The SDK's own Sentry hub, kept apart from the host app's Sentry: what the SDK reports goes to the
 * hub made by [init] from the SDK's options (a no-op hub before that, and when the options have no
 * DSN). [IncodeSentryHubAdapter] hands it to code that takes an [IHub].
 */
class IncodeSentry private constructor() {

    companion object {
        /**
         * Volatile, so a hub set by init on one thread is seen by capture calls on any other
         * thread without locking.
         */
        @Volatile
        private var currentHub: IHub = NoOpHub.getInstance()

        /** Replaces the hub with one made from the options; the previous hub is closed. */
        @JvmStatic
        fun init(options: SentryOptions) {
            // The old hub is kept aside so it is closed only after the field already points at its
            // replacement.
            val previous = currentHub
            // A null or empty DSN gives the no-op hub, so a second init without a DSN turns
            // reporting off: the real hub from the first init is closed on the next line.
            currentHub = if (options.dsn.isNullOrEmpty()) NoOpHub.getInstance() else Hub(options)
            // The close comes after the swap, so any call that reads the field from here on
            // reaches the new hub.
            previous.close()
        }

        /** The hub in use now. */
        @JvmStatic
        fun hub(): IHub = currentHub

        /**
         * A getter, not a stored value: each read asks whichever hub is current at that moment.
         */
        @JvmStatic
        val isHealthy: Boolean
            get() = currentHub.isHealthy

        @JvmStatic
        fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) = currentHub.addBreadcrumb(breadcrumb, hint)

        @JvmStatic
        fun captureEvent(event: SentryEvent, hint: Hint?): SentryId = currentHub.captureEvent(event, hint)

        @JvmStatic
        fun captureException(throwable: Throwable, hint: Hint?): SentryId = currentHub.captureException(throwable, hint)

        @JvmStatic
        fun captureMessage(message: String, level: SentryLevel): SentryId = currentHub.captureMessage(message, level)

        @JvmStatic
        fun captureCheckIn(checkIn: CheckIn): SentryId = currentHub.captureCheckIn(checkIn)

        /**
         * Scopes live on the hub that was current when they were pushed, so a scope pushed before
         * an init stays with the old hub and is not carried over to the new one.
         */
        @JvmStatic
        fun pushScope() = currentHub.pushScope()

        @JvmStatic
        fun popScope() = currentHub.popScope()

        /**
         * Closes the current hub but leaves it in the field, so until the next init every
         * forwarding function keeps reaching that closed hub.
         */
        @JvmStatic
        fun close() = currentHub.close()

        @JvmStatic
        fun reportFullyDisplayed() = currentHub.reportFullyDisplayed()

        @JvmStatic
        fun setLevel(level: SentryLevel?) = currentHub.setLevel(level)

        @JvmStatic
        fun setTransaction(transaction: String?) = currentHub.setTransaction(transaction)

        @JvmStatic
        fun setUser(user: User?) = currentHub.setUser(user)

        @JvmStatic
        fun setFingerprint(fingerprint: List<String>) = currentHub.setFingerprint(fingerprint)

        @JvmStatic
        fun clearBreadcrumbs() = currentHub.clearBreadcrumbs()

        @JvmStatic
        fun setTag(key: String, value: String) = currentHub.setTag(key, value)

        @JvmStatic
        fun removeTag(key: String) = currentHub.removeTag(key)

        @JvmStatic
        fun setExtra(key: String, value: String) = currentHub.setExtra(key, value)

        @JvmStatic
        fun removeExtra(key: String) = currentHub.removeExtra(key)

        @JvmStatic
        fun getLastEventId(): SentryId = currentHub.getLastEventId()

        @JvmStatic
        fun startSession() = currentHub.startSession()

        @JvmStatic
        fun endSession() = currentHub.endSession()

        /**
         * These overloads take a scope callback for this one capture; otherwise they match the
         * two-argument forms above.
         */
        @JvmStatic
        fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId = currentHub.captureEvent(event, hint, callback)

        @JvmStatic
        fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback): SentryId = currentHub.captureException(throwable, hint, callback)

        @JvmStatic
        fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback): SentryId = currentHub.captureMessage(message, level, callback)

        @JvmStatic
        fun isEnabled(): Boolean = currentHub.isEnabled()

        @JvmStatic
        fun configureScope(callback: ScopeCallback) = currentHub.configureScope(callback)

        @JvmStatic
        fun withScope(callback: ScopeCallback) = currentHub.withScope(callback)

        @JvmStatic
        fun bindClient(client: ISentryClient) = currentHub.bindClient(client)

        @JvmStatic
        fun flush(timeoutMillis: Long) = currentHub.flush(timeoutMillis)

        /**
         * Transactions come from the hub current at the start, so one started before an init stays
         * tied to the old hub.
         */
        @JvmStatic
        fun startTransaction(transactionContext: TransactionContext, transactionOptions: TransactionOptions): ITransaction = currentHub.startTransaction(transactionContext, transactionOptions)

        @JvmStatic
        fun isCrashedLastRun(): Boolean? = currentHub.isCrashedLastRun()

        @JvmStatic
        fun captureUserFeedback(userFeedback: UserFeedback) = currentHub.captureUserFeedback(userFeedback)

        @JvmStatic
        fun getTraceparent(): SentryTraceHeader? = currentHub.getTraceparent()

        @JvmStatic
        fun getBaggage(): BaggageHeader? = currentHub.getBaggage()

        @JvmStatic
        fun traceHeaders(): SentryTraceHeader? = currentHub.traceHeaders()

        /**
         * Builds a transaction context from incoming trace and baggage headers; a null in either
         * is passed straight to the hub, and the result may be null.
         */
        @JvmStatic
        fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?): TransactionContext? = currentHub.continueTrace(sentryTrace, baggageHeaders)
    }
}
