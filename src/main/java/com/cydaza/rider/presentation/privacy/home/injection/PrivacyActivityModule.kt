package com.cydaza.rider.presentation.privacy.home.injection

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.data.user.adconsent.UserAdConsentApiDefinition
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import privacyhome.AdConsentRepository
import privacyhome.PrivacyNavigator
import privacyhome.PrivacyViewModel
import rider.prefs.SharedPreferencesCache
import scheduling.SchedulerProvider2

/**
 * The privacy home's view model and what it runs through: the ad consent API on the rider's client, the
 * consent's record on the device, and the navigator on this activity. Nothing is scoped.
 */
@Module
class PrivacyActivityModule {

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    @Provides
    fun provideUserAdConsentApiDefinition(environment: Environment2, client: ApiClient): UserAdConsentApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(UserAdConsentApiDefinition::class)

    @Provides
    fun provideAdConsentRepository(api: UserAdConsentApiDefinition, context: Context): AdConsentRepository =
        AdConsentRepository(api, SharedPreferencesCache(context, "privacy"))

    @Provides
    fun provideNavigator(activity: AppCompatActivity): PrivacyNavigator = PrivacyNavigator(activity)

    /**
     * Bound to the bare ViewModel type; the component maps it under PrivacyViewModel.
     */
    @Provides
    fun providePrivacyViewModel(
        adConsentRepository: AdConsentRepository,
        navigator: PrivacyNavigator,
        threadScheduler: SchedulerProvider2,
    ): ViewModel = PrivacyViewModel(adConsentRepository, navigator, threadScheduler)
}
