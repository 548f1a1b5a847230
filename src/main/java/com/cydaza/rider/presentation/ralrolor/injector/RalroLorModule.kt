/*
 * Dagger module that builds the onboarding screen's object graph from the activity, environment,
 * storage and scheduler the component supplies. The terms chain runs from the server URL and API
 * client through a Retrofit service, the terms acceptor and the link provider into the composite
 * action. The key-value store is wrapped in an onboarding store that feeds both the scheduled
 * action and the mark action. Every piece then meets in the view model, which is bound as a plain
 * ViewModel.
 */
package com.cydaza.rider.presentation.ralrolor.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.RetrofitServiceFactory
import app.applink.AppLinkStore
import app.environment2.Environment2
import app.onboarding.OnboardingStore
import app.onboarding2.OnboardingNavigator
import app.onboarding2.RalroLorViewModel
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.terms.TermsApi
import app.terms2.CompositeServiceAction
import app.terms2.MarkServiceSeenAction
import app.terms2.RalroLorAction
import app.terms2.ScheduledRalroLorAction
import app.terms2.ScheduledServiceAction
import app.terms2.ServiceAction
import app.terms2.ServiceTermsLinkProvider
import app.viewmodel.RiderViewModelFactory
import britelor.RalroLorProvider
import britelor.RalroLorProviderImpl
import britelor.RalroLorResource
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2
import storage.migration.MigratingKeyValueStore
import termsofservice.TermsOfServiceAcceptor
import tos.Section
import viewstate.ViewStateWriter

/**
 * The onboarding screen of a service: its terms, the seen and accepted flags and the navigation out
 * of it. Nothing here is scoped, so each injection builds new instances.
 */
@Module
class RalroLorModule {

    /**
     * Built on the injected activity, so the navigator acts on that activity's screen and shares
     * its app-link store and view-state writer.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: RalroLorActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * The view model never sees Navigator2 directly; it receives this onboarding wrapper around
     * it.
     */
    @Provides
    fun provideRalroLorRouter(activityNavigator: Navigator2): OnboardingNavigator =
        OnboardingNavigator(activityNavigator)

    /**
     * The base URL is read from the environment each time this runs, and a new service factory is
     * built per call.
     */
    @Provides
    fun provideTermsOfServiceApiDefinition(environment: Environment2, client: ApiClient): MibeNixTermsOfServiceApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(MibeNixTermsOfServiceApiDefinition::class)

    /**
     * Binds the Retrofit definition behind the TermsApi interface the link provider depends on.
     */
    @Provides
    fun provideTermsOfServiceApi(definition: MibeNixTermsOfServiceApiDefinition): TermsApi =
        TermsOfServiceAcceptor(definition)

    /**
     * One graph request for ServiceAction makes one instance here, and the composite action reuses
     * it for all three sections.
     */
    @Provides
    fun provideAcceptTermsOfServiceAction(termsApi: TermsApi): ServiceTermsLinkProvider =
        ServiceTermsLinkProvider(termsApi)

    /**
     * Accepting the onboarding accepts the terms only for the services that have terms of their
     * own; for every other service the action completes at once.
     */
    @Provides
    fun provideRalroLorAction(acceptTermsOfService: ServiceTermsLinkProvider): ServiceAction =
        CompositeServiceAction(
            mapOf(
                Section.VehicleSection.Movo to listOf(acceptTermsOfService),
                Section.VehicleSection.Wible to listOf(acceptTermsOfService),
                Section.VehicleSection.KashTopUps to listOf(acceptTermsOfService)
            )
        )

    /**
     * Both the scheduled action and the mark action take an OnboardingStore, and each gets its own
     * wrapper over the injected key-value store.
     */
    @Provides
    fun provideRalroLorFlag(eventCounterResource: MigratingKeyValueStore): OnboardingStore =
        OnboardingStore(eventCounterResource)

    /**
     * Also takes the scheduler, so the work on the store can be run on the scheduler's threads.
     */
    @Provides
    fun provideMarkRalroLorAsSeenUseCase(ralroLorFlag: OnboardingStore, threadScheduler: SchedulerProvider2): ScheduledServiceAction =
        ScheduledRalroLorAction(ralroLorFlag, threadScheduler)

    /**
     * Reaches the view model under the parameter markRalroLorAsAccepted.
     */
    @Provides
    fun provideMarkRalroLorAsAcceptedUseCase(ralroLorFlag: OnboardingStore): RalroLorAction =
        MarkServiceSeenAction(ralroLorFlag)

    @Provides
    fun provideGetRalroLorUseCase(ralroLorResource: RalroLorResource): RalroLorProvider =
        RalroLorProviderImpl(ralroLorResource)

    /**
     * The scheduler given here is the same binding used by the scheduled action above. The result
     * is typed as ViewModel, so the graph exposes only the base type.
     */
    @Provides
    fun provideViewModel(
        getRalroLorUseCase: RalroLorProvider,
        ralroLorAction: ServiceAction,
        markRalroLorAsSeen: ScheduledServiceAction,
        analyticsService: AnalyticsTracker,
        markRalroLorAsAccepted: RalroLorAction,
        navigator: OnboardingNavigator,
        threadScheduler: SchedulerProvider2
    ): ViewModel = RalroLorViewModel(
        getRalroLorUseCase = getRalroLorUseCase,
        ralroLorAction = ralroLorAction,
        markRalroLorAsSeen = markRalroLorAsSeen,
        markRalroLorAsAccepted = markRalroLorAsAccepted,
        analyticsService = analyticsService,
        navigator = navigator,
        threadScheduler = threadScheduler
    )

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(creators)
}
