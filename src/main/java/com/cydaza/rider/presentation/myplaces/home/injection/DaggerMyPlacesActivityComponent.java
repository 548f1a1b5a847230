/*
 * Builds the injection graph for MyPlacesActivity and gives the activity a RiderViewModelFactory.
 * The Builder collects a UserComponent and the activity, and build() adds a new MyPlacesModule and
 * MyPlacesDataModule. The impl's initialize wires a provider graph once. Small nested providers
 * read one dependency from the UserComponent on each get, and the static create factories chain
 * them into navigator, router, LocationsProvider, PlaceMapper and ViewModel providers. At inject
 * time the ViewModel provider is put in a one-entry map and passed to the data module, which makes
 * the factory set on the activity.
 */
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

public final class DaggerMyPlacesActivityComponent {
  private DaggerMyPlacesActivityComponent() {}

  public static MyPlacesActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MyPlacesActivityComponent.Builder {
    public UserComponent appComponent;

    public MyPlacesActivity MyPlacesActivity;

    private Builder() {}

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The cast requires an actual UserComponent, since the nested providers call UserComponent
      // getters. Any other AppDependencies fails here with ClassCastException.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity myPlacesActivity) {
      // The cast narrows to MyPlacesActivity now, so a wrong activity type fails at this setter
      // and not during inject.
      this.MyPlacesActivity = (MyPlacesActivity) di.Preconditions2.checkInstance(myPlacesActivity);
      return this;
    }

    @Override
    public MyPlacesActivityComponent build() {
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(MyPlacesActivity, MyPlacesActivity.class);
      // Both modules are new on every build, so two components never share module instances.
      return new MyPlacesActivityComponentImpl(new MyPlacesModule(), new MyPlacesDataModule(), appComponent, MyPlacesActivity);
    }
  }

  public static final class MyPlacesActivityComponentImpl implements MyPlacesActivityComponent {
    /**
     * Every provider field stays null until initialize runs from the constructor. Field names do
     * not follow their types (serviceProvider holds LocationsRepository, interactorProvider holds
     * AnalyticsTracker), so match by type when editing.
     */
    public dagger.internal.Provider<LocationsRepository> serviceProvider;

    public dagger.internal.Provider<StringProvider> locatorProvider;

    public dagger.internal.Provider<PlaceMapper> useCaseProvider;

    public dagger.internal.Provider<LocationsProvider> repositoryProvider;

    public dagger.internal.Provider<AppLinkStore> clientProvider;

    public dagger.internal.Provider<ViewStateWriter> configProvider;

    public dagger.internal.Provider<StateReader> managerProvider;

    public dagger.internal.Provider<MyPlacesActivity> activityProvider;

    public dagger.internal.Provider<AnalyticsTracker> interactorProvider;

    public dagger.internal.Provider<ViewStateLookup> settingsProvider;

    public dagger.internal.Provider<SchedulerProvider2> trackerProvider;

    public dagger.internal.Provider<ViewStateSink> storeProvider;

    public dagger.internal.Provider<AddPlaceFlowRouter> routerProvider;

    public dagger.internal.Provider<Navigator2> presenterProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public final MyPlacesActivityComponentImpl myPlacesActivityComponentImpl = this;

    /**
     * Kept as a field, unlike MyPlacesModule, because provideViewModelFactory needs it again at
     * every inject. MyPlacesModule lives on only inside the factories built in initialize.
     */
    public final MyPlacesDataModule myPlacesDataModule;

    public MyPlacesActivityComponentImpl(MyPlacesModule myPlacesModule, MyPlacesDataModule myPlacesDataModule, UserComponent appComponent, MyPlacesActivity MyPlacesActivity) {

      this.myPlacesDataModule = myPlacesDataModule;
      initialize(myPlacesModule, myPlacesDataModule, appComponent, MyPlacesActivity);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final MyPlacesModule myPlacesModule, final MyPlacesDataModule myPlacesDataModule, final UserComponent appComponent, final MyPlacesActivity MyPlacesActivity) {
      // Order matters, because each create call stores the provider references it receives at that
      // moment. If routerProvider were assigned before presenterProvider, MyPlacesRouterFactory
      // would hold null, and its get() would throw NullPointerException.
      this.serviceProvider = new ServiceProvider(appComponent);
      this.locatorProvider = new LocatorProvider(appComponent);
      this.useCaseProvider = MyPlacesUseCaseFactory.create(myPlacesDataModule, locatorProvider);
      this.repositoryProvider = MyPlacesRepositoryFactory.create(myPlacesDataModule, serviceProvider);
      this.clientProvider = new ClientProvider(appComponent);
      this.configProvider = new ConfigProvider(appComponent);
      this.managerProvider = new ManagerProvider(appComponent);
      this.activityProvider = di.d_2.a(MyPlacesActivity);
      // Depends on clientProvider, configProvider and activityProvider, which must be assigned
      // above this line.
      this.presenterProvider = MyPlacesPresenterFactory.create(myPlacesModule, clientProvider, configProvider, activityProvider);
      this.interactorProvider = new InteractorProvider(appComponent);
      this.settingsProvider = new SettingsProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.storeProvider = new StoreProvider(appComponent);
      // Needs presenterProvider and storeProvider, so it comes after both.
      this.routerProvider = MyPlacesRouterFactory.create(myPlacesModule, presenterProvider, storeProvider);
      // Comes last because it takes the two data-module factories, the router and four
      // user-component providers. No provider here caches, so each get runs the module methods
      // beneath it again.
      this.viewModelProvider = MyPlacesViewModelFactory.create(myPlacesDataModule, repositoryProvider, routerProvider, managerProvider, interactorProvider, settingsProvider, trackerProvider, useCaseProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity myPlacesActivity) {
      // Bridges the interface's AppCompatActivity signature, and the cast assumes a
      // MyPlacesActivity.
      inject((MyPlacesActivity) myPlacesActivity);
    }

    public void inject(MyPlacesActivity myPlacesActivity) {
      injectMyPlacesActivity(myPlacesActivity);
    }

    @CanIgnoreReturnValue
    public final MyPlacesActivity injectMyPlacesActivity(MyPlacesActivity instance) {
      // No ViewModel is created here; only its provider is passed along, inside a new map and a
      // new RiderViewModelFactory on each injection.
      MyPlacesActivityMembersInjector.injectPresenter(instance, provideViewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Guava's ImmutableMap.of rejects null, but initialize always sets viewModelProvider before
      // this runs. MyPlacesBaseViewModel.class is the only key, so this map has no entry for any
      // other ViewModel class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MyPlacesBaseViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory provideViewModelFactory() {
      return MyPlacesViewModelMapFactory.provideViewModelFactory(myPlacesDataModule,
          viewModelMap());
    }

    /**
     * Fills the LocationsRepository slot from appComponent.getLocationsRepository(). The lookup
     * repeats on every get.
     */
    public static final class ServiceProvider implements dagger.internal.Provider<LocationsRepository> {
      public final UserComponent appComponent;

      public ServiceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationsRepository get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getLocationsRepository());
      }
    }

    /**
     * Reads getStringProvider() on each get, and feeds MyPlacesUseCaseFactory.
     */
    public static final class LocatorProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent appComponent;

      public LocatorProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getStringProvider());
      }
    }

    /**
     * Reads getAppLinkStore() on each get, and is used only by MyPlacesPresenterFactory.
     */
    public static final class ClientProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent appComponent;

      public ClientProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore());
      }
    }

    /**
     * Reads getViewStateWriter() on each get, and is used only by MyPlacesPresenterFactory.
     */
    public static final class ConfigProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies getResultStateReader() on each get, and is used only by the ViewModel factory.
     */
    public static final class ManagerProvider implements dagger.internal.Provider<StateReader> {
      public final UserComponent appComponent;

      public ManagerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateReader get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getResultStateReader());
      }
    }

    /**
     * Fills the AnalyticsTracker slot from appComponent.getAnalyticsTracker(). The lookup repeats on
     * every get.
     */
    public static final class InteractorProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public InteractorProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker());
      }
    }

    /**
     * Reads getViewStateLookup() on each get for the ViewModel factory.
     */
    public static final class SettingsProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent appComponent;

      public SettingsProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateLookup());
      }
    }

    /**
     * Reads getSchedulerProvider() on each get for the ViewModel factory.
     */
    public static final class TrackerProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public TrackerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider());
      }
    }

    /**
     * Reads getViewStateSink() on each get, and is used only by MyPlacesRouterFactory.
     */
    public static final class StoreProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent appComponent;

      public StoreProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink());
      }
    }
  }
}
