/*
 * Builds the confirm-favorite-pickup-point activity's view object on demand, through methods
 * rather than stored providers. The builder collects the user component and the activity, and the
 * component keeps them together with a ConfirmFavoritePickupPointModule and a StopModule. On
 * injection, viewModel() asks viewState() for a StopRepository and presenter() for a
 * ConfirmFavoritePickupNavigator. presenter() in turn calls interactor() for a Navigator2 built
 * with the activity itself. The resulting MyAccountStateView is written into the activity's
 * presenter field. Each call runs the modules again, so no object held by this component is shared
 * between injections.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm;

import app.injector2.UserComponent;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.states.injector.ConfigProviderFactory;
import com.cydaza.rider.presentation.states.injector.StopModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.Preconditions2;

import stops2.StopRepository;

public final class DaggerConfirmFavoritePickupPointActivityComponent {
  private DaggerConfirmFavoritePickupPointActivityComponent() {
  }

  public static ConfirmFavoritePickupPointActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class ConfirmFavoritePickupPointActivityComponentImpl implements ConfirmFavoritePickupPointActivityComponent {
    public final ConfirmFavoritePickupPointModule module;

    public final UserComponent appComponent;

    public final ConfirmFavoritePickupPointActivity confirmFavoritePickupPointActivity;

    public final StopModule viewStateModule;

    public final ConfirmFavoritePickupPointActivityComponentImpl confirmFavoritePickupPointActivityComponentImpl =
        this;

    public ConfirmFavoritePickupPointActivityComponentImpl(
        ConfirmFavoritePickupPointModule moduleParam, StopModule viewStateModuleParam,
        UserComponent appComponentParam,
        ConfirmFavoritePickupPointActivity confirmFavoritePickupPointActivityParam) {
      this.module = moduleParam;
      this.appComponent = appComponentParam;
      this.confirmFavoritePickupPointActivity = confirmFavoritePickupPointActivityParam;
      this.viewStateModule = viewStateModuleParam;
    }

    /**
     * The app link store and the view state writer come from the user component, and the activity
     * this component was built for is passed in as the third argument.
     */
    public Navigator2 interactor() {
      return ConfirmInteractorProvider.provideInteractor(module, Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()), Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), confirmFavoritePickupPointActivity);
    }

    public ConfirmFavoritePickupNavigator presenter() {
      // interactor() is called inside the argument list, so every presenter() call also runs the
      // interactor module method again.
      return ConfirmPresenterProvider.providePresenter(module, Preconditions2.checkComponentReturn(appComponent.getViewStateSink()), interactor(), Preconditions2.checkComponentReturn(appComponent.getResultStateWriter()));
    }

    public StopRepository viewState() {
      // The user component's StopRepository goes through the StopModule together with the
      // scheduler provider, and the result is a StopRepository.
      return ConfigProviderFactory.provideConfig(viewStateModule, Preconditions2.checkComponentReturn(appComponent.getStopRepository()), Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()));
    }

    public MyAccountStateView viewModel() {
      // Arguments are evaluated left to right: viewState(), then presenter() with its
      // interactor(), then the three lookups. getSchedulerProvider is therefore called here a
      // second time, apart from the call inside viewState().
      return ConfirmViewModelProvider.provideViewModel(module, viewState(), presenter(), Preconditions2.checkComponentReturn(appComponent.getViewStateLookup()), Preconditions2.checkComponentReturn(appComponent.getStringProvider()), Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()));
    }

    @CanIgnoreReturnValue
    public final ConfirmFavoritePickupPointActivity injectConfirmFavoritePickupPointActivity(
        ConfirmFavoritePickupPointActivity instance) {
      // The whole graph is built at this point, so injecting the same activity twice builds it
      // twice and overwrites the presenter field.
      ConfirmActivityMembersInjector.injectMembers(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity confirmFavoritePickupPointActivity) {
      // Any AppCompatActivity other than a ConfirmFavoritePickupPointActivity throws
      // ClassCastException at this cast.
      inject((ConfirmFavoritePickupPointActivity) confirmFavoritePickupPointActivity);
    }

    public void inject(ConfirmFavoritePickupPointActivity confirmFavoritePickupPointActivity) {
      injectConfirmFavoritePickupPointActivity(confirmFavoritePickupPointActivity);
    }
  }

  public static final class Builder implements ConfirmFavoritePickupPointActivityComponent.Builder  {
    public UserComponent appComponent;

    public ConfirmFavoritePickupPointActivity activity;

    private Builder() {
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity confirmFavoritePickupPointActivityParam) {
      // The cast makes a wrong activity type fail here rather than during build or inject.
      this.activity = (ConfirmFavoritePickupPointActivity) Preconditions2.checkInstance(confirmFavoritePickupPointActivityParam);
      return this;
    }

    @Override
    public ConfirmFavoritePickupPointActivityComponent build() {
      Preconditions2.checkSet(appComponent, UserComponent.class);
      Preconditions2.checkSet(activity, ConfirmFavoritePickupPointActivity.class);
      // Both setters must have run, and each build creates fresh ConfirmFavoritePickupPointModule
      // and StopModule instances.
      return new ConfirmFavoritePickupPointActivityComponentImpl(new ConfirmFavoritePickupPointModule(), new StopModule(), appComponent, activity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponentParam) {
      // An AppDependencies that is not a UserComponent throws ClassCastException at this cast.
      this.appComponent = (UserComponent) Preconditions2.checkInstance(appComponentParam);
      return this;
    }
  }
}
