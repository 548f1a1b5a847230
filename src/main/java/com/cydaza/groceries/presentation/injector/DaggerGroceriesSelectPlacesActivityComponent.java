/*
 * Builds GroceriesSelectPlacesActivity's presenter from a UserComponent and the activity, through
 * a private Builder and an implementation class. build() checks that both values were set and
 * passes them, with a new SelectPlacesModule, into GroceriesSelectPlacesActivityComponentImpl.
 * Each injection asks the UserComponent for the environment, API client and thread scheduler,
 * builds a locations API, and assigns the presenter field directly.
 */
package com.cydaza.groceries.presentation.injector;

import androidx.appcompat.app.AppCompatActivity;

import app.injector2.AppDependencies;
import app.injector2.UserComponent;

import com.cydaza.groceries.presentation.places.GroceriesSelectPlacesActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import groceriesmodules.SelectPlacesModule;

/**
 * Assembles GroceriesSelectPlacesActivity's presenter from the rider's UserComponent and the activity. Instances are
 * obtained only through builder(); every inject call creates the presenter anew.
 */
public final class DaggerGroceriesSelectPlacesActivityComponent {
  private DaggerGroceriesSelectPlacesActivityComponent() {
  }

  public static GroceriesSelectPlacesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates a new SelectPlacesModule.
   */
  public static final class Builder implements GroceriesSelectPlacesActivityComponent.Builder {
    public UserComponent userComponent;

    public AppCompatActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies userComponent) {
      // Accepts the wider AppDependencies type but casts it to UserComponent. Any other
      // implementation throws ClassCastException here.
      this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public GroceriesSelectPlacesActivityComponent build() {
      // Both required values are checked before the module and implementation are created, so a
      // missing one stops build() without allocating either.
      di.Preconditions2.checkSet(userComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AppCompatActivity.class);
      return new GroceriesSelectPlacesActivityComponentImpl(new SelectPlacesModule(), userComponent, activity);
    }
  }

  public static final class GroceriesSelectPlacesActivityComponentImpl implements GroceriesSelectPlacesActivityComponent {
    public final SelectPlacesModule selectPlacesModule;

    public final UserComponent userComponent;

    public final AppCompatActivity activity;

    public GroceriesSelectPlacesActivityComponentImpl(final SelectPlacesModule module, final UserComponent userComponent,
        final AppCompatActivity activity) {
      this.selectPlacesModule = module;
      this.userComponent = userComponent;
      this.activity = activity;
    }

    @Override
    public void inject(AppCompatActivity activity) {
      // The parameter is the wider AppCompatActivity type, and it is cast before injection. Any
      // other activity type throws ClassCastException.
      injectGroceriesSelectPlacesActivity((GroceriesSelectPlacesActivity) activity);
    }

    @CanIgnoreReturnValue
    public final GroceriesSelectPlacesActivity injectGroceriesSelectPlacesActivity(GroceriesSelectPlacesActivity instance) {
      // Order of work: the locations API is built first from the environment and API client, then
      // passed together with the stored activity and the thread scheduler. Each UserComponent
      // result goes through checkComponentReturn before use.
      instance.presenter = selectPlacesModule.provideGroceriesSelectPlacesPresenter(activity,
          selectPlacesModule.provideLocationsApi(di.Preconditions2.checkComponentReturn(userComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(userComponent.getApiClient())),
          di.Preconditions2.checkComponentReturn(userComponent.getThreadScheduler()));
      return instance;
    }
  }
}
