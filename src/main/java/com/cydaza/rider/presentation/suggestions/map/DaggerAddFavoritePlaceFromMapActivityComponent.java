/*
 * Builds the objects ChooseLocationFromMapActivity needs and puts them into it. The builder takes
 * the app component and the activity, and build() creates one AddFavoriteModule. The component
 * keeps no providers: each create method calls its factory directly, with services fetched from
 * the app component at that moment. Injection calls createPresenter once, which in turn builds a
 * use case, trip state machine, account repository and map presenter, so every injection starts
 * from new factory calls.
 */
package com.cydaza.rider.presentation.suggestions.map;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerAddFavoritePlaceFromMapActivityComponent {
  private DaggerAddFavoritePlaceFromMapActivityComponent() {
  }

  public static AddFavoritePlaceFromMapActivityComponent.Builder builder() {
    return new AddFavoriteMapBuilder();
  }

  /**
   * Both setters are required before build(); each stores the value returned by
   * di.Preconditions2.checkInstance and returns the builder for chaining.
   */
  public static final class AddFavoriteMapBuilder implements AddFavoritePlaceFromMapActivityComponent.Builder {
    public di.AppComponent appComponent;

    public ChooseLocationFromMapActivity activity;

    private AddFavoriteMapBuilder() {
    }

    @Override
    public AddFavoriteMapBuilder appComponent(di.AppComponent appComponent) {
      this.appComponent = di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public AddFavoriteMapBuilder activity(ChooseLocationFromMapActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public AddFavoritePlaceFromMapActivityComponent build() {
      // Both inputs go to di.Preconditions2.checkSet with their class before the module is created.
      di.Preconditions2.checkSet(appComponent, di.AppComponent.class);
      di.Preconditions2.checkSet(activity, ChooseLocationFromMapActivity.class);
      return new AddFavoritePlaceFromMapActivityComponentImpl(new AddFavoriteModule(), appComponent, activity);
    }
  }

  /**
   * Every dependency here is resolved by calling a factory on demand, so two calls to a create
   * method each reach the factory again and query the app component again.
   */
  public static final class AddFavoritePlaceFromMapActivityComponentImpl implements AddFavoritePlaceFromMapActivityComponent {
    public final AddFavoritePlaceFromMapActivityComponentImpl component = this;

    public final AddFavoriteModule module;

    public final di.AppComponent appComponent;

    public final ChooseLocationFromMapActivity activity;

    public AddFavoritePlaceFromMapActivityComponentImpl(AddFavoriteModule module,
        di.AppComponent appComponent, ChooseLocationFromMapActivity activityParam) {
      this.module = module;
      this.appComponent = appComponent;
      this.activity = activityParam;

    }

    /**
     * Built from the analytics session, the resource service and the stored activity; only
     * createMapPresenter uses it.
     */
    private routing.RouteMapper provideMapFragmentManagerDeps() {
      return MapFragmentModule_CreateDeps_ProvideMapFragmentManagerDepsFactory.createDeps_provideMapFragmentManagerDeps(module, di.Preconditions2.checkComponentReturn(appComponent.analyticsSession()), di.Preconditions2.checkComponentReturn(appComponent.resourceService()), activity);
    }

    private trip.TripStateMachine createTripStateMachine() {
      return AddFavoriteStateModule_TripStateMachineFactory.tripStateMachine(module, di.Preconditions2.checkComponentReturn(appComponent.configService()), di.Preconditions2.checkComponentReturn(appComponent.dataStore()));
    }

    public final usecase.SuggestionsUseCase createUseCase() {
      // The lazy scope helper is made on the spot from the module for this use case alone and is
      // not shared with any other object built here.
      return AddFavoriteUseCaseModule_ProvideAddFavoriteUseCaseFactory.provideAddFavoriteUseCase(module, di.Preconditions2.checkComponentReturn(appComponent.dataStore()), di.Preconditions2.checkComponentReturn(appComponent.accountManager()), AddFavoriteLazyModule_ProvideLazyScopeHelperFactory.provideLazyScopeHelper(module));
    }

    public final mapview.MapPresenter createMapPresenter() {
      return AddFavoritePresenterModule_ProvideAddFavoriteMapPresenterFactory.provideAddFavoriteMapPresenter(module, provideMapFragmentManagerDeps(), di.Preconditions2.checkComponentReturn(appComponent.locationService()), di.Preconditions2.checkComponentReturn(appComponent.placesService()));
    }

    public final ChooseLocationFromMapPresenter createPresenter() {
      // Java evaluates these arguments left to right, so the use case, trip state machine,
      // repository and map presenter are created in that order before the presenter factory runs.
      // Along the way dataStore is fetched from the app component three times and accountManager
      // twice.
      return AddFavoritePresenterFactory.createPresenter(module, createUseCase(), di.Preconditions2.checkComponentReturn(appComponent.userRepository()), createTripStateMachine(), createRepository(), createMapPresenter(), di.Preconditions2.checkComponentReturn(appComponent.poiRepository()), di.Preconditions2.checkComponentReturn(appComponent.geoCoder()), di.Preconditions2.checkComponentReturn(appComponent.sessionRepository()));
    }

    public final account.AccountRepository createRepository() {
      return AddFavoriteRepositoryModule_ProvideAddFavoriteRepositoryFactory.provideAddFavoriteRepository(module, di.Preconditions2.checkComponentReturn(appComponent.accountManager()), di.Preconditions2.checkComponentReturn(appComponent.accountApi()), di.Preconditions2.checkComponentReturn(appComponent.dataStore()));
    }

    @CanIgnoreReturnValue
    public final ChooseLocationFromMapActivity injectMembers(ChooseLocationFromMapActivity instance) {
      // Exactly one presenter is created per injection and handed to
      // ChooseLocationFromMapInjector, and the same instance passed in is returned.
      ChooseLocationFromMapInjector.inject(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseLocationFromMapActivity activity) {
      injectMembers(activity);
    }
  }
}
