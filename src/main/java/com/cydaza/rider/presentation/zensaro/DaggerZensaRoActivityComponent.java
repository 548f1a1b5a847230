/*
 * Assembles the object graph for ZensaRoActivity from a UserComponent and the activity instance. A
 * Builder collects both, build() checks them and creates fresh ZensaRoModule,
 * ZensaRoPresentersModule and ZensaRoDataModule objects, and the component wires a provider for
 * each binding in initialize(). Values owned by the user component are read through small adapter
 * providers on every request, while the activity itself is held by an InstanceFactory. inject()
 * then writes into the activity a map from fragment class to presenter provider and a top-level
 * ZensaRoPresenter built on the spot.
 */
package com.cydaza.rider.presentation.zensaro;

import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.applink.AppLinkStore;
import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import presentation.zensaro.confirmation.ZensaRoConfirmationFragment;
import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;
import app.injector2.UserComponent;
import garnevia.search.view.JourneyOptionLabelFragment;
import journey.labels.GarneViaSearch;
import journey.labels.ZensaRoApi;
import journey.labels.ZensaRoRepository;
import navigation.Navigator;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider;
import app.state2.StateWriter;
import com.cydaza.rider.presentation.journeylabels.type.text.JourneyTextLabelFragment;
import app.ui.base.StatefulView;
import viewstate.ViewStateWriter;

import java.util.Map;

public final class DaggerZensaRoActivityComponent {
  private DaggerZensaRoActivityComponent() {}

  /**
   * Each call returns a new Builder with both inputs unset; build() fails until
   * setDependencyComponent and setActivity have both been called.
   */
  public static ZensaRoActivityComponent.Builder builder() {
    return new Builder(null);
  }

  public static final class Builder implements ZensaRoActivityComponent.Builder {
    public UserComponent userComponent;

    public ZensaRoActivity activity;

    public Builder(BuilderAccess access) {
      this();
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      // checkNotNull rejects null with NullPointerException before the cast, and a dependency
      // object that is not a UserComponent fails with ClassCastException here rather than at
      // build().
      this.userComponent = (UserComponent) Preconditions.checkNotNull(userComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The AppCompatActivity must be a ZensaRoActivity or the cast throws ClassCastException;
      // keeping the concrete type lets it be bound as ZensaRoActivity.
      this.activity = (ZensaRoActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ZensaRoActivityComponent build() {
      // Either unset input makes checkBuilderRequirement throw IllegalStateException naming the
      // missing type, so no half-wired component is created.
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, ZensaRoActivity.class);
      // The three modules are new on every build(), so two components built from one Builder share
      // the user component and activity but no module instances.
      return new ZensaRoActivityComponentImpl(new ZensaRoModule(), new ZensaRoPresentersModule(), new ZensaRoDataModule(), userComponent, activity);
    }

    private Builder() {}
  }

  /**
   * Most fields are providers that create objects on demand; the stored userComponent,
   * zensaRoModule and activity also let the direct methods below build objects without going
   * through those providers.
   */
  public static final class ZensaRoActivityComponentImpl implements ZensaRoActivityComponent {
    public final UserComponent userComponent;

    public final ZensaRoModule zensaRoModule;

    public final ZensaRoActivity activity;

    public final ZensaRoActivityComponentImpl zensaRoActivityComponentImpl = this;

    public Provider<StateWriter> stateWriterProvider;

    public Provider<AppLinkStore> appLinkStoreProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    public Provider<ZensaRoActivity> activityProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<ZensaRoNavigator> zensaRoNavigatorProvider;

    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<JourneyFunnel> journeyFunnelProvider;

    public Provider<BasePresenter2<?>> textLabelPresenterProvider;

    public Provider<BasePresenter2<?>> confirmationPresenterProvider;

    public Provider<BasePresenter2<?>> labelOptionPresenterProvider;

    public Provider<Environment2> environmentProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<ZensaRoApiDefinition> zensaRoApiDefinitionProvider;

    public Provider<ZensaRoApi> zensaRoApiProvider;

    public Provider<ZensaRoRepository> zensaRoRepositoryProvider;

    public Provider<SchedulerProvider> schedulerProvider;

    public Provider<GarneViaSearch> garneViaSearchProvider;

    public ZensaRoActivityComponentImpl(
        ZensaRoModule zensaRoModule,
        ZensaRoPresentersModule presentersModule,
        ZensaRoDataModule dataModule,
        UserComponent userComponentParam,
        ZensaRoActivity activityParam) {
      this.zensaRoModule = zensaRoModule;
      this.userComponent = userComponentParam;
      this.activity = activityParam;
      initialize(zensaRoModule, presentersModule, dataModule, userComponentParam, activityParam);
    }

    /**
     * Each create() call stores the provider references it receives, so every provider must be
     * assigned before a later line passes it on; moving the navigatorProvider line below
     * zensaRoNavigatorProvider, for example, would hand ZensaRoNavigatorFactory a null provider
     * that throws NullPointerException on its first get().
     */
    public final void initialize(final ZensaRoModule zensaRoModule,
        final ZensaRoPresentersModule presentersModule,
        final ZensaRoDataModule dataModule,
        final UserComponent userComponentParam, final ZensaRoActivity activityParam) {
      this.stateWriterProvider = new StateWriterProvider(userComponentParam);
      this.appLinkStoreProvider = new AppLinkStoreProvider(userComponentParam);
      this.viewStateWriterProvider = new ViewStateWriterProvider(userComponentParam);
      // InstanceFactory hands back this same activity object on every get().
      this.activityProvider = InstanceFactory.create(activityParam);
      this.navigatorProvider = ActivityNavigatorFactory.create(zensaRoModule, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
      // ZensaRoNavigatorFactory's get() pulls a Navigator through navigatorProvider, which in turn
      // asks the user component for its AppLinkStore and ViewStateWriter each time.
      this.zensaRoNavigatorProvider = ZensaRoNavigatorFactory.create(zensaRoModule, stateWriterProvider, navigatorProvider, activityProvider);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponentParam);
      // The funnel is the only binding wrapped in DoubleCheck.provider; the three presenter
      // factories below and presenter() all request the funnel through this same wrapper.
      this.journeyFunnelProvider = DoubleCheck.provider(JourneyFunnelFactory.create(dataModule, zensaRoNavigatorProvider, analyticsTrackerProvider));
      this.textLabelPresenterProvider = TextLabelPresenterFactory.create(presentersModule, journeyFunnelProvider);
      this.confirmationPresenterProvider = ConfirmationPresenterFactory.create(presentersModule, journeyFunnelProvider);
      this.environmentProvider = new EnvironmentProvider(userComponentParam);
      this.apiClientProvider = new ApiClientProvider(userComponentParam);
      // API chain: definition from environment and client, API from definition, repository from
      // API; each level asks the one below on every get(), so one repository request walks the
      // whole chain.
      this.zensaRoApiDefinitionProvider = ZensaRoApiDefinitionFactory.create(dataModule, environmentProvider, apiClientProvider);
      this.zensaRoApiProvider = ZensaRoApiFactory.create(dataModule, zensaRoApiDefinitionProvider);
      this.zensaRoRepositoryProvider = ZensaRoRepositoryFactory.create(dataModule, zensaRoApiProvider);
      // The scheduler returned here must also be a SchedulerProvider2, because
      // GarneViaSearchFactory casts it before calling the module.
      this.schedulerProvider = new SchedulerProviderProvider(userComponentParam);
      this.garneViaSearchProvider = GarneViaSearchFactory.create(dataModule, zensaRoRepositoryProvider, schedulerProvider);
      // Wired last because it needs garneViaSearchProvider, journeyFunnelProvider and
      // zensaRoNavigatorProvider already assigned.
      this.labelOptionPresenterProvider = LabelOptionPresenterFactory.create(presentersModule, garneViaSearchProvider, journeyFunnelProvider, zensaRoNavigatorProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Any activity other than ZensaRoActivity fails here with ClassCastException.
      inject((ZensaRoActivity) activity);
    }

    public void inject(ZensaRoActivity activity) {
      injectZensaRoActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ZensaRoActivity injectZensaRoActivity(ZensaRoActivity instance) {
      ZensaRoActivityMembersInjector.injectPresenters(instance, presenterProviders());
      ZensaRoActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }

    public ZensaRoNavigator zensaRoNavigator() {
      // Unlike zensaRoNavigatorProvider, this bypasses the providers and builds a new
      // navigator on each call from the stored activity.
      return ZensaRoNavigatorFactory.proxyProvideZensaRoNavigator(zensaRoModule, Preconditions.checkNotNullFromComponent(userComponent.getResultStateWriter()), activityNavigator(), activity);
    }

    public Navigator activityNavigator() {
      // Reads AppLinkStore and ViewStateWriter straight from the user component; a null from
      // either throws NullPointerException before the module is called.
      return ActivityNavigatorFactory.proxyProvideActivityNavigator(zensaRoModule, Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore()), Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter()), activity);
    }

    public ZensaRoPresenter presenter() {
      // Arguments are evaluated left to right: view-state lookup, then the funnel through its
      // DoubleCheck wrapper, then zensaRoNavigator(), so the presenter's navigator comes from a
      // separate provideZensaRoNavigator call from the one behind zensaRoNavigatorProvider.
      return ZensaRoPresenterFactory.proxyProvidePresenter(zensaRoModule, Preconditions.checkNotNullFromComponent(userComponent.getViewStateLookup()), journeyFunnelProvider.get(), zensaRoNavigator());
    }

    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> presenterProviders(
        ) {
      // A new map with three fragment-class keys is built on each call; ImmutableMap.of rejects
      // duplicate keys, so mapping two entries to one fragment class would throw
      // IllegalArgumentException during injection.
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>of(JourneyTextLabelFragment.class, textLabelPresenterProvider, ZensaRoConfirmationFragment.class, confirmationPresenterProvider, JourneyOptionLabelFragment.class, labelOptionPresenterProvider);
    }

    /**
     * Re-reads the result state writer from the user component on each get(), throwing
     * NullPointerException if it is null; the six adapters below follow the same pattern for their
     * own accessor.
     */
    public static final class StateWriterProvider implements Provider<StateWriter> {
      public final UserComponent userComponent;

      public StateWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public StateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getResultStateWriter());
      }
    }

    public static final class AppLinkStoreProvider implements Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public AppLinkStoreProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore());
      }
    }

    public static final class ViewStateWriterProvider implements Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public ViewStateWriterProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter());
      }
    }

    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public AnalyticsTrackerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAnalyticsTracker());
      }
    }

    public static final class EnvironmentProvider implements Provider<Environment2> {
      public final UserComponent userComponent;

      public EnvironmentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getEnvironment());
      }
    }

    public static final class ApiClientProvider implements Provider<ApiClient> {
      public final UserComponent userComponent;

      public ApiClientProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getApiClient());
      }
    }

    public static final class SchedulerProviderProvider implements Provider<SchedulerProvider> {
      public final UserComponent userComponent;

      public SchedulerProviderProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSchedulerProvider());
      }
    }
  }
}
