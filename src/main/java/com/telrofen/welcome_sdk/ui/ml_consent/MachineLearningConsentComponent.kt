package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

/**
 * Injects the MachineLearningConsentActivity with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [MachineLearningConsentPresenterModule::class])
interface MachineLearningConsentComponent {
    fun inject(activity: MachineLearningConsentActivity)
}
