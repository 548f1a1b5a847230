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
      this.appComponent = di.e_2.b(appComponent);
      return this;
    }

    @Override
    public AddFavoriteMapBuilder activity(ChooseLocationFromMapActivity activity) {
      this.activity = di.e_2.b(activity);
      return this;
    }

    @Override
    public AddFavoritePlaceFromMapActivityComponent build() {
      // Both inputs go to di.e_2.a with their class before the module is created.
      di.e_2.a(appComponent, di.AppComponent.class);
      di.e_2.a(activity, ChooseLocationFromMapActivity.class);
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
      return MapFragmentModule_CreateDeps_ProvideMapFragmentManagerDepsFactory.createDeps_provideMapFragmentManagerDeps(module, di.e_2.d(appComponent.analyticsSession()), di.e_2.d(appComponent.resourceService()), activity);
    }

    private trip.TripStateMachine createTripStateMachine() {
      return AddFavoriteStateModule_TripStateMachineFactory.tripStateMachine(module, di.e_2.d(appComponent.configService()), di.e_2.d(appComponent.dataStore()));
    }

    public final usecase.SuggestionsUseCase createUseCase() {
      return AddFavoriteUseCaseModule_ProvideAddFavoriteUseCaseFactory.provideAddFavoriteUseCase(module, di.e_2.d(appComponent.dataStore()), di.e_2.d(appComponent.accountManager()), AddFavoriteLazyModule_ProvideLazyScopeHelperFactory.provideLazyScopeHelper(module));
    }

    public final mapview.MapPresenter createMapPresenter() {
      return AddFavoritePresenterModule_ProvideAddFavoriteMapPresenterFactory.provideAddFavoriteMapPresenter(module, provideMapFragmentManagerDeps(), di.e_2.d(appComponent.locationService()), di.e_2.d(appComponent.placesService()));
    }

    /**
     * One call builds the whole graph, creating the use case, trip state machine, repository and
     * map presenter once each. Along the way appComponent.dataStore() is read three times and
     * accountManager() twice.
     */
    public final ChooseLocationFromMapPresenter createPresenter() {
      return AddFavoritePresenterFactory.createPresenter(module, createUseCase(), di.e_2.d(appComponent.userRepository()), createTripStateMachine(), createRepository(), createMapPresenter(), di.e_2.d(appComponent.poiRepository()), di.e_2.d(appComponent.geoCoder()), di.e_2.d(appComponent.sessionRepository()));
    }

    public final account.AccountRepository createRepository() {
      return AddFavoriteRepositoryModule_ProvideAddFavoriteRepositoryFactory.provideAddFavoriteRepository(module, di.e_2.d(appComponent.accountManager()), di.e_2.d(appComponent.accountApi()), di.e_2.d(appComponent.dataStore()));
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
