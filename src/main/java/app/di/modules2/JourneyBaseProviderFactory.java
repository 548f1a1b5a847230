/*
 * Produces a JourneyNavigator, the type JourneyScreenProviderFactory and RouterProviderFactory
 * take as journeyNavigatorProvider, by passing a JourneyBaseActivity, a Navigator2, a
 * ViewStateSink and a DevFeatureEnabledCheck to JourneyModule.provideJourneyPredictionsNavigator.
 * The constructor and create only store the module and the four providers. The work happens in
 * get(), which resolves the providers in declaration order and delegates to the static provide.
 */
package app.di.modules2;

import app.features.DevFeatureEnabledCheck;
import app.home.journey.JourneyNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class JourneyBaseProviderFactory implements Factory<JourneyNavigator> {
  public final JourneyModule module;
  public final Provider2<JourneyBaseActivity> activityProvider;
  public final Provider2<Navigator2> navigatorProvider;
  public final Provider2<ViewStateSink> viewStateSinkProvider;
  public final Provider2<DevFeatureEnabledCheck> devFeatureCheckProvider;

  public JourneyBaseProviderFactory(JourneyModule module,
      Provider2<JourneyBaseActivity> activityProvider, Provider2<Navigator2> navigatorProvider,
      Provider2<ViewStateSink> viewStateSinkProvider,
      Provider2<DevFeatureEnabledCheck> devFeatureCheckProvider) {

    this.module = module;
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.devFeatureCheckProvider = devFeatureCheckProvider;
  }

  public static JourneyBaseProviderFactory create(JourneyModule module,
      Provider2<JourneyBaseActivity> activityProvider, Provider2<Navigator2> navigatorProvider,
      Provider2<ViewStateSink> viewStateSinkProvider,
      Provider2<DevFeatureEnabledCheck> devFeatureCheckProvider) {

    return new JourneyBaseProviderFactory(module, activityProvider, navigatorProvider,
        viewStateSinkProvider, devFeatureCheckProvider);
  }

  /**
   * The DevFeatureEnabledCheck arrives as elysiumCheck and is forwarded under that name; the
   * module's return value passes through Preconditions2.checkProvidesReturn.
   */
  public static JourneyNavigator provide(JourneyModule module, JourneyBaseActivity activity,
      Navigator2 baseNavigator, ViewStateSink viewStateSink, DevFeatureEnabledCheck elysiumCheck) {

    return Preconditions2.checkProvidesReturn(
        module.provideJourneyPredictionsNavigator(activity, baseNavigator, viewStateSink,
            elysiumCheck));
  }

  /**
   * The activity is drawn from its provider on each call, so every navigator is built against
   * whatever activity that provider returns at that moment.
   */
  @Override public JourneyNavigator get() {
    return provide(module, activityProvider.get(), navigatorProvider.get(),
        viewStateSinkProvider.get(), devFeatureCheckProvider.get());
  }
}
