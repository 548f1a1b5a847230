/*
 * Dagger module that supplies the selfie view it was constructed with for injection.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import dagger.Module
import dagger.Provides

@Module
class SelfiePresenterModule(private val view: SelfieContract.View) {
    @Provides
    fun provideSelfieView(): SelfieContract.View = view
}
