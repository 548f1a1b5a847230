/*
 * Builds an androidx ViewModel through ProfilePhotoViewModelModule.provideProfilePhotoViewModel
 * from nine dependencies: state recovery, journey termination, a Command, analytics, two loyalty
 * inputs, URL building, URL navigation and scheduling. The constructor and create only record the
 * module and the nine providers. get() resolves all nine in field order and forwards the values
 * through the static provideInstance. Nothing is memoised, so every get() call resolves every
 * provider and calls the module method again.
 */
package app.renveno.di;

import analytics2.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

import app.help2.DestinationUrlBuilder;

import app.journey.creation.Command;

import app.journey.termination.JourneyTerminator;

import app.loyalty4.IsLoyaltyBenefitEnabled;

import app.loyalty4.LoyaltyLevelSource;

import app.presentation.navigation.UrlNavigator;

import app.state.recovery.StateRecovery;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class ViewModelFactory implements c_2<ViewModel> {
  /**
   * Must be non-null when get() runs, since provideInstance calls a method on it.
   */
  public final ProfilePhotoViewModelModule module;

  /**
   * Field names do not follow their types: dataProvider supplies the StateRecovery, configProvider
   * the JourneyTerminator and sessionProvider the Command. clientProvider supplies the
   * AnalyticsTracker, resourceProvider the IsLoyaltyBenefitEnabled and navigatorProvider the
   * LoyaltyLevelSource. eventProvider supplies the DestinationUrlBuilder, settingsProvider the
   * UrlNavigator and analyticsProvider the SchedulerProvider2.
   */
  public final Provider<StateRecovery> dataProvider;

  public final Provider<JourneyTerminator> configProvider;

  public final Provider<Command> sessionProvider;

  public final Provider<AnalyticsTracker> clientProvider;

  public final Provider<IsLoyaltyBenefitEnabled> resourceProvider;

  public final Provider<LoyaltyLevelSource> navigatorProvider;

  public final Provider<DestinationUrlBuilder> eventProvider;

  public final Provider<UrlNavigator> settingsProvider;

  public final Provider<SchedulerProvider2> analyticsProvider;

  /**
   * Every provider type differs, so the compiler rejects a call that swaps two provider arguments.
   */
  public ViewModelFactory(ProfilePhotoViewModelModule module,
      Provider<StateRecovery> dataProvider, Provider<JourneyTerminator> configProvider,
      Provider<Command> sessionProvider, Provider<AnalyticsTracker> clientProvider,
      Provider<IsLoyaltyBenefitEnabled> resourceProvider,
      Provider<LoyaltyLevelSource> navigatorProvider,
      Provider<DestinationUrlBuilder> eventProvider, Provider<UrlNavigator> settingsProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventProvider = eventProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ViewModelFactory create(ProfilePhotoViewModelModule module,
      Provider<StateRecovery> dataProvider, Provider<JourneyTerminator> configProvider,
      Provider<Command> sessionProvider, Provider<AnalyticsTracker> clientProvider,
      Provider<IsLoyaltyBenefitEnabled> resourceProvider,
      Provider<LoyaltyLevelSource> navigatorProvider,
      Provider<DestinationUrlBuilder> eventProvider, Provider<UrlNavigator> settingsProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    return new ViewModelFactory(module, dataProvider, configProvider, sessionProvider, clientProvider, resourceProvider, navigatorProvider, eventProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Static, so the ViewModel can be built from instances already at hand without a factory. The
   * module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ViewModel provideInstance(ProfilePhotoViewModelModule module,
      StateRecovery stateRecovery, JourneyTerminator journeyTerminator, Command command,
      AnalyticsTracker analyticsTracker, IsLoyaltyBenefitEnabled isLoyaltyBenefitEnabled,
      LoyaltyLevelSource loyaltyLevelSource, DestinationUrlBuilder destinationUrlBuilder,
      UrlNavigator urlNavigator, SchedulerProvider2 schedulerProvider2) {
    return Preconditions2.checkProvidesReturn(module.provideProfilePhotoViewModel(stateRecovery, journeyTerminator, command, analyticsTracker, isLoyaltyBenefitEnabled, loyaltyLevelSource, destinationUrlBuilder, urlNavigator, schedulerProvider2));
  }

  @Override
  public ViewModel get() {
    // The nine get() calls run left to right, from the StateRecovery first to the
    // SchedulerProvider2 last, matching provideInstance's parameter order.
    return provideInstance(module, dataProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get(), resourceProvider.get(), navigatorProvider.get(), eventProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }
}
