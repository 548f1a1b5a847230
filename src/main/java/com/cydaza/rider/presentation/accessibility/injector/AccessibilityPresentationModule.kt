/*
 * Supplies the accessibility screen's presentation objects and includes AccessibilityModule for
 * the use cases they need. A Navigator2 built on AccessibilityActivity is combined with the view
 * state sink to form the AccessibilityNavigator. The AccessibilityPresenter receives that
 * navigator, along with analytics, the get and post option use cases and the declaration URL
 * provider. The presenter is exposed only as a plain ViewModel, and the view model factory is
 * built from a map of ViewModel providers keyed by class.
 */
package com.cydaza.rider.presentation.accessibility.injector

import androidx.lifecycle.ViewModel
import accessibility4.AccessibilityNavigator
import accessibility4.AccessibilityPresenter
import analytics2.AnalyticsTracker
import app.accessibility.GetAccessibilityOptions
import app.accessibility.PostAccessibilityOptionUseCase
import app.environment2.Environment2
import app.help2.AccessibilityUrlProvider
import app.help2.AccessibilityUrlProviderImpl
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Provider

@Module(includes = [AccessibilityModule::class])
class AccessibilityPresentationModule {

    @Provides
    fun provideAccessibilityNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator2): AccessibilityNavigator {
        return AccessibilityNavigator(activityNavigator, viewStateSaver)
    }

    @Provides
    fun provideAccessibilityViewModel(
        analyticsService: AnalyticsTracker,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        postAccessibilityOptionUseCase: PostAccessibilityOptionUseCase,
        getAccessibilityDeclarationUrlUseCase: AccessibilityUrlProvider,
        accessibilityNavigator: AccessibilityNavigator
    ): ViewModel {
        return AccessibilityPresenter(
            analyticsService,
            getAccessibilityOptionsUseCase,
            postAccessibilityOptionUseCase,
            getAccessibilityDeclarationUrlUseCase,
            accessibilityNavigator
        )
    }

    @Provides
    fun provideActivityNavigator(activity: AccessibilityActivity): Navigator2 {
        return NavigatorImpl(activity)
    }

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    @Reusable
    fun provideGetAccessibilityDeclarationUrlUseCase(environment: Environment2): AccessibilityUrlProvider {
        // The declaration link is built from serverPublicUrl, not from the serverApiUrl used for
        // the API service.
        return AccessibilityUrlProviderImpl(environment.serverPublicUrl)
    }
}
