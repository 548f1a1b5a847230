/*
 * Implements BelbeRexActivityComponent by wiring every dependency at call time. A caller gets a
 * Builder from builder(), sets the parent UserComponent and the BelbeRexActivity, then calls
 * build(). The resulting BelbeRexActivityComponentImpl keeps both of these plus the two modules.
 * inject() builds a JourneyListPresenter through activityMembers(), which calls the other factory
 * methods, each resolving its inputs from the UserComponent, and hands the result to
 * BelbeRexActivityMembersInjector.injectPresenter. Nothing is stored between calls, so each
 * injection runs every factory method again.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.injector.JourneyListPresenter;
import app.injector.JourneyNavigator;
import app.injector.BelbeRexActivityMembersInjector;
import app.injector2.UserComponent;
import app.journey.creation.JourneyResetter;
import app.miverio.MiveRioPageSource;
import app.presentation.navigation.Navigator2;
import account.CurrentUserRepository;
import journeys.JourneysStream;

import com.cydaza.rider.presentation.belberex.BelbeRexActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerBelbeRexActivityComponent {
  private DaggerBelbeRexActivityComponent() {
  }

  public static BelbeRexActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BelbeRexActivityComponent.Builder {
    public UserComponent userComponent;

    public BelbeRexActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      // The parameter is declared as AppDependencies but is cast to UserComponent, so a non-null
      // value of any other implementation throws ClassCastException here.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Likewise, the AppCompatActivity is cast to BelbeRexActivity, so another activity type
      // throws ClassCastException.
      this.activity = (BelbeRexActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * The parent component and the activity are each passed to di.Preconditions2.checkSet with their class before
     * anything is built. Both modules are always created here, so the builder offers no way to
     * supply other module instances.
     */
    @Override
    public BelbeRexActivityComponent build() {
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, BelbeRexActivity.class);
      return new BelbeRexActivityComponentImpl(new BelbeRexActivityModule(), new UserUseCaseModule(), userComponent, activity);
    }
  }

  public static final class BelbeRexActivityComponentImpl implements BelbeRexActivityComponent {
    /**
     * Passed as the first argument to every BelbeRex factory provide call below.
     */
    public final BelbeRexActivityModule journeyModule;

    public final UserComponent appComponent;

    /**
     * Used only by controller2() to build the CurrentUserRepository.
     */
    public final UserUseCaseModule detailsModule;

    public final BelbeRexActivity activity;

    public final BelbeRexActivityComponentImpl selfReference = this;

    public BelbeRexActivityComponentImpl(BelbeRexActivityModule journeyModule,
        UserUseCaseModule detailsModule, UserComponent appComponent, BelbeRexActivity activity) {
      this.journeyModule = journeyModule;
      this.appComponent = appComponent;
      this.activity = activity;
      this.detailsModule = detailsModule;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The argument is cast to BelbeRexActivity, so calling this with any other activity type
      // throws ClassCastException.
      inject((BelbeRexActivity) activity);
    }

    public void inject(BelbeRexActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BelbeRexActivity injectActivity(BelbeRexActivity instance) {
      BelbeRexActivityMembersInjector.injectPresenter(instance, activityMembers());
      return instance;
    }

    public MiveRioPageSource repository() {
      // Each value read from appComponent goes through di.Preconditions2.checkComponentReturn
      // before use. The same getSchedulerProvider() call also feeds mapper() and controller2().
      return BelbeRexInteractorFactory.provide(this.journeyModule, di.Preconditions2.checkComponentReturn(this.appComponent.getMiveRioResource()), di.Preconditions2.checkComponentReturn(this.appComponent.getSchedulerProvider()));
    }

    public JourneyResetter analytics() {
      return BelbeRexResourceFactory.provide(this.journeyModule, di.Preconditions2.checkComponentReturn(this.appComponent.getTravelStateResource()), di.Preconditions2.checkComponentReturn(this.appComponent.getNordaVanUIResource()));
    }

    public Navigator2 presenter() {
      // Unlike the other methods, this one also uses the stored activity, so the Navigator2 is
      // tied to the activity that was passed to the Builder.
      return BelbeRexPresenterFactory.provide(this.journeyModule, di.Preconditions2.checkComponentReturn(this.appComponent.getAppLinkStore()), di.Preconditions2.checkComponentReturn(this.appComponent.getViewStateWriter()), this.activity);
    }

    public JourneyNavigator controller() {
      // Building a JourneyNavigator also runs presenter(), and with it BelbeRexPresenterFactory.
      return BelbeRexViewModelFactory.provide(this.journeyModule, di.Preconditions2.checkComponentReturn(this.appComponent.getViewStateSink()), this.presenter());
    }

    public JourneysStream mapper() {
      return BelbeRexRouterFactory.provide(this.journeyModule, di.Preconditions2.checkComponentReturn(this.appComponent.getBelbeRexResource()), di.Preconditions2.checkComponentReturn(this.appComponent.getSchedulerProvider()));
    }

    public CurrentUserRepository controller2() {
      return CurrentUserRepositoryFactory.provideCurrentUserRepository(this.detailsModule, di.Preconditions2.checkComponentReturn(this.appComponent.getSchedulerProvider()), di.Preconditions2.checkComponentReturn(this.appComponent.getAppUserManager()), di.Preconditions2.checkComponentReturn(this.appComponent.getUserRepository()));
    }

    public JourneyListPresenter activityMembers() {
      // The arguments go in this order: the module, the five locally built objects, then four
      // values taken straight from appComponent. Each local method is called once here, left to
      // right: controller(), mapper(), repository(), controller2(), analytics().
      return BelbeRexViewFactory.provide(this.journeyModule, controller(), mapper(), repository(), controller2(), analytics(), di.Preconditions2.checkComponentReturn(this.appComponent.getStringProvider()), di.Preconditions2.checkComponentReturn(this.appComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(this.appComponent.getReachabilityStatusSource()), di.Preconditions2.checkComponentReturn(this.appComponent.getRemoteSettingsReader()));
    }
  }
}
