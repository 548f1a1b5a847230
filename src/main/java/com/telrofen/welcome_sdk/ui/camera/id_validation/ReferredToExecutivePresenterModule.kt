package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.Provides

/**
 * Supplies the view passed at construction to the Dagger graph, so each instance serves one view.
 */
@Module
class ReferredToExecutivePresenterModule(private val view: ReferredToExecutiveContract.View) {
    @Provides
    fun provideReferredToExecutiveView(): ReferredToExecutiveContract.View = view
}
