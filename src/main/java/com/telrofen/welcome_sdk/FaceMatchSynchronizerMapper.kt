/*
 * Maps a face-match entity to an asynchronous synchronizer. It first loads the selfie scan stored
 * for this flow's module id, then chains into the handler to build a synchronizer from that scan,
 * the component and the entity. No synchronizer is built until the selfie scan load emits.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import reactive.AnimatedProgressPair

internal class FaceMatchSynchronizerMapper(
    private val component: com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler,
    ) : (FaceMatchEntity) -> AnimatedProgressPair<out FaceMatchSynchronizer> {

    override fun invoke(entity: FaceMatchEntity): AnimatedProgressPair<out FaceMatchSynchronizer> {
        val repository = component.getSelfieScanModuleRepository()
        val source = repository.getSelfieScan(flowModules.id)
        // flatMap makes the synchronizer creation wait on the selfie scan result, so a failed load
        // fails the whole result.
        return source.flatMap { selfieScanEntity: SelfieScanEntity ->
            handler.createFaceMatchSynchronizer(component, selfieScanEntity, entity)
        }
    }
}
