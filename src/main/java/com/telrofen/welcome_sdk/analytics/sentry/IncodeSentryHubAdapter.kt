/*
 * Lets code that expects a Sentry IHub drive the SDK's IncodeSentry entry point instead. One
 * shared instance, built eagerly in the companion object and reached through getInstance, holds no
 * state of its own. Each override delegates right away: most call the matching IncodeSentry
 * function, while envelope, replay and transaction capture, span context, clone, span and
 * transaction lookup, rate limiter, metrics and options go to the object that IncodeSentry.hub()
 * returns. Scope, session, user and client state therefore all live behind IncodeSentry, and calls
 * reach it in the order callers make them.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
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
 * [IHub] implementation that forwards every call to [IncodeSentry].
 */
class IncodeSentryHubAdapter private constructor() : IHub {
    companion object {
        /**
         * Built once when the companion object is initialized; the private constructor keeps this
         * the only instance.
         */
        private val instance = IncodeSentryHubAdapter()

        @JvmStatic
        fun getInstance(): IncodeSentryHubAdapter {
            return instance
        }
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) {
        IncodeSentry.addBreadcrumb(breadcrumb, hint)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId {
        return IncodeSentry.captureEvent(event, hint)
    }

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId {
        return IncodeSentry.captureException(throwable, hint)
    }

    override fun captureMessage(message: String, level: SentryLevel): SentryId {
        return IncodeSentry.captureMessage(message, level)
    }

    override fun captureEnvelope(envelope: SentryEnvelope, hint: Hint?): SentryId {
        // Goes to the hub object rather than an IncodeSentry function, and hub() is fetched again
        // on every call, so it reaches whatever hub IncodeSentry returns at that moment.
        return IncodeSentry.hub().captureEnvelope(envelope, hint)
    }

    override fun captureCheckIn(checkIn: CheckIn): SentryId {
        return IncodeSentry.captureCheckIn(checkIn)
    }

    override fun captureReplay(replay: SentryReplayEvent, hint: Hint?): SentryId {
        return IncodeSentry.hub().captureReplay(replay, hint)
    }

    override fun pushScope() {
        IncodeSentry.pushScope()
    }

    override fun popScope() {
        IncodeSentry.popScope()
    }

    override fun close() {
        IncodeSentry.close()
    }

    override fun close(isRestarting: Boolean) {
        // The isRestarting flag is not passed on, so both close overloads take the same path.
        close()
    }

    override fun clone(): IHub {
        // Returns the underlying hub's own clone rather than an adapter, so later calls on that
        // clone do not pass through this class.
        return IncodeSentry.hub().clone()
    }

    override fun reportFullyDisplayed() {
        IncodeSentry.reportFullyDisplayed()
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        // Supplies a fresh empty Hint so the two-argument overload, and IncodeSentry behind it,
        // always receive a non-null hint from this path.
        addBreadcrumb(breadcrumb, Hint())
    }

    override fun setLevel(level: SentryLevel?) {
        IncodeSentry.setLevel(level)
    }

    override fun setTransaction(transaction: String?) {
        IncodeSentry.setTransaction(transaction)
    }

    override fun setUser(user: User?) {
        IncodeSentry.setUser(user)
    }

    override fun setFingerprint(fingerprint: List<String>) {
        IncodeSentry.setFingerprint(fingerprint)
    }

    override fun clearBreadcrumbs() {
        IncodeSentry.clearBreadcrumbs()
    }

    override fun setTag(key: String, value: String) {
        IncodeSentry.setTag(key, value)
    }

    override fun removeTag(key: String) {
        IncodeSentry.removeTag(key)
    }

    override fun setExtra(key: String, value: String) {
        IncodeSentry.setExtra(key, value)
    }

    override fun removeExtra(key: String) {
        IncodeSentry.removeExtra(key)
    }

    override fun getLastEventId(): SentryId {
        return IncodeSentry.getLastEventId()
    }

    override fun startSession() {
        IncodeSentry.startSession()
    }

    override fun endSession() {
        IncodeSentry.endSession()
    }

    /**
     * The callback overloads hand the ScopeCallback to IncodeSentry unchanged; this class never
     * invokes it itself.
     */
    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId {
        return IncodeSentry.captureEvent(event, hint, callback)
    }

    override fun captureException(
        throwable: Throwable,
        hint: Hint?,
        callback: ScopeCallback
    ): SentryId {
        return IncodeSentry.captureException(throwable, hint, callback)
    }

    override fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback): SentryId {
        return IncodeSentry.captureMessage(message, level, callback)
    }

    override fun isEnabled(): Boolean {
        return IncodeSentry.isEnabled()
    }

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId {
        // All four arguments, including the nullable trace context, hint and profiling data, go to
        // the hub as given.
        return IncodeSentry.hub().captureTransaction(transaction, traceContext, hint, profilingTraceData)
    }

    override fun configureScope(callback: ScopeCallback) {
        IncodeSentry.configureScope(callback)
    }

    override fun withScope(callback: ScopeCallback) {
        IncodeSentry.withScope(callback)
    }

    override fun bindClient(client: ISentryClient) {
        IncodeSentry.bindClient(client)
    }

    /**
     * The timeout is passed on unchanged; this class adds no waiting of its own.
     */
    override fun flush(timeoutMillis: Long) {
        IncodeSentry.flush(timeoutMillis)
    }

    override fun startTransaction(
        transactionContext: TransactionContext,
        transactionOptions: TransactionOptions
    ): ITransaction {
        return IncodeSentry.startTransaction(transactionContext, transactionOptions)
    }

    override fun setSpanContext(throwable: Throwable, span: ISpan, transactionName: String) {
        IncodeSentry.hub().setSpanContext(throwable, span, transactionName)
    }

    override fun isCrashedLastRun(): Boolean? {
        return IncodeSentry.isCrashedLastRun()
    }

    /**
     * The nullable result comes straight from the hub, so callers must handle null here and in
     * getTransaction and getRateLimiter.
     */
    override fun getSpan(): ISpan? {
        return IncodeSentry.hub().getSpan()
    }

    override fun getTransaction(): ITransaction? {
        return IncodeSentry.hub().getTransaction()
    }

    override fun getRateLimiter(): RateLimiter? {
        return IncodeSentry.hub().getRateLimiter()
    }

    override fun metrics(): MetricsApi {
        return IncodeSentry.hub().metrics()
    }

    override fun captureUserFeedback(userFeedback: UserFeedback) {
        IncodeSentry.captureUserFeedback(userFeedback)
    }

    override fun getOptions(): SentryOptions {
        // Read from the hub's options property on each call rather than kept here, so it follows
        // whichever hub IncodeSentry returns.
        return IncodeSentry.hub().options
    }

    override fun getTraceparent(): SentryTraceHeader? {
        return IncodeSentry.getTraceparent()
    }

    override fun getBaggage(): BaggageHeader? {
        return IncodeSentry.getBaggage()
    }

    override fun isHealthy(): Boolean {
        // Read as a property of IncodeSentry, unlike the neighbouring methods that call functions.
        return IncodeSentry.isHealthy
    }

    /**
     * The suppression lets this deprecated override call the deprecated IncodeSentry.traceHeaders
     * without a compiler warning.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun traceHeaders(): SentryTraceHeader? {
        return IncodeSentry.traceHeaders()
    }

    override fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?): TransactionContext? {
        // Both header inputs may be null and go through as given; a null result comes straight
        // from IncodeSentry.
        return IncodeSentry.continueTrace(sentryTrace, baggageHeaders)
    }
}
