/*
 * Dagger module that supplies the view given at construction wherever CustomWatchlistContract.View
 * is injected, such as the presenter.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class CustomWatchlistPresenterModule(
    val view: CustomWatchlistContract.View
) {

    @Provides
    fun provideCustomWatchlistView(): CustomWatchlistContract.View = view
}
