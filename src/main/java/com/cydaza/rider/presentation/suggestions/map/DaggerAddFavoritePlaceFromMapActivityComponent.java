package com.cydaza.rider.presentation.suggestions.map;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Same builder shape as the suggestion component, but with no provider fields. Every dependency is
 * resolved when createPresenter runs.
 */
public final class DaggerAddFavoritePlaceFromMapActivityComponent {
  private DaggerAddFavoritePlaceFromMapActivityComponent() {
  }

  public static AddFavoritePlaceFromMapActivityComponent.Builder builder() {
    return new AddFavoriteMapBuilder();
  }

  public static final class AddFavoriteMapBuilder implements AddFavoritePlaceFromMapActivityComponent.Builder {
    public di.AppComponent appComponent;

    public ChooseLocationFromMapActivity activity;

    private AddFavoriteMapBuilder() {
    }

    @Override
    public AddFavoriteMapBuilder appComponent(di.AppComponent appComponent) {
      this.appComponent = bb0.e_2.b(appComponent);
      return this;
    }

    @Override
    public AddFavoriteMapBuilder activity(ChooseLocationFromMapActivity activity) {
      this.activity = bb0.e_2.b(activity);
      return this;
    }

    @Override
    public AddFavoritePlaceFromMapActivityComponent build() {
      // Both inputs go to bb0.e_2.a with their class before the module is created.
      bb0.e_2.a(appComponent, di.AppComponent.class);
      bb0.e_2.a(activity, ChooseLocationFromMapActivity.class);
      return new AddFavoritePlaceFromMapActivityComponentImpl(new AddFavoriteModule(), appComponent, activity);
    }
  }

  public static final class AddFavoritePlaceFromMapActivityComponentImpl implements AddFavoritePlaceFromMapActivityComponent {
    public final AddFavoritePlaceFromMapActivityComponentImpl component = this;

    public final AddFavoriteModule module;

    public final di.AppComponent appComponent;

    public final ChooseLocationFromMapActivity activity;

    /**
     * There is no initialize step. These three fields are all the later methods read.
     */
    public AddFavoritePlaceFromMapActivityComponentImpl(AddFavoriteModule module,
        di.AppComponent appComponent, ChooseLocationFromMapActivity activityParam) {
      this.module = module;
      this.appComponent = appComponent;
      this.activity = activityParam;

    }

    private routing.RouteMapper provideMapFragmentManagerDeps() {
      return MapFragmentModule_CreateDeps_ProvideMapFragmentManagerDepsFactory.createDeps_provideMapFragmentManagerDeps(module, bb0.e_2.d(appComponent.analyticsSession()), bb0.e_2.d(appComponent.resourceService()), activity);
    }

    private trip.TripStateMachine createTripStateMachine() {
      return AddFavoriteStateModule_TripStateMachineFactory.tripStateMachine(module, bb0.e_2.d(appComponent.configService()), bb0.e_2.d(appComponent.dataStore()));
    }

    public final usecase.SuggestionsUseCase createUseCase() {
      return AddFavoriteUseCaseModule_ProvideAddFavoriteUseCaseFactory.provideAddFavoriteUseCase(module, bb0.e_2.d(appComponent.dataStore()), bb0.e_2.d(appComponent.accountManager()), AddFavoriteLazyModule_ProvideLazyScopeHelperFactory.provideLazyScopeHelper(module));
    }

    public final mapview.MapPresenter createMapPresenter() {
      return AddFavoritePresenterModule_ProvideAddFavoriteMapPresenterFactory.provideAddFavoriteMapPresenter(module, provideMapFragmentManagerDeps(), bb0.e_2.d(appComponent.locationService()), bb0.e_2.d(appComponent.placesService()));
    }

    /**
     * One call builds the whole graph, creating the use case, trip state machine, repository and
     * map presenter once each. Along the way appComponent.dataStore() is read three times and
     * accountManager() twice.
     */
    public final ChooseLocationFromMapPresenter createPresenter() {
      return AddFavoritePresenterFactory.createPresenter(module, createUseCase(), bb0.e_2.d(appComponent.userRepository()), createTripStateMachine(), createRepository(), createMapPresenter(), bb0.e_2.d(appComponent.poiRepository()), bb0.e_2.d(appComponent.geoCoder()), bb0.e_2.d(appComponent.sessionRepository()));
    }

    public final account.AccountRepository createRepository() {
      return AddFavoriteRepositoryModule_ProvideAddFavoriteRepositoryFactory.provideAddFavoriteRepository(module, bb0.e_2.d(appComponent.accountManager()), bb0.e_2.d(appComponent.accountApi()), bb0.e_2.d(appComponent.dataStore()));
    }

    @CanIgnoreReturnValue
    public final ChooseLocationFromMapActivity injectMembers(ChooseLocationFromMapActivity instance) {
      // Each injection constructs a fresh presenter, and nothing is kept on the component between
      // calls.
      ChooseLocationFromMapInjector.inject(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ChooseLocationFromMapActivity activity) {
      injectMembers(activity);
    }
  }
}
