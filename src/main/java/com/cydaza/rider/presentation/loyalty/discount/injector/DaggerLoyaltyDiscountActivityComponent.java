/*
 * Builds the object graph for one LoyaltyDiscountActivity. build() pairs the parent AppComponent
 * and the activity with new LoyaltyDiscountActivityModule and UseCaseModule instances. initialize
 * then chains providers from the repository, through the reducer, store and service, into the
 * LoyaltyDiscountViewModel provider. The store and service providers are wrapped in
 * DoubleCheck.provider, so within one component each returns the same instance after its first
 * get(). inject() gives the activity a ViewModelFactory built on a one-entry map keyed by
 * LoyaltyDiscountViewModel.class.
 */
package com.cydaza.rider.presentation.loyalty.discount.injector;

import analytics.Analytics;

import androidx.lifecycle.ViewModel;

import app.AppComponent;

import di.Preconditions2;
import dagger.internal.DoubleCheck;

import com.cydaza.rider.presentation.loyalty.discount.LoyaltyDiscountActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import discountui.LoyaltyDiscountActivityMembersInjector;
import discountui.LoyaltyDiscountViewModel;

import domain.DiscountDataSource;
import domain.DiscountState;
import domain.LoyaltyReducer;
import domain.LoyaltyStore;

import interactor.LoyaltyInteractor;

import java.util.Map;

import javax.inject.Provider;

import remote.RemoteGateway;

import repository.LoyaltyRepository;

import service.LoyaltyService;

import usecase.ProvideLoyaltyReducerFactory;
import usecase.ProvideLoyaltyServiceFactory;
import usecase.ProvideLoyaltyStoreFactory;
import usecase.UseCaseModule;

import viewmodel.ViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoyaltyDiscountActivityComponent {
  private DaggerLoyaltyDiscountActivityComponent() {
  }

  // Each call returns a new builder. build() passes both fields and their classes to Preconditions2.checkSet, so
  // setActivity and setParentComponent must both have been called.
  public static LoyaltyDiscountActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LoyaltyDiscountActivityComponent.Builder {
    /**
     * Filled only by setParentComponent. build() hands it to the component, whose four
     * parent-backed providers each keep it.
     */
    public AppComponent parentComponent;

    public LoyaltyDiscountActivity activity;

    @Override
    public Builder setActivity(LoyaltyDiscountActivity activity) {
      this.activity = Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions2.checkInstance(parentComponent);
      return this;
    }

    @Override
    public LoyaltyDiscountActivityComponent build() {
      Preconditions2.checkSet(parentComponent, AppComponent.class);
      Preconditions2.checkSet(activity, LoyaltyDiscountActivity.class);
      // Two new modules are made per build. The component stores only
      // LoyaltyDiscountActivityModule; UseCaseModule reaches the use-case factories only as an
      // argument to initialize.
      return new LoyaltyDiscountActivityComponentImpl(new LoyaltyDiscountActivityModule(), new UseCaseModule(), parentComponent, activity);
    }

    private Builder() {
    }
  }

  public static final class LoyaltyDiscountActivityComponentImpl implements LoyaltyDiscountActivityComponent {
    /**
     * Kept because viewModelFactory() runs at injection time, after initialize has returned.
     */
    public final LoyaltyDiscountActivityModule module;

    public final LoyaltyDiscountActivityComponentImpl self = this;

    public dagger.internal.Provider<LoyaltyRepository> repositoryProvider;

    public dagger.internal.Provider<DiscountDataSource> dataSourceProvider;

    public dagger.internal.Provider<DiscountState> discountStateProvider;

    /**
     * Holds the LoyaltyInteractor supplied by NavigatorProvider. Its only use here is as an input
     * to the reducer factory.
     */
    public dagger.internal.Provider<LoyaltyInteractor> navigatorProvider;

    public dagger.internal.Provider<LoyaltyReducer> reducerProvider;

    public dagger.internal.Provider<LoyaltyStore> storeProvider;

    /**
     * Holds the RemoteGateway from AnalyticsProvider. The view model factory receives it just
     * ahead of serviceProvider.
     */
    public dagger.internal.Provider<RemoteGateway> analyticsProvider;

    public dagger.internal.Provider<LoyaltyService> serviceProvider;

    /**
     * Holds the Analytics instance from TrackerProvider. It is the last argument to the view model
     * factory.
     */
    public dagger.internal.Provider<Analytics> trackerProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public LoyaltyDiscountActivityComponentImpl(LoyaltyDiscountActivityModule module, UseCaseModule useCaseModule,
        AppComponent parentComponent, LoyaltyDiscountActivity activity) {
      this.module = module;

      initialize(module, useCaseModule, parentComponent, activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      // A one-entry map with a raw Provider cast, which the class-level suppression covers. Any
      // ViewModel class other than LoyaltyDiscountViewModel has no entry.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyDiscountViewModel.class, (Provider) viewModelProvider);
    }

    /**
     * Builds a new map and a new factory on each call, because neither is stored in a field.
     */
    private ViewModelFactory viewModelFactory() {
      return ProvideViewModelFactoryFactory.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(LoyaltyDiscountActivity activity) {
      injectActivity(activity);
    }

    /**
     * Assignments follow dependency order, since each create call receives the field's value at
     * that moment. repositoryProvider must come before the four factories that take it,
     * navigatorProvider before the reducer, and the store before the service; reordering them
     * would pass null.
     */
    public final void initialize(final LoyaltyDiscountActivityModule module, final UseCaseModule useCaseModule,
        final AppComponent parentComponent, final LoyaltyDiscountActivity activity) {
      this.repositoryProvider = new RepositoryProvider(parentComponent);
      this.dataSourceProvider = ProvideDiscountDataSourceFactory.create(module, repositoryProvider);
      this.discountStateProvider = ProvideDiscountStateFactory.create(module, repositoryProvider);
      this.analyticsProvider = new AnalyticsProvider(parentComponent);
      this.navigatorProvider = new NavigatorProvider(parentComponent);
      // Unlike the store and service providers below, the reducer provider is not wrapped in
      // DoubleCheck.
      this.reducerProvider = ProvideLoyaltyReducerFactory.create(useCaseModule, repositoryProvider, navigatorProvider);
      // The store factory is wrapped by DoubleCheck.provider. The service factory on the next line receives that
      // wrapped provider rather than the raw factory.
      this.storeProvider = DoubleCheck.provider(ProvideLoyaltyStoreFactory.create(useCaseModule, reducerProvider, repositoryProvider));
      // The service is memoized too, and it is built from the already memoized store provider, not
      // from a fresh store factory.
      this.serviceProvider = DoubleCheck.provider(ProvideLoyaltyServiceFactory.create(useCaseModule, storeProvider));
      this.trackerProvider = new TrackerProvider(parentComponent);
      // The view model factory takes six arguments: the module, then the data source, discount
      // state, RemoteGateway, service and Analytics providers, in that order.
      this.viewModelProvider = ProvideLoyaltyDiscountViewModelFactory.create(module, dataSourceProvider, discountStateProvider, analyticsProvider, serviceProvider, trackerProvider);
    }

    @CanIgnoreReturnValue
    public final LoyaltyDiscountActivity injectActivity(LoyaltyDiscountActivity instance) {
      // Each injection calls viewModelFactory(), so the activity receives a new factory built on
      // the same viewModelProvider.
      LoyaltyDiscountActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Calls parentComponent.loyaltyRepository() on every get(), passing the result through Preconditions2.checkComponentReturn.
     * Nothing is cached in this class. The other parent-backed providers below follow the same
     * pattern.
     */
    public static final class RepositoryProvider implements dagger.internal.Provider<LoyaltyRepository> {
      public final AppComponent parentComponent;

      public RepositoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.loyaltyRepository());
      }
    }

    /**
     * Backs the analyticsProvider field with parentComponent.remoteGateway().
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<RemoteGateway> {
      public final AppComponent parentComponent;

      public AnalyticsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RemoteGateway get() {
        return Preconditions2.checkComponentReturn(parentComponent.remoteGateway());
      }
    }

    /**
     * Backs navigatorProvider with parentComponent.loyaltyInteractor(), which the reducer factory
     * consumes.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<LoyaltyInteractor> {
      public final AppComponent parentComponent;

      public NavigatorProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyInteractor get() {
        return Preconditions2.checkComponentReturn(parentComponent.loyaltyInteractor());
      }
    }

    /**
     * Backs trackerProvider with parentComponent.analytics().
     */
    public static final class TrackerProvider implements dagger.internal.Provider<Analytics> {
      public final AppComponent parentComponent;

      public TrackerProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Analytics get() {
        return Preconditions2.checkComponentReturn(parentComponent.analytics());
      }
    }
  }
}
