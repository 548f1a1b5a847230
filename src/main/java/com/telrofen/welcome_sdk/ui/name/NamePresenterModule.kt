/*
 * Dagger module supplying the view given at construction, so `NamePresenter`'s injected
 * constructor receives it.
 */
package com.telrofen.welcome_sdk.ui.name

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class NamePresenterModule(private val view: NameContract.View) {

    @Provides
    fun provideNameView(): NameContract.View {
        return view
    }
}
