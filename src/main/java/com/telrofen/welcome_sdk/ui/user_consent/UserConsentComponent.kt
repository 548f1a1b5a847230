/*
 * Dagger generates DaggerUserConsentComponent from this declaration; its builder needs both the
 * repository component and the presenter module before build.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import dagger.Component

/**
 * Injects the UserConsentActivity with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [UserConsentPresenterModule::class])
interface UserConsentComponent {
    fun inject(activity: UserConsentActivity)
}
