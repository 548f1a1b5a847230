/*
 * Builds a RatingNavigation by handing a JourneyBaseActivity, a Navigator2 and a ViewStateSink to
 * JourneyModule.provideActivityNavigator. Despite their names, sessionProvider supplies the
 * Navigator2 and presenterProvider the ViewStateSink. get() reads each provider once, in field
 * order, and routes the values through the static provideJourneyPresenter, which makes the module
 * call and passes its result through Preconditions2.checkProvidesReturn.
 */
package journey.di;

import app.journey.ratings.RatingNavigation;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyPresenterFactory implements c_2<RatingNavigation> {
  public final JourneyModule module;

  /**
   * Queried on every get(), so the module receives whatever activity this provider returns at that
   * moment.
   */
  public final Provider<JourneyBaseActivity> activityProvider;

  public final Provider<Navigator2> sessionProvider;

  public final Provider<ViewStateSink> presenterProvider;

  public JourneyPresenterFactory(
      JourneyModule module,
      Provider<JourneyBaseActivity> activityProvider,
      Provider<Navigator2> sessionProvider,
      Provider<ViewStateSink> presenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static JourneyPresenterFactory create(
      JourneyModule module,
      Provider<JourneyBaseActivity> activityProvider,
      Provider<Navigator2> sessionProvider,
      Provider<ViewStateSink> presenterProvider) {
    return new JourneyPresenterFactory(module, activityProvider, sessionProvider, presenterProvider);
  }

  public static RatingNavigation provideJourneyPresenter(
      JourneyModule instance,
      JourneyBaseActivity activity,
      Navigator2 session,
      ViewStateSink presenter) {
    return Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity, session, presenter));
  }

  @Override
  public RatingNavigation get() {
    return provideJourneyPresenter(
        module, activityProvider.get(), sessionProvider.get(), presenterProvider.get());
  }
}
