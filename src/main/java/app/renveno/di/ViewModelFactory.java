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
import di.e_2;
import di.f;

import scheduling.SchedulerProvider2;

/**
 * Builds the profile photo ViewModel from the module and nine suppliers. This class keeps no
 * result between calls, so every get() goes back to the module.
 */
public final class ViewModelFactory implements c_2<ViewModel> {
  public final ProfilePhotoViewModelModule module;

  /**
   * Field names do not follow the types they carry. dataProvider yields the StateRecovery,
   * configProvider the JourneyTerminator, sessionProvider the Command, and so on down the list.
   */
  public final f<StateRecovery> dataProvider;

  public final f<JourneyTerminator> configProvider;

  public final f<Command> sessionProvider;

  public final f<AnalyticsTracker> clientProvider;

  public final f<IsLoyaltyBenefitEnabled> resourceProvider;

  public final f<LoyaltyLevelSource> navigatorProvider;

  public final f<DestinationUrlBuilder> eventProvider;

  public final f<UrlNavigator> settingsProvider;

  public final f<SchedulerProvider2> analyticsProvider;

  public ViewModelFactory(ProfilePhotoViewModelModule module,
      f<StateRecovery> dataProvider, f<JourneyTerminator> configProvider,
      f<Command> sessionProvider, f<AnalyticsTracker> clientProvider,
      f<IsLoyaltyBenefitEnabled> resourceProvider,
      f<LoyaltyLevelSource> navigatorProvider,
      f<DestinationUrlBuilder> eventProvider, f<UrlNavigator> settingsProvider,
      f<SchedulerProvider2> analyticsProvider) {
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

  /**
   * Static entry point that takes the same arguments in the same order as the constructor and adds
   * nothing beyond construction.
   */
  public static ViewModelFactory create(ProfilePhotoViewModelModule module,
      f<StateRecovery> dataProvider, f<JourneyTerminator> configProvider,
      f<Command> sessionProvider, f<AnalyticsTracker> clientProvider,
      f<IsLoyaltyBenefitEnabled> resourceProvider,
      f<LoyaltyLevelSource> navigatorProvider,
      f<DestinationUrlBuilder> eventProvider, f<UrlNavigator> settingsProvider,
      f<SchedulerProvider2> analyticsProvider) {
    return new ViewModelFactory(module, dataProvider, configProvider, sessionProvider, clientProvider, resourceProvider, navigatorProvider, eventProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Static, so the ViewModel can be built from instances already at hand without a factory. The
   * module's result passes through e_2.e before it is returned.
   */
  public static ViewModel provideInstance(ProfilePhotoViewModelModule module,
      StateRecovery stateRecovery, JourneyTerminator journeyTerminator, Command command,
      AnalyticsTracker analyticsTracker, IsLoyaltyBenefitEnabled isLoyaltyBenefitEnabled,
      LoyaltyLevelSource loyaltyLevelSource, DestinationUrlBuilder destinationUrlBuilder,
      UrlNavigator urlNavigator, SchedulerProvider2 schedulerProvider2) {
    return e_2.e(module.provideProfilePhotoViewModel(stateRecovery, journeyTerminator, command, analyticsTracker, isLoyaltyBenefitEnabled, loyaltyLevelSource, destinationUrlBuilder, urlNavigator, schedulerProvider2));
  }

  @Override
  public ViewModel get() {
    // Each supplier is read on every call, in the order provideInstance declares its parameters.
    // The nine types all differ, so a swapped argument fails to compile.
    return provideInstance(module, dataProvider.get(), configProvider.get(), sessionProvider.get(), clientProvider.get(), resourceProvider.get(), navigatorProvider.get(), eventProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }
}
