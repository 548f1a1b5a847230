/*
 * Builds a StoredSubscription that wraps an AnswerCallMediaStateCheck for one leg. The check gets
 * the same cancel reference that is later filled with the subscription's unsubscribe function.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

/**
 * Creates the subscription that checks the answered call's media state.
 */
internal class AnswerCallSubscriptionFactory(
    private val voiceApi: VoiceAPIImpl,
    private val legIdOrErr: String,
    private val callback: (Exception?) -> Unit,
    private val cancel: Ref.ObjectRef<(() -> Unit)?>
) : () -> StoredSubscription {
    override fun invoke() = StoredSubscription(
        AnswerCallMediaStateCheck(voiceApi, legIdOrErr, callback, cancel)
    )
}
