package com.cydaza.rider.presentation.privacy.preferences.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.viewmodel.RiderViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import privacypreferences.PrivacyPreferencesNavigator
import privacypreferences.PrivacyPreferencesViewModel

/**
 * The privacy preferences' view model and its navigator on this activity. Nothing is scoped.
 */
@Module
class PrivacyPreferencesActivityModule {

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    @Provides
    fun provideNavigator(activity: AppCompatActivity): PrivacyPreferencesNavigator = PrivacyPreferencesNavigator(activity)

    /**
     * Bound to the bare ViewModel type; the component maps it under PrivacyPreferencesViewModel.
     */
    @Provides
    fun providePrivacyPreferencesViewModel(navigator: PrivacyPreferencesNavigator): ViewModel =
        PrivacyPreferencesViewModel(navigator)
}
