package com.cydaza.rider.presentation.myplaces.home.injection;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkStore;

import app.domain.geo.LocationsRepository;

import app.favoritelocations.LocationsProvider;

import app.injector2.UserComponent;

import app.members.MyPlacesActivityMembersInjector;
import app.members.MyPlacesBaseViewModel;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.presentation.navigation.Navigator2;

import app.state2.StateReader;

import app.strings.StringProvider;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import myplaces.PlaceMapper;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

/**
 * Entry point for building the my-places component. It cannot be instantiated; use builder().
 */
public final class DaggerMyPlacesActivityComponent {
  private DaggerMyPlacesActivityComponent() {}

  public static MyPlacesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters are expected before build(). Each build() creates new MyPlacesModule and
   * MyPlacesDataModule instances, so module state is never shared between components.
   */
  public static final class Builder implements MyPlacesActivityComponent.Builder {
    public UserComponent appComponent;

    public MyPlacesActivity MyPlacesActivity;

    private Builder() {}

    @Override
    public Builder setAppComponent(UserComponent appComponent) {
      this.appComponent = gg0.e_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(MyPlacesActivity myPlacesActivity) {
      this.MyPlacesActivity = gg0.e_2.b(myPlacesActivity);
      return this;
    }

    @Override
    public MyPlacesActivityComponent build() {
      gg0.e_2.a(appComponent, UserComponent.class);
      gg0.e_2.a(MyPlacesActivity, MyPlacesActivity.class);
      return new MyPlacesActivityComponentImpl(new MyPlacesModule(), new MyPlacesDataModule(), appComponent, MyPlacesActivity);
    }
  }

  /**
   * Unlike the select-place-type component, dependencies here are wired once in initialize as
   * provider objects. Their values are looked up only when get is called.
   */
  public static final class MyPlacesActivityComponentImpl implements MyPlacesActivityComponent {
    public gg0.f<LocationsRepository> serviceProvider;

    public gg0.f<StringProvider> locatorProvider;

    public gg0.f<PlaceMapper> useCaseProvider;

    public gg0.f<LocationsProvider> repositoryProvider;

    public gg0.f<AppLinkStore> clientProvider;

    public gg0.f<ViewStateWriter> configProvider;

    public gg0.f<StateReader> managerProvider;

    public gg0.f<MyPlacesActivity> activityProvider;

    public gg0.f<AnalyticsTracker> interactorProvider;

    public gg0.f<ViewStateLookup> settingsProvider;

    public gg0.f<SchedulerProvider2> trackerProvider;

    public gg0.f<ViewStateSink> storeProvider;

    public gg0.f<AddPlaceFlowRouter> routerProvider;

    public gg0.f<Navigator2> presenterProvider;

    public gg0.f<ViewModel> viewModelProvider;

    public final MyPlacesActivityComponentImpl myPlacesActivityComponentImpl = this;

    public final MyPlacesDataModule myPlacesDataModule;

    /**
     * Only the data module is kept as a field, because provideViewModelFactory needs it after
     * construction. The other module and appComponent survive only inside the providers.
     */
    public MyPlacesActivityComponentImpl(MyPlacesModule myPlacesModule, MyPlacesDataModule myPlacesDataModule, UserComponent appComponent, MyPlacesActivity MyPlacesActivity) {

      this.myPlacesDataModule = myPlacesDataModule;
      initialize(myPlacesModule, myPlacesDataModule, appComponent, MyPlacesActivity);

    }

    /**
     * Order matters. Each create call stores the provider fields as they are at that moment, so a
     * provider must be assigned before any factory that takes it. For example, presenterProvider
     * must be set before routerProvider. routerProvider, repositoryProvider and useCaseProvider
     * must be set before viewModelProvider. Moving a factory line above its inputs would hand it a
     * null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final MyPlacesModule myPlacesModule, final MyPlacesDataModule myPlacesDataModule, final UserComponent appComponent, final MyPlacesActivity MyPlacesActivity) {
      // These adapters keep only appComponent and call it on every get, so no value is cached at
      // this level.
      this.serviceProvider = new ServiceProvider(appComponent);
      this.locatorProvider = new LocatorProvider(appComponent);
      this.useCaseProvider = MyPlacesUseCaseFactory.create(myPlacesDataModule, locatorProvider);
      this.repositoryProvider = MyPlacesRepositoryFactory.create(myPlacesDataModule, serviceProvider);
      this.clientProvider = new ClientProvider(appComponent);
      this.configProvider = new ConfigProvider(appComponent);
      this.managerProvider = new ManagerProvider(appComponent);
      this.activityProvider = gg0.d_2.a(MyPlacesActivity);
      this.presenterProvider = MyPlacesPresenterFactory.create(myPlacesModule, clientProvider, configProvider, activityProvider);
      this.interactorProvider = new InteractorProvider(appComponent);
      this.settingsProvider = new SettingsProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.storeProvider = new StoreProvider(appComponent);
      this.routerProvider = MyPlacesRouterFactory.create(myPlacesModule, presenterProvider, storeProvider);
      this.viewModelProvider = MyPlacesViewModelFactory.create(myPlacesDataModule, repositoryProvider, routerProvider, managerProvider, interactorProvider, settingsProvider, trackerProvider, useCaseProvider);
    }

    @Override
    public void inject(MyPlacesActivity myPlacesActivity) {
      injectMyPlacesActivity(myPlacesActivity);
    }

    /**
     * Returns the same instance, so callers can chain or ignore the result. Each call builds a new
     * view model factory and map.
     */
    @CanIgnoreReturnValue
    public final MyPlacesActivity injectMyPlacesActivity(MyPlacesActivity instance) {
      MyPlacesActivityMembersInjector.injectPresenter(instance, provideViewModelFactory());
      return instance;
    }

    /**
     * The map holds the provider, not a view model, so a MyPlacesBaseViewModel is built only when
     * get is called on that entry. A new one-entry immutable map is created on each call.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MyPlacesBaseViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory provideViewModelFactory() {
      return MyPlacesViewModelMapFactory.provideViewModelFactory(myPlacesDataModule,
          viewModelMap());
    }

    /**
     * Fills the LocationsRepository slot from appComponent.getNavigationManager(). The lookup
     * repeats on every get.
     */
    public static final class ServiceProvider implements gg0.f<LocationsRepository> {
      public final UserComponent appComponent;

      public ServiceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationsRepository get() {
        return gg0.e_2.d(appComponent.getNavigationManager());
      }
    }

    public static final class LocatorProvider implements gg0.f<StringProvider> {
      public final UserComponent appComponent;

      public LocatorProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StringProvider get() {
        return gg0.e_2.d(appComponent.getPlacesProvider());
      }
    }

    public static final class ClientProvider implements gg0.f<AppLinkStore> {
      public final UserComponent appComponent;

      public ClientProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(appComponent.getStringResource());
      }
    }

    public static final class ConfigProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(appComponent.getViewStateReader());
      }
    }

    public static final class ManagerProvider implements gg0.f<StateReader> {
      public final UserComponent appComponent;

      public ManagerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateReader get() {
        return gg0.e_2.d(appComponent.getResultStateReader());
      }
    }

    /**
     * Fills the AnalyticsTracker slot from appComponent.getLocationSource(). The lookup repeats on
     * every get.
     */
    public static final class InteractorProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent appComponent;

      public InteractorProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(appComponent.getLocationSource());
      }
    }

    public static final class SettingsProvider implements gg0.f<ViewStateLookup> {
      public final UserComponent appComponent;

      public SettingsProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateLookup get() {
        return gg0.e_2.d(appComponent.getViewStateSource());
      }
    }

    public static final class TrackerProvider implements gg0.f<SchedulerProvider2> {
      public final UserComponent appComponent;

      public TrackerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(appComponent.getThreadScheduler());
      }
    }

    public static final class StoreProvider implements gg0.f<ViewStateSink> {
      public final UserComponent appComponent;

      public StoreProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return gg0.e_2.d(appComponent.getScreenState());
      }
    }
  }
}
