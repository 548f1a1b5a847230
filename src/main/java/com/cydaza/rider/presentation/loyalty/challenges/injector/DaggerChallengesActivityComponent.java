/*
 * Wires the challenges screen for one ChallengesActivity. A builder collects the parent
 * AppComponent and the activity, and the component it builds creates a ChallengesActivityModule
 * and chains providers until one ViewModel provider draws on the repository, account,
 * activity-mapper and analytics providers. Objects owned by the parent are reached through nested
 * providers that call an AppComponent accessor on each get(). inject() gives the activity a
 * ViewModelFactory whose map has a single key, ChallengesViewModel.class. No provider in this
 * class is wrapped in DoubleCheck.
 */
package com.cydaza.rider.presentation.loyalty.challenges.injector;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;

import app.AppComponent;

import di.d_2;
import di.Preconditions2;

import challengesui.ChallengesActivityMembersInjector;
import challengesui.ChallengesViewModel;

import com.cydaza.rider.presentation.loyalty.challenges.ChallengesActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import core.AccountManager;

import domain.ChallengesDataSource;
import domain.ChallengesStore;

import java.util.Map;

import javax.inject.Provider;

import repository.ChallengesRepository;

import routing.ActivityMapper;
import routing.Router;

import viewmodel.ViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChallengesActivityComponent {
  private DaggerChallengesActivityComponent() {
  }

  // Each call returns a new builder. Both setters must be called before build(), which hands each
  // field and its class to Preconditions2.checkSet before creating the component.
  public static ChallengesActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ChallengesActivityComponent.Builder {
    /**
     * Filled only by setParentComponent. build() passes it to the component, where the
     * parent-backed providers keep it for their get() calls.
     */
    public AppComponent parentComponent;

    public ChallengesActivity activity;

    @Override
    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions2.checkInstance(parentComponent);
      return this;
    }

    @Override
    public Builder setActivity(ChallengesActivity activity) {
      this.activity = Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public ChallengesActivityComponent build() {
      Preconditions2.checkSet(parentComponent, AppComponent.class);
      Preconditions2.checkSet(activity, ChallengesActivity.class);
      // A new ChallengesActivityModule is made on every build(), so two components built from one
      // builder share the parent and the activity but not the module.
      return new ChallengesActivityComponentImpl(new ChallengesActivityModule(), parentComponent, activity);
    }

    private Builder() {
    }
  }

  public static final class ChallengesActivityComponentImpl implements ChallengesActivityComponent {
    /**
     * Kept as a field because viewModelFactory() needs the module again at each injection, after
     * initialize has finished.
     */
    public final ChallengesActivityModule module;

    public final ChallengesActivityComponentImpl self = this;

    public dagger.internal.Provider<ChallengesRepository> repositoryProvider;

    public dagger.internal.Provider<ChallengesDataSource> dataSourceProvider;

    public dagger.internal.Provider<ChallengesStore> storeProvider;

    public dagger.internal.Provider<AccountManager> accountProvider;

    public dagger.internal.Provider<ChallengesActivity> activityProvider;

    public dagger.internal.Provider<ActivityMapper> mapperProvider;

    public dagger.internal.Provider<Router> presenterProvider;

    public dagger.internal.Provider<Analytics> analyticsProvider;

    /**
     * Typed as a plain ViewModel provider so it can be the value in the map that viewModelMap()
     * builds.
     */
    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public ChallengesActivityComponentImpl(ChallengesActivityModule challengesModule, AppComponent parentComponent,
        ChallengesActivity activity) {
      this.module = challengesModule;

      initialize(challengesModule, parentComponent, activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      // A one-entry Guava map. The raw Provider cast lets the typed field stand as the map's value
      // type, and the class-level rawtypes and unchecked suppression covers it. A lookup for any
      // class other than ChallengesViewModel finds no entry.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ChallengesViewModel.class, (Provider) viewModelProvider);
    }

    /**
     * Nothing is stored, so each call builds a new map and a new factory, and each injectActivity
     * call hands out a distinct ViewModelFactory.
     */
    private ViewModelFactory viewModelFactory() {
      return ProvideViewModelFactoryFactory.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(ChallengesActivity activity) {
      injectActivity(activity);
    }

    /**
     * Order matters because each create call receives the field's value at that moment. For
     * example, moving the mapperProvider assignment above the activityProvider assignment would
     * hand the mapper factory null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChallengesActivityModule challengesModule, final AppComponent parentComponent,
        final ChallengesActivity activity) {
      this.repositoryProvider = new RepositoryProvider(parentComponent);
      // The same repositoryProvider instance feeds both the data source factory and the store
      // factory.
      this.dataSourceProvider = ProvideChallengesDataSourceFactory.create(challengesModule, repositoryProvider);
      this.storeProvider = ProvideChallengesStoreFactory.create(challengesModule, repositoryProvider);
      this.accountProvider = new AccountProvider(parentComponent);
      this.activityProvider = d_2.a(activity);
      this.mapperProvider = ProvideActivityMapperFactory.create(challengesModule, activityProvider);
      // Holds a Router built from the account and mapper providers. The view model factory takes
      // it as its third provider argument.
      this.presenterProvider = ProvideRouterFactory.create(challengesModule, accountProvider, mapperProvider);
      this.analyticsProvider = new AnalyticsProvider(parentComponent);
      this.viewModelProvider = ProvideChallengesViewModelFactory.create(challengesModule, dataSourceProvider, storeProvider, presenterProvider, mapperProvider, analyticsProvider);
    }

    @CanIgnoreReturnValue
    public final ChallengesActivity injectActivity(ChallengesActivity instance) {
      // Returns the same instance it was given, so a caller may chain on it or ignore it, as
      // @CanIgnoreReturnValue permits.
      ChallengesActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Bridges AppComponent.challengesRepository() into a provider. Each get() asks the parent
     * again and passes the result through Preconditions2.checkComponentReturn, and nothing is kept
     * between calls.
     */
    public static final class RepositoryProvider implements dagger.internal.Provider<ChallengesRepository> {
      public final AppComponent parentComponent;

      public RepositoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ChallengesRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.challengesRepository());
      }
    }

    /**
     * Same pattern, using parentComponent.accountManager(). It backs accountProvider, which goes
     * into the Router.
     */
    public static final class AccountProvider implements dagger.internal.Provider<AccountManager> {
      public final AppComponent parentComponent;

      public AccountProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AccountManager get() {
        return Preconditions2.checkComponentReturn(parentComponent.accountManager());
      }
    }

    /**
     * Same pattern, using parentComponent.analytics(). It is the last provider given to the view
     * model factory.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<Analytics> {
      public final AppComponent parentComponent;

      public AnalyticsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Analytics get() {
        return Preconditions2.checkComponentReturn(parentComponent.analytics());
      }
    }
  }
}
