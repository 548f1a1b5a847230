package com.cydaza.rider.presentation.splash.injector;

import android.content.Context;

import app.ads.Action2;
import app.ads.AdDelay;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.bundle.BundleChangeListener;
import app.chatroom.AppVersionStore;
import app.chatroom.DeviceInitializerUseCase;
import app.chatroom.IntTask;
import app.di12.AppLinkModule;
import app.injector2.AppDependencies;
import app.injector2.ExternalSessionModule;
import app.presentation.navigation.Navigator2;
import app.splash.AppInitializationCoordinator;
import app.splash.AuthenticatorProcessStarter;
import app.splash.GetInitializationSessionUseCase;
import app.splash.LocalHostInitUseCase;
import app.splash.MapPreloadUseCase;
import app.splash.RecoverSessionUseCase;
import app.splash.SplashInitializer;
import app.user3.UserTokenRepository;
import authorization3.AuthorizationFlowProvider;
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.presentation.splash.SplashActivity;
import com.cydaza.rider.presentation.splash.SplashPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import crypto.TextDecryptor;
import deeplink.DeeplinkHandler;
import devicePosition.DevicePositionSource;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Graph of the splash screen: SplashModule and the modules it includes, on top of the app-wide
 * bindings of an AppDependencies. Instances are only made through builder(); nothing is cached, so
 * each request builds new objects, as the unscoped providers of the modules say.
 */
public final class DaggerSplashActivityComponent {
  private DaggerSplashActivityComponent() {
  }

  public static SplashActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setDependencyComponent and setActivity must be called before build().
   */
  public static final class Builder implements SplashActivityComponent.Builder {
    public AppDependencies appComponent;

    public SplashActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies appComponent) {
      this.appComponent = di.e_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(SplashActivity activity) {
      this.activity = di.e_2.b(activity);
      return this;
    }

    /**
     * Each build gets its own new modules.
     */
    @Override
    public SplashActivityComponent build() {
      di.e_2.a(appComponent, AppDependencies.class);
      di.e_2.a(activity, SplashActivity.class);
      return new SplashActivityComponentImpl(new SplashModule(), new AppLinkModule(), new AuthorizationModule(),
          new ExternalSessionModule(), new PublicUserModule(), new LocalHostModule(), appComponent, activity);
    }
  }

  public static final class SplashActivityComponentImpl implements SplashActivityComponent {
    public final SplashModule splashModule;

    public final AppLinkModule appLinkModule;

    public final AuthorizationModule authorizationModule;

    public final ExternalSessionModule externalSessionModule;

    public final PublicUserModule publicUserModule;

    public final LocalHostModule localHostModule;

    public final AppDependencies appComponent;

    public final SplashActivity activity;

    public SplashActivityComponentImpl(SplashModule splashModule, AppLinkModule appLinkModule,
        AuthorizationModule authorizationModule, ExternalSessionModule externalSessionModule,
        PublicUserModule publicUserModule, LocalHostModule localHostModule, AppDependencies appComponent,
        SplashActivity activity) {
      this.splashModule = splashModule;
      this.appLinkModule = appLinkModule;
      this.authorizationModule = authorizationModule;
      this.externalSessionModule = externalSessionModule;
      this.publicUserModule = publicUserModule;
      this.localHostModule = localHostModule;
      this.appComponent = appComponent;
      this.activity = activity;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectMembers(activity);
    }

    public Context getContext() {
      return di.e_2.d(appComponent.getContext());
    }

    public Navigator2 getNavigator() {
      return di.e_2.e(splashModule.provideSplashNavigator(di.e_2.d(appComponent.getAppLinkStore()),
          di.e_2.d(appComponent.getViewStateWriter()), activity));
    }

    public AppLinkParsersProvider getAppLinkParsers() {
      return di.e_2.e(appLinkModule.provideAppLinkParsers(di.e_2.d(appComponent.getAnalyticsTracker()),
          di.e_2.d(appComponent.getUserProfileGateway()), di.e_2.d(appComponent.getPromoCodeWriter()),
          di.e_2.d(appComponent.getDevFeatureEnabledCheck())));
    }

    public DeeplinkHandler getDeeplinkHandler() {
      return di.e_2.e(appLinkModule.provideReattributionsTracker(getContext()));
    }

    public AppLinkRouter getAppLinkRouter() {
      return di.e_2.e(appLinkModule.provideAppLinkNavigator(getNavigator(), getContext(),
          di.e_2.d(appComponent.getUserProfileGateway()), di.e_2.d(appComponent.getConfigureUserSessionUseCase()),
          di.e_2.d(appComponent.getViewStateWriter()), di.e_2.d(appComponent.getAppLinkStore()),
          di.e_2.d(appComponent.getDestinationUrlBuilder()), getAppLinkParsers(), getDeeplinkHandler()));
    }

    public TextDecryptor getTextDecryptor() {
      return di.e_2.e(authorizationModule.provideAuthorizer());
    }

    /**
     * The session other installed apps share comes first; the block store backup is the fallback.
     */
    public Set<AuthorizationFlowProvider> getAuthorizationFlowProviders() {
      Set<AuthorizationFlowProvider> providers = new LinkedHashSet<>(2);
      providers.add(di.e_2.e(externalSessionModule.provideExternalSessionProvider(getContext(),
          di.e_2.d(appComponent.getAppResource()), getTextDecryptor())));
      providers.add(di.e_2.e(authorizationModule.provideBlockStoreAuthorizationExporter(getContext(),
          di.e_2.d(appComponent.getRemoteSettingsRepository()), di.e_2.d(appComponent.getSchedulerProvider()))));
      return providers;
    }

    public PublicUserRetrievalApiDefinition getPublicUserRetrievalApi() {
      return PublicUserRetrievalFactory.providePublicUserRetrieval(publicUserModule,
          di.e_2.d(appComponent.getEnvironment()), di.e_2.d(appComponent.getClientConfigWithTrustOverride()));
    }

    public UserTokenRepository getUserTokenRepository() {
      return di.e_2.e(publicUserModule.provideUserRetrievalRepository(getPublicUserRetrievalApi()));
    }

    public RecoverSessionUseCase getSessionRecovery() {
      return di.e_2.e(splashModule.provideUserConfigurator(di.e_2.d(appComponent.getConfigureAppForUser()),
          getAuthorizationFlowProviders(), getUserTokenRepository()));
    }

    public GetInitializationSessionUseCase getInitializationSessionUseCase() {
      return di.e_2.e(splashModule.provideRecoverSessionUseCase(di.e_2.d(appComponent.getUserProfileGateway()),
          getSessionRecovery(), di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public DeviceInitializerUseCase getDeviceInitializer() {
      return di.e_2.e(splashModule.provideRegisterDeviceUseCase(di.e_2.d(appComponent.getDeviceResource()),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public DevicePositionSource getDevicePositionSource() {
      return di.e_2.e(splashModule.provideDevicePositionUseCase(di.e_2.d(appComponent.getSchedulerProvider()),
          di.e_2.d(appComponent.getDevicePositionResource())));
    }

    public IntTask getPlayServicesCheck() {
      return di.e_2.e(splashModule.provideIsPlayServicesAvailable(activity));
    }

    public PermissionRequester2 getPermissionRequester2() {
      return di.e_2.e(splashModule.providePermissionRequester(di.e_2.d(appComponent.getAnalyticsTracker()),
          di.e_2.d(appComponent.getPermissionRequester()), activity));
    }

    public MapPreloadUseCase getPreloadMapUseCase() {
      return di.e_2.e(splashModule.providePreloadMapUseCase(getContext(), di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public AppVersionStore getAppVersionStore() {
      return di.e_2.e(splashModule.provideSaveAppVersion(di.e_2.d(appComponent.getAppConfigurationResource())));
    }

    public Action2 getSaveFirstOpenProperty() {
      return di.e_2.e(splashModule.provideSaveFirstOpenProperty(di.e_2.d(appComponent.getAppConfigurationResource()),
          di.e_2.d(appComponent.getAnalyticsTracker())));
    }

    public BundleChangeListener getSendFirstAppOpenEvent() {
      return di.e_2.e(splashModule.provideSendFirstAppOpenEventUseCase(di.e_2.d(appComponent.getAppConfigurationResource()),
          di.e_2.d(appComponent.getDeviceResource()), di.e_2.d(appComponent.getAnalyticsTracker())));
    }

    public LocalHostInitUseCase getLocalHostInitializer() {
      return SplashUseCaseFactory.provideUseCase(localHostModule);
    }

    /**
     * Unscoped, as the module says: the with-user and without-user initializers each get their own
     * tasks.
     */
    public AuthenticatorProcessStarter getSplashInitializationTasks() {
      return SplashInteractorFactory.provideInteractor(splashModule, getAppVersionStore(), getSaveFirstOpenProperty(),
          di.e_2.d(appComponent.getAnalyticsTracker()), getPlayServicesCheck(), di.e_2.d(appComponent.getPermissionRequester()),
          getDevicePositionSource(), di.e_2.d(appComponent.getRemoteSettingsSync()), getPermissionRequester2(),
          di.e_2.d(appComponent.getSyncDevicesUseCase()), getPreloadMapUseCase(),
          di.e_2.d(appComponent.getNotificationSettingsGateway()), getDeviceInitializer(), getLocalHostInitializer(),
          getSendFirstAppOpenEvent());
    }

    public SplashInitializer getSplashInitializer() {
      return di.e_2.e(splashModule.provideInitializeAppWithoutUserUseCase(getSplashInitializationTasks()));
    }

    public AppInitializationCoordinator getAppInitializationCoordinator() {
      return di.e_2.e(splashModule.provideInitializeAppWithUserUseCase(getSplashInitializationTasks()));
    }

    public AdDelay getAdDelay() {
      return di.e_2.e(splashModule.provideSplashDelayUseCase(di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public SplashPresenter getPresenter() {
      return SplashPresenterFactory2.providePresenter(splashModule, getNavigator(), getAppLinkRouter(),
          di.e_2.d(appComponent.getAnalyticsTracker()), getSplashInitializer(), getAppInitializationCoordinator(),
          di.e_2.d(appComponent.getConfigureUserSessionUseCase()), getAdDelay(), getInitializationSessionUseCase(),
          di.e_2.d(appComponent.getUserProfileGateway()), di.e_2.d(appComponent.getImpressionTracker()),
          di.e_2.d(appComponent.getAdvertisementDataSource()), di.e_2.d(appComponent.getSchedulerProvider()));
    }

    /**
     * Returns the instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final SplashActivity injectMembers(SplashActivity instance) {
      instance.presenter = getPresenter();
      return instance;
    }
  }
}
