package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

/**
 * Each invocation builds a new CallReconnectionCheck, but the cancel and retry-count refs are
 * shared, so their values carry across subscriptions.
 */
@PublishedApi
internal class ReconnectionSubscriptionFactory(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceAPI: VoiceAPIImpl
) : (() -> StoredSubscription)
{
    override fun invoke() = StoredSubscription(
        CallReconnectionCheck(store, callId, cancel, cachedRetryCount, voiceAPI)
    )
}
