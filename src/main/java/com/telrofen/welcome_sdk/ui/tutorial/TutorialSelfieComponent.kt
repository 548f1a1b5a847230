package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Component


/**
 * Injects the TutorialSelfieActivity with its presenter.
 */
@Component(modules = [TutorialSelfiePresenterModule::class])
interface TutorialSelfieComponent {
    fun inject(activity: TutorialSelfieActivity)
}
