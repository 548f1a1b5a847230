/*
 * Declares a Dagger component that supplies the delayed-onboarding repository and six per-step
 * repositories, built from the DelayedOnboardingRepositoryModule bindings together with whatever
 * BaseComponent exposes. Dagger generates the implementation, and a BaseComponent instance must be
 * handed to it when the component is built.
 */
package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

import dagger.Component

/**
 * Bindings marked with ApplicationScope are created once per instance of this component and then
 * reused by every getter.
 */
@ApplicationScope
@Component(
    dependencies = [BaseComponent::class],
    modules = [DelayedOnboardingRepositoryModule::class]
)
interface DelayedOnboardingRepositoryComponent {

    val delayedOnboardingRepository: DelayedOnboardingRepository

    /**
     * Each getter below is a provision method. Dagger fails the build if neither the module nor
     * BaseComponent can supply its type.
     */
    val processIdModuleRepository: ProcessIdModuleRepository
    val faceMatchModuleRepository: FaceMatchModuleRepository
    val selfieScanModuleRepository: SelfieScanModuleRepository
    val documentScanModuleRepository: DocumentScanModuleRepository
    val idScanModuleRepository: IdScanModuleRepository
    val combinedConsentModuleRepository: CombinedConsentModuleRepository
}
