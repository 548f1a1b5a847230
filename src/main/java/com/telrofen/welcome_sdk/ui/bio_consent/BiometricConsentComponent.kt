/*
 * Declares the graph that gives the biometric consent screen its presenter, built from the
 * repository component and the presenter module.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

/**
 * Injects the BiometricConsentActivity with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [BiometricConsentPresenterModule::class])
interface BiometricConsentComponent {
    /**
     * Sets the activity's presenter.
     */
    fun inject(activity: BiometricConsentActivity)
}
