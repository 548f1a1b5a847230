package com.cydaza.groceries.presentation.injector;

import placesui.PlacesBundle;
import placesui.SelectPlacesMembersInjector;

import com.cydaza.groceries.presentation.places.GroceriesSelectPlacesActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.AppComponent;

import dagger.internal.Preconditions;

import presenter.Presenter;

import screen.ScreenDependencies;

import groceriesdi.SelectPlacesModule;
import groceriesdi.PlacesPresenterFactory;
import groceriesdi.ScreenDependenciesFactory;
import groceriesdi.LayoutFactory;
import groceriesdi.PlacesBundleFactory;

/**
 * Component for GroceriesSelectPlacesActivity. It keeps no providers. Each accessor builds its
 * object anew from the stored module, app component and activity.
 */
public final class DaggerGroceriesSelectPlacesActivityComponent implements GroceriesSelectPlacesActivityComponent {
  public SelectPlacesModule selectPlacesModule;

  public AppComponent appComponent;

  public GroceriesSelectPlacesActivity activity;

  public DaggerGroceriesSelectPlacesActivityComponent(
      Builder builder) {

    initialize(builder);
  }

  public static GroceriesSelectPlacesActivityComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {


    this.selectPlacesModule = Builder.getSelectPlacesModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
    this.activity = Builder.getActivity(builder);
  }

  /**
   * Returns a new presenter on every call. Analytics and storage come from the app component, and
   * a null from either throws NullPointerException.
   */
  public final Presenter presenter() {
    return PlacesPresenterFactory.create(
        selectPlacesModule, Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideStorage(), "Cannot return null from a non-@Nullable component method"), activity
    );
  }

  /**
   * Calls presenter() itself, so each call builds its own presenter rather than sharing one.
   */
  public final ScreenDependencies screenDependencies() {
    return ScreenDependenciesFactory.create(
        selectPlacesModule, presenter(), Preconditions.checkNotNull(appComponent.provideSessionStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideLocationService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideLocationCache(), "Cannot return null from a non-@Nullable component method"), LayoutFactory.create(selectPlacesModule)
    );
  }

  /**
   * One injection builds exactly one bundle, one screen-dependencies object and one presenter
   * through this chain.
   */
  public final PlacesBundle placesBundle() {
    return PlacesBundleFactory.create(
        selectPlacesModule, Preconditions.checkNotNull(appComponent.providePlacesRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.providePlacesNavigator(), "Cannot return null from a non-@Nullable component method"), screenDependencies()
    );
  }

  @CanIgnoreReturnValue
  public final GroceriesSelectPlacesActivity injectGroceriesSelectPlacesActivity(GroceriesSelectPlacesActivity instance) {
    SelectPlacesMembersInjector.inject(instance, placesBundle());
    return instance;
  }

  @Override
  public void inject(GroceriesSelectPlacesActivity activity) {
    injectGroceriesSelectPlacesActivity(activity);
  }

  public static final class Builder implements GroceriesSelectPlacesActivityComponent.Builder {
    public SelectPlacesModule selectPlacesModule;

    public AppComponent appComponent;

    public GroceriesSelectPlacesActivity activity;

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);

      return this;
    }

    @Override
    public Builder activity(GroceriesSelectPlacesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);

      return this;
    }

    /**
     * Only selectPlacesModule has a default. The app component and activity must be set, or
     * build() throws IllegalStateException.
     */
    @Override
    public GroceriesSelectPlacesActivityComponent build() {
      if (this.selectPlacesModule == null) {
        this.selectPlacesModule = new SelectPlacesModule();
      }

      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(GroceriesSelectPlacesActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceriesSelectPlacesActivityComponent(this);
    }

    private Builder() {
    }

    public static SelectPlacesModule getSelectPlacesModule(Builder builder) {
      return builder.selectPlacesModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static GroceriesSelectPlacesActivity getActivity(Builder builder) {
      return builder.activity;
    }
  }
}
