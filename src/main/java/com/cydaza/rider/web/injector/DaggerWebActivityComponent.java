/*
 * Builds the dependency graph for WebActivity and injects its view-model factory. A Builder
 * collects the user-scoped parent component and the activity; build creates five modules and a
 * WebActivityComponentImpl, whose constructor wires every provider field in two passes. Leaf
 * values come from nested providers that forward to UserComponent getters, and module factories
 * combine them into the navigator, the app-link router, the permission requesters, the URL parsers
 * and the grant-code chain ending in the web authorization config. Every provider field feeds,
 * directly or indirectly, viewModelProvider, the single entry in the map behind the
 * RiderViewModelFactory set on the activity.
 */
package com.cydaza.rider.web.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.UserProfileGateway;

import analytics2.AnalyticsTracker;

import api.ApiClient;

import app.applink.AppLinkStore;

import authorization3.AuthorizationStorageAccess;
import authorization3.GrantCodeSource;

import app.chatroom.ConfigureUserSessionUseCase;

import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.web.WebActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.UserComponent;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import deeplink.DeeplinkHandler;

import app.di12.ApiBaseUrlFactory;
import app.di12.ApiInterceptorModule;
import app.di12.ApiKeyFactory;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.DeviceIdFactory;
import app.di12.FeatureFlagFactory;
import app.di12.HeadersModule;
import app.di12.HttpClientFactory;
import app.di12.LoggerFactory;

import app.environment2.Environment2;

import app.features.DevFeatureEnabledCheck;

import flavor.AppBuildResource;


import app.help2.DestinationUrlBuilder;

import invitations.PromoCodeWriter;

import java.util.Map;
import java.util.Set;

import app.presentation.navigation.Navigator2;

import request.RequestContext;

import app.deeplink4.UrlResolver;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;

import scheduling.SchedulerProvider2;

import app.injection.Clock2;

import app.tracking.SessionIdSource;

import app.url.MultiUrlResolver;
import app.deeplink4.UrlParser;

import app.viewmodel.RiderViewModelFactory;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import app.web.WebActivityMembersInjector;
import app.web.WebViewViewModel;

import webauth.GetWebAuthorizationConfig;
import webauthorization.ShouldAllowWebAuthorization;

public final class DaggerWebActivityComponent {
  private DaggerWebActivityComponent() {
  }

  public static WebActivityComponent.Builder builder() {
    // The ModuleMarker constructor only delegates to the private no-argument constructor, so null
    // is accepted.
    return new Builder(null);
  }

  public static final class Builder implements WebActivityComponent.Builder {
    public UserComponent dependencies;

    public WebActivity activity;

    public Builder(ModuleMarker marker) {
      this();
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // Only a WebActivity is accepted; another AppCompatActivity subclass throws
      // ClassCastException and null throws NullPointerException.
      this.activity = (WebActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WebActivityComponent build() {
      // Throws an IllegalStateException if either setter was skipped; each build creates new
      // module instances, so two components do not share module objects.
      Preconditions.checkBuilderRequirement(dependencies, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, WebActivity.class);
      return new WebActivityComponentImpl(new WebModule(), new AppLinkModule(), new GrantCodeModule(), new ApiInterceptorModule(), new HeadersModule(), dependencies, activity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies dependencies) {
      // Only a UserComponent is accepted; any other AppDependencies implementation fails the cast.
      this.dependencies = (UserComponent) Preconditions.checkNotNull(dependencies);
      return this;
    }

    private Builder() {
    }
  }

  public static final class WebActivityComponentImpl implements WebActivityComponent {
    public final WebActivityComponentImpl self = this;

    /**
     * Kept after construction because viewModelFactory hands it to ViewModelFactoryProvider on
     * every call; the other four modules are only needed during wiring.
     */
    public final WebModule module;

    public Provider<MultiUrlResolver> urlResolver;

    /**
     * Assigned in initializeFirst from the four-parser set through RequestFactoryProvider; the
     * view model receives it just before urlResolver.
     */
    public Provider<UrlResolver> multipleUrlResolver;

    public Provider<AuthorizationStorageAccess> authorizationStorageAccess;

    public Provider<Environment2> environment;

    public Provider<ApiClient> apiClient;

    public Provider<IAMGrantCodeApiDefinition> iamGrantCodeApiDefinition;

    public Provider<GrantCodeSource> grantCodeSource;

    /**
     * The authorization4 GrantCodeSource from TrackerFactory, distinct from the authorization3
     * grantCodeSource it is built from.
     */
    public Provider<authorization4.GrantCodeSource> getWebGrantCodeUseCase;

    public Provider<AppBuildResource> appBuildResource;

    public Provider<ShouldAllowWebAuthorization> shouldAllowWebAuthorization;

    public Provider<SessionIdSource> sessionIdSource;

    /**
     * apiBaseUrl, deviceId, apiKey and featureFlagEnabled come from HeadersModule and are consumed
     * only by requestContext.
     */
    public Provider<String> apiBaseUrl;

    public Provider<String> deviceId;

    public Provider<String> apiKey;

    public Provider<Boolean> featureFlagEnabled;

    public Provider<Clock2> clock;

    public Provider<RequestContext> requestContext;

    public Provider<GetWebAuthorizationConfig> webAuthorizationConfig;

    public Provider<SchedulerProvider2> schedulerProvider;

    /**
     * The provider placed in the view-model map; every other provider field exists to feed it,
     * directly or through other providers.
     */
    public Provider<ViewModel> viewModelProvider;

    public Provider<AppLinkStore> appLinkStoreProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    public Provider<WebActivity> activityProvider;

    public Provider<Navigator2> activityNavigatorProvider;

    public Provider<Context> contextProvider;

    public Provider<UserProfileGateway> userProfileGatewayProvider;

    public Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    public Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<PromoCodeWriter> promoCodeWriterProvider;

    public Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

    public Provider<AppLinkParsersProvider> appLinkParsersProvider;

    public Provider<DeeplinkHandler> deeplinkHandlerProvider;

    public Provider<AppLinkRouter> appLinkRouterProvider;

    public Provider<ViewStateSink> viewStateSinkProvider;

    public Provider<app.web.SupportChatNavigation> viewModelDependenciesProvider;

    public Provider<ViewStateLookup> viewStateLookupProvider;

    public Provider<PermissionRequester> permissionRequesterProvider;

    public Provider<PermissionRequester2> permissionRequester2Provider;

    public Provider<UrlParser> appProvider;

    public Provider<UrlParser> networkProvider;

    public Provider<UrlParser> storageProvider;

    public Provider<UrlParser> cacheProvider;

    /**
     * Must be assigned after the four UrlParser providers, because providerSet() reads those
     * fields rather than its parameters.
     */
    public Provider<Set<UrlParser>> providerSet;

    public WebActivityComponentImpl(WebModule moduleParam, AppLinkModule appLinkModuleParam,
        GrantCodeModule grantCodeModuleParam, ApiInterceptorModule apiInterceptorModuleParam,
        HeadersModule headersModuleParam, UserComponent dependenciesParam,
        WebActivity activityParam) {
      this.module = moduleParam;
      // initializeFirst must run before initializeSecond: the second pass reads contextProvider,
      // analyticsTrackerProvider, viewModelDependenciesProvider, viewStateLookupProvider, both
      // permission providers and multipleUrlResolver from the first pass, and swapping the calls
      // would hand null providers to its factories.
      initializeFirst(moduleParam, appLinkModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, dependenciesParam, activityParam);
      initializeSecond(moduleParam, appLinkModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, dependenciesParam, activityParam);
    }

    public final void initializeFirst(final WebModule moduleParam, final AppLinkModule appLinkModuleParam,
        final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final UserComponent dependenciesParam,
        final WebActivity activityParam) {
      // Leaf providers come first: each factory below captures the provider references it is given
      // at creation time, so a field passed on before it is assigned would be captured as null.
      this.appLinkStoreProvider = new ContextualDcProvider(dependenciesParam);
      this.viewStateWriterProvider = new PermissionsProvider(dependenciesParam);
      // The activity is fixed at build time; InstanceFactory returns that same object on each get.
      this.activityProvider = InstanceFactory.create(activityParam);
      // The navigator combines the app-link store, view-state writer and activity, and is reused
      // by the app-link router and the view-model dependencies below.
      this.activityNavigatorProvider = ActivityDependencyFactory.create(moduleParam, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.userProfileGatewayProvider = new ResourcesProvider(dependenciesParam);
      this.configureUserSessionUseCaseProvider = new DeviceInfoProvider(dependenciesParam);
      this.destinationUrlBuilderProvider = new UserProvider(dependenciesParam);
      this.analyticsTrackerProvider = new AccountProvider(dependenciesParam);
      this.promoCodeWriterProvider = new SessionProvider(dependenciesParam);
      this.devFeatureEnabledCheckProvider = new ServiceProvider(dependenciesParam);
      // The parsers, deeplink handler and router are wrapped with DoubleCheck.provider, unlike the
      // other factories here; the router takes both the parsers and the handler, so those two are
      // assigned before it.
      this.appLinkParsersProvider = DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, analyticsTrackerProvider, userProfileGatewayProvider, promoCodeWriterProvider, devFeatureEnabledCheckProvider));
      this.deeplinkHandlerProvider = DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, contextProvider));
      this.appLinkRouterProvider = DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, activityNavigatorProvider, contextProvider, userProfileGatewayProvider, configureUserSessionUseCaseProvider, viewStateWriterProvider, appLinkStoreProvider, destinationUrlBuilderProvider, appLinkParsersProvider, deeplinkHandlerProvider));
      this.viewStateSinkProvider = new ConfigProvider(dependenciesParam);
      // Joins the router, view-state sink and navigator into the SupportChatNavigation input of
      // the view model.
      this.viewModelDependenciesProvider = ViewModelDependenciesProvider.create(moduleParam, appLinkRouterProvider, viewStateSinkProvider, activityNavigatorProvider);
      this.viewStateLookupProvider = new SettingsProvider(dependenciesParam);
      this.permissionRequesterProvider = new PermissionManagerProvider(dependenciesParam);
      // Wraps the plain PermissionRequester from UserComponent together with analytics and the
      // activity.
      this.permissionRequester2Provider = ProvidePermissionFactory.create(moduleParam, analyticsTrackerProvider, permissionRequesterProvider, activityProvider);
      // Four factories, each calling a different WebModule parser method, first through fourth;
      // all must exist before providerSet runs.
      this.appProvider = ProvideAppFactory.create(moduleParam);
      this.networkProvider = ProvideNetworkFactory.create(moduleParam);
      this.storageProvider = ProvideStorageFactory.create(moduleParam);
      this.cacheProvider = ProvideCacheFactory.create(moduleParam);
      // providerSet reads appProvider, networkProvider, storageProvider and cacheProvider from
      // fields, so calling it earlier would put null providers in the set.
      this.providerSet = providerSet(moduleParam, appLinkModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, dependenciesParam, activityParam);
      // The resolver is built from the four-parser set and later handed to the view model.
      this.multipleUrlResolver = RequestFactoryProvider.create(moduleParam, providerSet);
    }

    public final void initializeSecond(final WebModule moduleParam,
        final AppLinkModule appLinkModuleParam, final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final UserComponent dependenciesParam,
        final WebActivity activityParam) {
      // Second pass: the grant-code chain and the request context, which need contextProvider from
      // the first pass, then the view model, which needs results of both passes.
      this.urlResolver = ModuleProvider.create(moduleParam);
      this.authorizationStorageAccess = new TokenProvider(dependenciesParam);
      this.environment = new AuthProvider(dependenciesParam);
      this.apiClient = new SessionTokenProvider(dependenciesParam);
      // Grant-code chain in dependency order: environment and API client build the IAM definition,
      // which becomes the authorization3 source and then the authorization4 source; each step must
      // be assigned after the one it wraps.
      this.iamGrantCodeApiDefinition = AuthGrantFactory.create(grantCodeModuleParam, environment, apiClient);
      this.grantCodeSource = ApiDefinitionFactory.create(grantCodeModuleParam, iamGrantCodeApiDefinition);
      this.getWebGrantCodeUseCase = TrackerFactory.create(grantCodeModuleParam, grantCodeSource);
      this.appBuildResource = new LocationProvider(dependenciesParam);
      // The web-authorization gate is derived from the app build resource alone.
      this.shouldAllowWebAuthorization = SessionFactory.create(grantCodeModuleParam, appBuildResource);
      this.sessionIdSource = new ProfileProvider(dependenciesParam);
      this.apiBaseUrl = ApiBaseUrlFactory.create(headersModuleParam);
      // deviceId and featureFlagEnabled both need contextProvider, assigned in initializeFirst.
      this.deviceId = DeviceIdFactory.create(headersModuleParam, contextProvider);
      this.apiKey = ApiKeyFactory.create(headersModuleParam);
      this.featureFlagEnabled = FeatureFlagFactory.create(headersModuleParam, contextProvider);
      this.clock = new PaymentProvider(dependenciesParam);
      // The request context gathers the session id, the four header values and the clock through
      // ApiInterceptorModule.
      this.requestContext = HttpClientFactory.create(apiInterceptorModuleParam, sessionIdSource, apiBaseUrl, deviceId, apiKey, featureFlagEnabled, clock);
      // All four inputs must be assigned above. For example, one get on this provider calls
      // TokenProvider.get, TrackerFactory.get (which runs ApiDefinitionFactory.get, then
      // AuthGrantFactory.get, then getEnvironment and getApiClient on UserComponent),
      // SessionFactory.get and requestContext.get, each once.
      this.webAuthorizationConfig = (Provider) PaymentServiceFactory.create(grantCodeModuleParam, authorizationStorageAccess, getWebGrantCodeUseCase, shouldAllowWebAuthorization, requestContext);
      this.schedulerProvider = new CountryProvider(dependenciesParam);
      // Last assignment, since it consumes providers from both passes: ten arguments in all,
      // counting the module.
      this.viewModelProvider = ViewModelProvider2.create(moduleParam, viewModelDependenciesProvider, viewStateLookupProvider, permissionRequesterProvider, permissionRequester2Provider, multipleUrlResolver, urlResolver, analyticsTrackerProvider, webAuthorizationConfig, schedulerProvider);
    }

    @CanIgnoreReturnValue
    public final WebActivity injectWebActivity(WebActivity instance) {
      // Each injection builds a new RiderViewModelFactory from the current map and passes it to
      // the activity through injectSettings.
      WebActivityMembersInjector.injectSettings(instance, viewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
      // The map holds exactly one entry, WebViewViewModel.class to viewModelProvider, and a new
      // ImmutableMap is built on each call.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(WebViewViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Built on each call rather than stored, from the same WebModule that was used during
      // wiring.
      return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelProviders());
    }

    public SetFactory<UrlParser> providerSet(final WebModule moduleParam,
        final AppLinkModule appLinkModuleParam, final GrantCodeModule grantCodeModuleParam,
        final ApiInterceptorModule apiInterceptorModuleParam,
        final HeadersModule headersModuleParam, final UserComponent dependenciesParam,
        final WebActivity activityParam) {
      // Sized for four individual providers and zero collection providers, matching the four
      // addProvider calls below.
      SetFactory.Builder<UrlParser> builder = SetFactory.builder(4, 0);
      builder.addProvider(appProvider);
      builder.addProvider(networkProvider);
      builder.addProvider(storageProvider);
      builder.addProvider(cacheProvider);
      return builder.build();
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
        // Requires a WebActivity; any other AppCompatActivity throws ClassCastException.
        inject((WebActivity) activity);
    }

    public void inject(WebActivity activity) {
      injectWebActivity(activity);
    }

    /**
     * Each nested provider adapts one UserComponent getter to Provider: every get calls the getter
     * again, and checkNotNullFromComponent throws a NullPointerException on null. This one
     * supplies the AppLinkStore used by the navigator and the app-link router.
     */
    public static final class ContextualDcProvider implements Provider<AppLinkStore> {
      public final UserComponent userComponent;

      public ContextualDcProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppLinkStore());
      }
    }

    /**
     * Supplies the ViewStateWriter read by the navigator and the app-link router.
     */
    public static final class PermissionsProvider implements Provider<ViewStateWriter> {
      public final UserComponent userComponent;

      public PermissionsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies the Context used by the deeplink handler, the app-link router, deviceId and
     * featureFlagEnabled.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final UserComponent userComponent;

      public ContextProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getContext());
      }
    }

    /**
     * Supplies the UserProfileGateway read by the app-link parsers and the router.
     */
    public static final class ResourcesProvider implements Provider<UserProfileGateway> {
      public final UserComponent userComponent;

      public ResourcesProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public UserProfileGateway get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getUserProfileGateway());
      }
    }

    /**
     * Supplies the ConfigureUserSessionUseCase, consumed only by the app-link router.
     */
    public static final class DeviceInfoProvider implements Provider<ConfigureUserSessionUseCase> {
      public final UserComponent userComponent;

      public DeviceInfoProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Supplies the DestinationUrlBuilder, consumed only by the app-link router.
     */
    public static final class UserProvider implements Provider<DestinationUrlBuilder> {
      public final UserComponent userComponent;

      public UserProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DestinationUrlBuilder get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDestinationUrlBuilder());
      }
    }

    /**
     * Supplies the AnalyticsTracker shared by the app-link parsers, permission requester 2 and the
     * view model.
     */
    public static final class AccountProvider implements Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public AccountProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Supplies the PromoCodeWriter, consumed only by the app-link parsers.
     */
    public static final class SessionProvider implements Provider<PromoCodeWriter> {
      public final UserComponent userComponent;

      public SessionProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PromoCodeWriter get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getPromoCodeWriter());
      }
    }

    /**
     * Supplies the DevFeatureEnabledCheck, consumed only by the app-link parsers.
     */
    public static final class ServiceProvider implements Provider<DevFeatureEnabledCheck> {
      public final UserComponent userComponent;

      public ServiceProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Supplies the ViewStateSink for the view-model dependencies.
     */
    public static final class ConfigProvider implements Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public ConfigProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateSink());
      }
    }

    /**
     * Supplies the ViewStateLookup passed straight to the view model.
     */
    public static final class SettingsProvider implements Provider<ViewStateLookup> {
      public final UserComponent userComponent;

      public SettingsProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateLookup get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getViewStateLookup());
      }
    }

    /**
     * Supplies the PermissionRequester used both directly by the view model and inside permission
     * requester 2.
     */
    public static final class PermissionManagerProvider implements Provider<PermissionRequester> {
      public final UserComponent userComponent;

      public PermissionManagerProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public PermissionRequester get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getPermissionRequester());
      }
    }

    /**
     * Supplies the AuthorizationStorageAccess, read only by the web authorization config.
     */
    public static final class TokenProvider implements Provider<AuthorizationStorageAccess> {
      public final UserComponent userComponent;

      public TokenProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AuthorizationStorageAccess get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAuthorizationStorageAccess());
      }
    }

    /**
     * Supplies the Environment2 that starts the grant-code chain.
     */
    public static final class AuthProvider implements Provider<Environment2> {
      public final UserComponent userComponent;

      public AuthProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getEnvironment());
      }
    }

    /**
     * Supplies the ApiClient paired with the environment for the IAM grant-code definition.
     */
    public static final class SessionTokenProvider implements Provider<ApiClient> {
      public final UserComponent userComponent;

      public SessionTokenProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getApiClient());
      }
    }

    /**
     * Supplies the AppBuildResource behind the web-authorization gate.
     */
    public static final class LocationProvider implements Provider<AppBuildResource> {
      public final UserComponent userComponent;

      public LocationProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getAppBuildResource());
      }
    }

    /**
     * Supplies the SessionIdSource for the request context.
     */
    public static final class ProfileProvider implements Provider<SessionIdSource> {
      public final UserComponent userComponent;

      public ProfileProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SessionIdSource get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSessionIdSource());
      }
    }

    /**
     * Supplies the Clock2 for the request context.
     */
    public static final class PaymentProvider implements Provider<Clock2> {
      public final UserComponent userComponent;

      public PaymentProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getClock());
      }
    }

    /**
     * Supplies the SchedulerProvider2 handed to the view model.
     */
    public static final class CountryProvider implements Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public CountryProvider(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(userComponent.getSchedulerProvider());
      }
    }
  }
}
