/*
 * Assembles the objects for the ID verification screen. A builder collects the parent
 * UserComponent and the activity, and build() creates a component whose constructor wires a set of
 * providers before anything is injected. Injection creates an IdVerificationPresenter on every
 * call by chaining provide methods: a navigator and an interactor, a URL resolver, and a
 * web-authorization config whose HTTP pieces are built from grant-code, endpoint and
 * request-context helpers. Almost every dependency comes from the parent's getters, and just three
 * providers are wrapped with DoubleCheck.provider; the nested providers call a parent getter on
 * every get().
 */
package com.cydaza.rider.presentation.idverification.injector;

import android.content.Context;

import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkStore;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import app.chatroom.ConfigureUserSessionUseCase;

import app.di12.ApiBaseUrlFactory;
import app.di12.ApiInterceptorModule;
import app.di12.ApiKeyFactory;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.DeviceIdFactory;
import app.di12.HeadersModule;
import app.di12.HttpClientFactory;
import app.di12.LoggerFactory;

import app.features.DevFeatureEnabledCheck;

import app.help2.DestinationUrlBuilder;

import app.idverification.IdVerificationActivityMembersInjector;
import app.idverification.IdVerificationNavigator;
import app.idverification.IdVerificationPresenter;

import app.injector2.UserComponent;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.presentation.idverification.IdVerificationActivity;
import com.cydaza.rider.web.injector.ApiDefinitionFactory;
import com.cydaza.rider.web.injector.AuthGrantFactory;
import com.cydaza.rider.web.injector.GrantCodeModule;
import com.cydaza.rider.web.injector.PaymentServiceFactory;
import com.cydaza.rider.web.injector.SessionFactory;
import com.cydaza.rider.web.injector.TrackerFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import deeplink.DeeplinkHandler;

import authorization3.GrantCodeSource;


import invitations.PromoCodeWriter;


import webauthorization.GetWebAuthorizationConfig;

public final class DaggerIdVerificationActivityComponent {

  private DaggerIdVerificationActivityComponent() {}

  /**
   * Passes null for the placeholder argument; that constructor ignores it and defers to the
   * private no-arg one, so a new builder has both fields null until the setters run.
   */
  public static IdVerificationActivityComponent.Builder builder() {
    return new IdVerificationComponentBuilderImpl(null);
  }

  /**
   * Mutable holder for the two required inputs; the setters can be called in either order, but
   * build() needs both.
   */
  public static final class IdVerificationComponentBuilderImpl implements IdVerificationActivityComponent.Builder {

    /**
     * Set through setDependencyComponent, which accepts the wider AppDependencies type and casts
     * it.
     */
    public UserComponent parentComponent;

    public IdVerificationActivity activity;

    public IdVerificationComponentBuilderImpl(IdVerificationPlaceholder placeholder) {
      this();
    }

    private IdVerificationComponentBuilderImpl() {}

    @Override
    public IdVerificationComponentBuilderImpl setActivity(androidx.appcompat.app.AppCompatActivity arg0) {
      // checkInstance runs first, then the cast, so an AppCompatActivity that is not an
      // IdVerificationActivity throws ClassCastException here rather than later in build().
      this.activity = (IdVerificationActivity) di.Preconditions2.checkInstance(arg0);
      return this;
    }

    @Override
    public IdVerificationActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if
      // setDependencyComponent or setActivity was skipped, so no half-configured component is
      // created.
      Preconditions.checkBuilderRequirement(this.parentComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(this.activity, IdVerificationActivity.class);
      // New module objects are made on each build(), so two components built from one builder
      // share only the parent and the activity.
      return new IdVerificationActivityComponentImpl(
          new IdVerificationModule(),
          new AppLinkModule(),
          new GrantCodeModule(),
          new ApiInterceptorModule(),
          new HeadersModule(),
          this.parentComponent,
          this.activity);
    }

    @Override
    public IdVerificationComponentBuilderImpl setDependencyComponent(app.injector2.AppDependencies arg0) {
      // Same pattern as setActivity: an AppDependencies that is not a UserComponent fails the cast
      // here.
      this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(arg0);
      return this;
    }
  }

  /**
   * Holds the modules, the parent and the activity for one injection target; initialize fills the
   * provider fields from the constructor, and the provide methods below call their factories again
   * on each call.
   */
  public static final class IdVerificationActivityComponentImpl implements IdVerificationActivityComponent {

    /**
     * Despite the field name, this is the HeadersModule; isEnabled, getAuthToken and
     * provideValidator read it.
     */
    public final HeadersModule prefsModule;

    public final IdVerificationModule module;

    /**
     * The GrantCodeModule, used by provideGateway and by the grant-code chain of
     * provideInterceptor and provideHttpClient.
     */
    public final GrantCodeModule webModule;

    /**
     * The ApiInterceptorModule; provideValidator is the one method that reads it.
     */
    public final ApiInterceptorModule dataModule;

    public final UserComponent component;

    public final IdVerificationActivity activity;

    public final IdVerificationActivityComponentImpl self = this;

    public Provider<IdVerificationActivity> activityProvider;

    public Provider<Context> contextProvider;

    /**
     * Holds the parent's ViewStateWriter; both verifierProvider and flowProvider receive it.
     */
    public Provider<ViewStateWriter> sessionProvider;

    public Provider<AppLinkParsersProvider> stateProvider;

    /**
     * Provider form of the Navigator2 built by VerificationStateFactory; it feeds flowProvider,
     * while provideVerifier() makes a separate Navigator2 for the interactor.
     */
    public Provider<Navigator2> verifierProvider;

    public Provider<AppLinkStore> configProvider;

    public Provider<PromoCodeWriter> listenerProvider;

    public Provider<UserProfileGateway> navigatorProvider;

    /**
     * Holds the DeeplinkHandler from LoggerFactory, not a presenter.
     */
    public Provider<DeeplinkHandler> presenterProvider;

    /**
     * Holds the parent's AnalyticsTracker; stateProvider receives it.
     */
    public Provider<AnalyticsTracker> schedulerProvider;

    public Provider<DestinationUrlBuilder> reporterProvider;

    public Provider<DevFeatureEnabledCheck> connectivityProvider;

    /**
     * The AppLinkRouter that provideInteractor reads. It depends, directly or through
     * stateProvider and verifierProvider, on every other provider field, so initialize assigns it
     * last.
     */
    public Provider<AppLinkRouter> flowProvider;

    public Provider<ConfigureUserSessionUseCase> routerProvider;

    public IdVerificationActivityComponentImpl(
        final IdVerificationModule module,
        final AppLinkModule appLinkModule,
        final GrantCodeModule webModule,
        final ApiInterceptorModule dataModule,
        final HeadersModule prefsModule,
        final UserComponent component,
        IdVerificationActivity activity) {
      this.module = module;
      this.component = component;
      this.activity = activity;
      this.webModule = webModule;
      this.dataModule = dataModule;
      this.prefsModule = prefsModule;
      // Fields are set before this call because the provide methods used during injection read
      // them. appLinkModule is not kept in a field, so the providers created in initialize are its
      // only users.
      this.initialize(
          module, appLinkModule, webModule, dataModule, prefsModule, component, activity);
    }

    /**
     * Reaches the module through VerificationStateFactory's static helper with the parent's
     * AppLinkStore and ViewStateWriter and this activity, bypassing verifierProvider, so every
     * call asks the module again.
     */
    public Navigator2 provideVerifier() {
      return VerificationStateFactory.provideVerifier(
          module,
          di.Preconditions2.checkComponentReturn(component.getAppLinkStore()),
          di.Preconditions2.checkComponentReturn(component.getViewStateWriter()),
          activity);
    }

    /**
     * Combines the parent's result StateWriter, a new provideVerifier() result and the
     * AppLinkRouter from flowProvider; flowProvider is non-null here because the constructor runs
     * initialize before any injection.
     */
    public IdVerificationNavigator provideInteractor() {
      return VerificationInteractorFactory.create(
          module,
          di.Preconditions2.checkComponentReturn(component.getResultStateWriter()),
          provideVerifier(),
          flowProvider.get());
    }

    /**
     * Arguments in order: the parent's authorization storage access, the grant-code source from
     * provideHttpClient, the ShouldAllowWebAuthorization from provideApiEndpoint, then the
     * RequestContext from provideValidator. Go by the return types, not the method names, to tell
     * them apart.
     */
    public GetWebAuthorizationConfig provideGateway() {
      return PaymentServiceFactory.provideInstance(
          webModule,
          di.Preconditions2.checkComponentReturn(component.getAuthorizationStorageAccess()),
          provideHttpClient(),
          provideApiEndpoint(),
          provideValidator());
    }

    /**
     * Root of the injection graph. Java evaluates the arguments left to right, so on each
     * injectActivity the interactor, the URL resolver from VerificationDependencyFactory and the
     * gateway are all built again before the presenter factory runs.
     */
    public IdVerificationPresenter providePresenter() {
      return VerificationPresenterFactory.create(
          module,
          di.Preconditions2.checkComponentReturn(component.getViewStateLookup()),
          provideInteractor(),
          VerificationDependencyFactory.create(module),
          di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker()),
          di.Preconditions2.checkComponentReturn(component.getSchedulerProvider()),
          provideGateway());
    }

    /**
     * Order matters: each create call captures the current values of the provider fields passed to
     * it, so a provider must be assigned before any create that takes it. Moving the
     * configProvider line below verifierProvider, for example, would hand VerificationStateFactory
     * a null that fails only at its first get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(
        final IdVerificationModule module,
        final AppLinkModule appLinkModule,
        final GrantCodeModule webModule,
        final ApiInterceptorModule dataModule,
        final HeadersModule prefsModule,
        final UserComponent component,
        IdVerificationActivity activity) {
      this.configProvider = new ConfigProvider(component);
      this.sessionProvider = new SessionProvider(component);
      this.activityProvider = di.d_2.a(activity);
      this.verifierProvider =
          VerificationStateFactory.create(
              module, configProvider, sessionProvider, activityProvider);
      // The seven parent-backed providers assigned here feed stateProvider, presenterProvider and
      // flowProvider below.
      this.contextProvider = new ContextProvider(component);
      this.navigatorProvider = new NavigatorProvider(component);
      this.routerProvider = new RouterProvider(component);
      this.reporterProvider = new ReporterProvider(component);
      this.schedulerProvider = new SchedulerProvider(component);
      this.listenerProvider = new ListenerProvider(component);
      this.connectivityProvider = new ConnectivityProvider(component);
      // AppDataFactory receives the tracker, the profile gateway, the promo code writer and the
      // dev-feature check, all assigned just above.
      this.stateProvider =
          DoubleCheck.provider(
              AppDataFactory.create(
                  appLinkModule,
                  schedulerProvider,
                  navigatorProvider,
                  listenerProvider,
                  connectivityProvider));
      this.presenterProvider =
          DoubleCheck.provider(LoggerFactory.create(appLinkModule, contextProvider));
      // ContainerFactory receives verifierProvider itself rather than a Navigator2, together with
      // stateProvider and presenterProvider from the lines above.
      this.flowProvider =
          DoubleCheck.provider(
              ContainerFactory.create(
                  appLinkModule,
                  verifierProvider,
                  contextProvider,
                  navigatorProvider,
                  routerProvider,
                  sessionProvider,
                  configProvider,
                  reporterProvider,
                  stateProvider,
                  presenterProvider));
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity arg0) {
      // Narrows the interface's AppCompatActivity parameter; any other activity type throws
      // ClassCastException here.
      inject((IdVerificationActivity) arg0);
    }

    public void inject(final IdVerificationActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Returns HeadersModule.provideDarkThemeEnabled for the parent's Context; provideValidator
     * passes it as the boolean argument of the request context.
     */
    public boolean isEnabled() {
      return prefsModule.provideDarkThemeEnabled(di.Preconditions2.checkComponentReturn(component.getContext()));
    }

    /**
     * Despite its name, this returns DeviceIdFactory.provide for the parent's context.
     */
    public String getAuthToken() {
      return DeviceIdFactory.provide(
          prefsModule, di.Preconditions2.checkComponentReturn(component.getContext()));
    }

    /**
     * Assembles the RequestContext from the parent's session id source and clock, plus the
     * HeadersModule base URL, the device id from getAuthToken, the API key and the isEnabled flag;
     * every value is worked out again on each call.
     */
    public request.RequestContext provideValidator() {
      return HttpClientFactory.provideHttpClient(
          dataModule,
          di.Preconditions2.checkComponentReturn(component.getSessionIdSource()),
          ApiBaseUrlFactory.provide(prefsModule),
          getAuthToken(),
          ApiKeyFactory.provide(prefsModule),
          isEnabled(),
          di.Preconditions2.checkComponentReturn(component.getClock()));
    }

    /**
     * Wraps the parent's app build resource through SessionFactory with the GrantCodeModule.
     */
    public webauthorization.ShouldAllowWebAuthorization provideApiEndpoint() {
      return SessionFactory.provideInstance(
          webModule, di.Preconditions2.checkComponentReturn(component.getAppBuildResource()));
    }

    /**
     * Environment comes from getEnvironment() and the second argument from getApiClient(). Both
     * are read from the parent each time.
     */
    public IAMGrantCodeApiDefinition provideGrantCodeApiDefinition() {
      return AuthGrantFactory.provideInstance(
          webModule,
          di.Preconditions2.checkComponentReturn(component.getEnvironment()),
          di.Preconditions2.checkComponentReturn(component.getApiClient()));
    }

    /**
     * Middle link of the grant-code chain: the API definition feeds ApiDefinitionFactory, and
     * provideHttpClient wraps the result again.
     */
    public GrantCodeSource provideInterceptor() {
      return ApiDefinitionFactory.provideInstance(webModule, provideGrantCodeApiDefinition());
    }

    /**
     * Turns the authorization3 GrantCodeSource into the authorization4 type that provideGateway
     * needs.
     */
    public authorization4.GrantCodeSource provideHttpClient() {
      return TrackerFactory.provideInstance(webModule, provideInterceptor());
    }

    @CanIgnoreReturnValue
    public final IdVerificationActivity injectActivity(IdVerificationActivity instance) {
      // The single member this injector sets: the activity gets a newly composed presenter, and
      // the same instance is returned so callers can chain.
      IdVerificationActivityMembersInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    /**
     * Each nested provider below keeps the parent and calls one parent getter on every get(),
     * passing the result through checkComponentReturn; none of them stores what it returns.
     */
    public static final class ConfigProvider implements Provider<AppLinkStore> {

      public final UserComponent component;

      public ConfigProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(component.getAppLinkStore());
      }
    }

    /**
     * Despite the name, supplies the parent's DevFeatureEnabledCheck.
     */
    public static final class ConnectivityProvider implements Provider<DevFeatureEnabledCheck> {

      public final UserComponent component;

      public ConnectivityProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(component.getDevFeatureEnabledCheck());
      }
    }

    public static final class ContextProvider implements Provider<Context> {

      public final UserComponent component;

      public ContextProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return di.Preconditions2.checkComponentReturn(component.getContext());
      }
    }

    public static final class ListenerProvider implements Provider<PromoCodeWriter> {

      public final UserComponent component;

      public ListenerProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getPromoCodeWriter());
      }
    }

    /**
     * Supplies the parent's UserProfileGateway, not a navigator.
     */
    public static final class NavigatorProvider implements Provider<UserProfileGateway> {

      public final UserComponent component;

      public NavigatorProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(component.getUserProfileGateway());
      }
    }

    public static final class ReporterProvider implements Provider<DestinationUrlBuilder> {

      public final UserComponent component;

      public ReporterProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(component.getDestinationUrlBuilder());
      }
    }

    /**
     * Supplies the parent's ConfigureUserSessionUseCase.
     */
    public static final class RouterProvider implements Provider<ConfigureUserSessionUseCase> {

      public final UserComponent component;

      public RouterProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(component.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Supplies the parent's AnalyticsTracker.
     */
    public static final class SchedulerProvider implements Provider<AnalyticsTracker> {

      public final UserComponent component;

      public SchedulerProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }

    public static final class SessionProvider implements Provider<ViewStateWriter> {

      public final UserComponent component;

      public SessionProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateWriter());
      }
    }
  }
}
