/*
 * Dagger module that supplies the view given at construction for injection.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.Provides

@Module
class GeolocationPresenterModule(val mView: GeolocationContract.View) {

    @Provides
    fun provideGeolocationView(): GeolocationContract.View = mView

}
