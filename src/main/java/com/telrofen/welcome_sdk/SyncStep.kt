/*
 * Builds an RxJava Completable that syncs one delayed onboarding entity through the handler: flow
 * configs, then each config's modules, then each module's synchronizer.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.schedulers.Schedulers as a_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

internal class SyncStep(
    private val handler: SyncDelayedOnboardingHandler,
) : (DelayedOnboardingEntity) -> b_2 {

    /**
     * Completable.defer keeps finishEntity from being called while the chain is built; it runs
     * only when the deferred Completable is subscribed.
     */
    override fun invoke(entity: DelayedOnboardingEntity) =
        handler.loadFlowConfigs(entity)
            .e { handler.loadSessions(it).T().s(a_2.io()) }
            .l { flowConfigStep(it) }
            .c(b_2.defer { handler.finishEntity(entity) })

    private fun flowConfigStep(flowConfig: FlowConfigEntity) =
        handler.loadModules(flowConfig.id)
            .l { modulesStep(it) }

    /**
     * concatMapCompletable starts each module only after the previous one completes, so sortKey
     * order is sync order; an empty list completes at once.
     */
    private fun modulesStep(modules: List<FlowModulesEntity>) =
        r_2.fromIterable(modules.sortedBy { it.sortKey() })
            .concatMapCompletable { moduleStep(it) }

    private fun moduleStep(module: FlowModulesEntity) =
        handler.loadSynchronizer(module)
            .l { SyncDelayedOnboardingHandler.syncSynchronizer(it) }
}
