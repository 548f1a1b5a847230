/*
 * Builds the injection graph for SelectPlaceTypeActivity and fills the activity's presenter. The
 * Builder collects a UserComponent and the activity, and build() pairs them with a module in
 * SelectPlaceTypeActivityComponentImpl. On inject, the impl calls static factories in a chain: a
 * Navigator2 goes into an AddPlaceFlowRouter, and that router goes into the PlacesPresenter given
 * to the activity. Nothing is cached, so each inject runs the whole chain again.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection;

import app.injector2.UserComponent;

import app.myplaces.flow.AddPlaceFlowRouter;

import places.PlacesMembersInjector;
import app.places.PlacesPresenter;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerSelectPlaceTypeActivityComponent {
  private DaggerSelectPlaceTypeActivityComponent() {}

  public static SelectPlaceTypeActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates a new SelectPlaceTypeModule2, so
   * module state is never shared between components.
   */
  public static final class Builder implements SelectPlaceTypeActivityComponent.Builder {
    public UserComponent appComponent;

    public SelectPlaceTypeActivity SelectPlaceTypeActivity;

    private Builder() {}

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is typed as AppDependencies, but the cast needs a UserComponent because the
      // impl reads its stores through UserComponent getters. Any other AppDependencies throws
      // ClassCastException here, before build().
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity selectPlaceTypeActivity) {
      // The cast narrows the activity at once, so a wrong activity type fails at this setter and
      // not later during inject.
      this.SelectPlaceTypeActivity = (SelectPlaceTypeActivity) di.Preconditions2.checkInstance(selectPlaceTypeActivity);
      return this;
    }

    @Override
    public SelectPlaceTypeActivityComponent build() {
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(SelectPlaceTypeActivity, SelectPlaceTypeActivity.class);
      return new SelectPlaceTypeActivityComponentImpl(new SelectPlaceTypeModule2(), appComponent, SelectPlaceTypeActivity);
    }
  }

  public static final class SelectPlaceTypeActivityComponentImpl implements SelectPlaceTypeActivityComponent {
    public final SelectPlaceTypeActivityComponentImpl selectPlaceTypeActivityComponentImpl = this;

    public final SelectPlaceTypeModule2 SelectPlaceTypeModule;

    public final UserComponent appComponent;

    public final SelectPlaceTypeActivity SelectPlaceTypeActivity;

    public SelectPlaceTypeActivityComponentImpl(SelectPlaceTypeModule2 SelectPlaceTypeModule, UserComponent appComponent, SelectPlaceTypeActivity SelectPlaceTypeActivity) {

      this.SelectPlaceTypeModule = SelectPlaceTypeModule;
      this.appComponent = appComponent;
      this.SelectPlaceTypeActivity = SelectPlaceTypeActivity;

    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity SelectPlaceTypeActivity) {
      inject((SelectPlaceTypeActivity) SelectPlaceTypeActivity);
    }

    public void inject(SelectPlaceTypeActivity SelectPlaceTypeActivity) {
      injectSelectPlaceTypeActivity(SelectPlaceTypeActivity);
    }

    /**
     * Uses the activity stored by the builder, not the one passed to inject, along with the app
     * link store and the view state writer.
     */
    public Navigator2 providePresenter() {
      return SelectPlaceTypePresenterFactory.providePresenter(SelectPlaceTypeModule,
          di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), SelectPlaceTypeActivity);
    }

    public AddPlaceFlowRouter provideRouter() {
      return SelectPlaceTypeRouterFactory.provideRouter(SelectPlaceTypeModule, providePresenter(),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink()));
    }

    public PlacesPresenter provideInteractor() {
      // Calls provideRouter, which calls providePresenter, so each call yields exactly one router
      // and one navigator under the returned PlacesPresenter.
      return SelectPlaceTypeInteractorFactory.provideInteractor(SelectPlaceTypeModule, provideRouter(), di.Preconditions2.checkComponentReturn(appComponent.getViewStateLookup()), di.Preconditions2.checkComponentReturn(appComponent.getResultStateReader()), di.Preconditions2.checkComponentReturn(appComponent.getResultStateWriter()));
    }

    @CanIgnoreReturnValue
    public final SelectPlaceTypeActivity injectSelectPlaceTypeActivity(SelectPlaceTypeActivity instance) {
      // The same instance is returned so the call can be chained, and CanIgnoreReturnValue lets
      // callers drop it.
      PlacesMembersInjector.injectPresenter(instance, provideInteractor());
      return instance;
    }
  }
}
