/*
 * Assembles the accessibility ViewModel from nine dependencies. get() pulls one value from each
 * provider and passes them, with the module, to the static provide. provide hands them to the
 * module's provideAccessibilityViewModel and passes the result through
 * Preconditions2.checkProvidesReturn. Besides the module and its providers the factory keeps no
 * state, so each get() resolves every provider again and calls the module again. provide, create,
 * the constructor and the module method all take the dependencies in the same order.
 */
package app.accessibility.di;

import accessibility2.AccessibilityAnnouncer;
import analytics2.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.accessibility.GetAccessibilityOptions;
import app.applink2.ViewStateRetriever;
import app.journey.creation.JourneyWaitScheduleContract;
import app.journey.termination.JourneyTerminator;
import app.state.recovery.StateRecovery;
import app.strings.StringProvider;
import scheduling.SchedulerProvider2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ViewModelFactory implements c_2<ViewModel> {
  public final AccessibilityViewModelModule module;
  /**
   * The provider field names do not describe the types they supply. For example, repoProvider
   * supplies a StateRecovery, configProvider an AnalyticsTracker and trackerProvider a
   * StringProvider, so match fields by type rather than by name when editing.
   */
  public final Provider<StateRecovery> repoProvider;
  public final Provider<JourneyWaitScheduleContract> mapperProvider;
  public final Provider<JourneyTerminator> analyticsProvider;
  public final Provider<AnalyticsTracker> configProvider;
  public final Provider<ViewStateRetriever> storeProvider;
  public final Provider<GetAccessibilityOptions> interactorProvider;
  public final Provider<AccessibilityAnnouncer> cacheProvider;
  public final Provider<SchedulerProvider2> routerProvider;
  public final Provider<StringProvider> trackerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so a dependency that cannot
   * be built fails at get() time, not here.
   */
  public ViewModelFactory(
      AccessibilityViewModelModule module,
      Provider<StateRecovery> repoProvider,
      Provider<JourneyWaitScheduleContract> mapperProvider,
      Provider<JourneyTerminator> analyticsProvider,
      Provider<AnalyticsTracker> configProvider,
      Provider<ViewStateRetriever> storeProvider,
      Provider<GetAccessibilityOptions> interactorProvider,
      Provider<AccessibilityAnnouncer> cacheProvider,
      Provider<SchedulerProvider2> routerProvider,
      Provider<StringProvider> trackerProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.interactorProvider = interactorProvider;
    this.cacheProvider = cacheProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static ViewModelFactory create(
      AccessibilityViewModelModule module,
      Provider<StateRecovery> repoProvider,
      Provider<JourneyWaitScheduleContract> mapperProvider,
      Provider<JourneyTerminator> analyticsProvider,
      Provider<AnalyticsTracker> configProvider,
      Provider<ViewStateRetriever> storeProvider,
      Provider<GetAccessibilityOptions> interactorProvider,
      Provider<AccessibilityAnnouncer> cacheProvider,
      Provider<SchedulerProvider2> routerProvider,
      Provider<StringProvider> trackerProvider) {
    return new ViewModelFactory(
            module,
            repoProvider,
            mapperProvider,
            analyticsProvider,
            configProvider,
            storeProvider,
            interactorProvider,
            cacheProvider,
            routerProvider,
            trackerProvider);
  }

  /**
   * Lets callers that already hold resolved values skip the providers. The values go to
   * provideAccessibilityViewModel in the order they arrive here, and nothing is cached.
   */
  public static ViewModel provide(
      AccessibilityViewModelModule instance,
      StateRecovery repo,
      JourneyWaitScheduleContract mapper,
      JourneyTerminator analytics,
      AnalyticsTracker config,
      ViewStateRetriever store,
      GetAccessibilityOptions interactor,
      AccessibilityAnnouncer cache,
      SchedulerProvider2 router,
      StringProvider tracker) {
    return Preconditions2
            .checkProvidesReturn(
                    instance
                            .provideAccessibilityViewModel(
                                    repo,
                                    mapper,
                                    analytics,
                                    config,
                                    store,
                                    interactor,
                                    cache,
                                    router,
                                    tracker));
  }

  @Override
  public ViewModel get() {
    // Each provider's get() is called once per request, in field declaration order. Any side
    // effects of resolving a dependency happen in that order and repeat on every call.
    return provide(
        module,
            repoProvider.get(),
            mapperProvider.get(),
            analyticsProvider.get(),
            configProvider.get(),
            storeProvider.get(),
            interactorProvider.get(),
            cacheProvider.get(),
            routerProvider.get(),
            trackerProvider.get());
  }
}
