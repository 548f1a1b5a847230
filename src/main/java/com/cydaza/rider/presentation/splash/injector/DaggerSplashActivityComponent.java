/*
 * Builds the splash screen's object graph by hand and gives the activity its SplashPresenter. A
 * caller gets a Builder from builder(), gives it the app-wide AppDependencies and the
 * SplashActivity, and calls build(), which makes the six modules and wraps them, with both values,
 * in SplashActivityComponentImpl. inject() then runs getPresenter(), which pulls every
 * collaborator through the getters below. Each getter calls one module provider or factory with
 * values read from AppDependencies or returned by other getters, so the graph is a tree of fresh
 * calls that shares only the modules, the dependencies and the activity.
 */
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

  /**
   * Returns a new, empty Builder on every call. The declared type is the
   * SplashActivityComponent.Builder interface, so callers see only setDependencyComponent,
   * setActivity and build.
   */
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
      // The argument goes through checkInstance before it is stored. Calling the setter again
      // replaces the earlier value, and returning this lets the calls chain.
      this.appComponent = di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(SplashActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * Each build gets its own new modules.
     */
    @Override
    public SplashActivityComponent build() {
      // Both values are checked before any module is made, the dependency component first, so a
      // builder missing both reports the AppDependencies.
      di.Preconditions2.checkSet(appComponent, AppDependencies.class);
      di.Preconditions2.checkSet(activity, SplashActivity.class);
      // The six modules are made here with no arguments. Every provider below takes its inputs as
      // call arguments, from AppDependencies or from another getter, and never from the builder.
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
      // Fills the instance passed here, but every getter that needs an activity (the navigator,
      // the Play Services check, the permission requester) uses the activity given to setActivity.
      // Both should therefore be the same object.
      injectMembers(activity);
    }

    public Context getContext() {
      return di.Preconditions2.checkComponentReturn(appComponent.getContext());
    }

    public Navigator2 getNavigator() {
      // Called by getPresenter directly and again inside getAppLinkRouter, so the presenter and
      // its app link router each hold their own Navigator2, built over the same app link store,
      // view state writer and activity.
      return di.Preconditions2.checkProvidesReturn(splashModule.provideSplashNavigator(di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), activity));
    }

    public AppLinkParsersProvider getAppLinkParsers() {
      return di.Preconditions2.checkProvidesReturn(appLinkModule.provideAppLinkParsers(di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()),
          di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()), di.Preconditions2.checkComponentReturn(appComponent.getPromoCodeWriter()),
          di.Preconditions2.checkComponentReturn(appComponent.getDevFeatureEnabledCheck())));
    }

    public DeeplinkHandler getDeeplinkHandler() {
      // Each call makes a new DeeplinkHandler from the app context. getAppLinkRouter asks for one,
      // so every router has its own handler.
      return di.Preconditions2.checkProvidesReturn(appLinkModule.provideReattributionsTracker(getContext()));
    }

    public AppLinkRouter getAppLinkRouter() {
      // The parsers and the deeplink handler come from their own getters and are built fresh for
      // this router alone. The arguments are positional, in the provider's parameter order.
      return di.Preconditions2.checkProvidesReturn(appLinkModule.provideAppLinkNavigator(getNavigator(), getContext(),
          di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()), di.Preconditions2.checkComponentReturn(appComponent.getConfigureUserSessionUseCase()),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()),
          di.Preconditions2.checkComponentReturn(appComponent.getDestinationUrlBuilder()), getAppLinkParsers(), getDeeplinkHandler()));
    }

    public TextDecryptor getTextDecryptor() {
      return di.Preconditions2.checkProvidesReturn(authorizationModule.provideAuthorizer());
    }

    /**
     * The session other installed apps share comes first; the block store backup is the fallback.
     */
    public Set<AuthorizationFlowProvider> getAuthorizationFlowProviders() {
      // The capacity of two fits the two providers added below. The set is insertion-ordered, and
      // a provider equal to one already present would not be added a second time.
      Set<AuthorizationFlowProvider> providers = new LinkedHashSet<>(2);
      // The external session provider decrypts with a TextDecryptor of its own, made by
      // getTextDecryptor for this call.
      providers.add(di.Preconditions2.checkProvidesReturn(externalSessionModule.provideExternalSessionProvider(getContext(),
          di.Preconditions2.checkComponentReturn(appComponent.getAppResource()), getTextDecryptor())));
      providers.add(di.Preconditions2.checkProvidesReturn(authorizationModule.provideBlockStoreAuthorizationExporter(getContext(),
          di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsRepository()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()))));
      return providers;
    }

    public PublicUserRetrievalApiDefinition getPublicUserRetrievalApi() {
      // Goes through PublicUserRetrievalFactory instead of calling the module directly. Its result
      // feeds only getUserTokenRepository.
      return PublicUserRetrievalFactory.providePublicUserRetrieval(publicUserModule,
          di.Preconditions2.checkComponentReturn(appComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(appComponent.getClientConfigWithTrustOverride()));
    }

    public UserTokenRepository getUserTokenRepository() {
      return di.Preconditions2.checkProvidesReturn(publicUserModule.provideUserRetrievalRepository(getPublicUserRetrievalApi()));
    }

    public RecoverSessionUseCase getSessionRecovery() {
      // Session recovery combines the app-for-user configuration, the two authorization providers
      // in their set order, and a token repository built over a new public user API.
      return di.Preconditions2.checkProvidesReturn(splashModule.provideUserConfigurator(di.Preconditions2.checkComponentReturn(appComponent.getConfigureAppForUser()),
          getAuthorizationFlowProviders(), getUserTokenRepository()));
    }

    public GetInitializationSessionUseCase getInitializationSessionUseCase() {
      // Wraps the session recovery built just above, together with the user profile gateway and
      // the scheduler. The presenter receives this whole chain through this getter.
      return di.Preconditions2.checkProvidesReturn(splashModule.provideRecoverSessionUseCase(di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()),
          getSessionRecovery(), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public DeviceInitializerUseCase getDeviceInitializer() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideRegisterDeviceUseCase(di.Preconditions2.checkComponentReturn(appComponent.getDeviceResource()),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public DevicePositionSource getDevicePositionSource() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideDevicePositionUseCase(di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()),
          di.Preconditions2.checkComponentReturn(appComponent.getDevicePositionResource())));
    }

    public IntTask getPlayServicesCheck() {
      // The Play Services check is built against the splash activity, not the app context.
      return di.Preconditions2.checkProvidesReturn(splashModule.provideIsPlayServicesAvailable(activity));
    }

    public PermissionRequester2 getPermissionRequester2() {
      // Wraps the raw permission requester of AppDependencies with the analytics tracker and the
      // activity.
      return di.Preconditions2.checkProvidesReturn(splashModule.providePermissionRequester(di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()),
          di.Preconditions2.checkComponentReturn(appComponent.getPermissionRequester()), activity));
    }

    public MapPreloadUseCase getPreloadMapUseCase() {
      return di.Preconditions2.checkProvidesReturn(splashModule.providePreloadMapUseCase(getContext(), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public AppVersionStore getAppVersionStore() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideSaveAppVersion(di.Preconditions2.checkComponentReturn(appComponent.getAppConfigurationResource())));
    }

    public Action2 getSaveFirstOpenProperty() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideSaveFirstOpenProperty(di.Preconditions2.checkComponentReturn(appComponent.getAppConfigurationResource()),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker())));
    }

    public BundleChangeListener getSendFirstAppOpenEvent() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideSendFirstAppOpenEventUseCase(di.Preconditions2.checkComponentReturn(appComponent.getAppConfigurationResource()),
          di.Preconditions2.checkComponentReturn(appComponent.getDeviceResource()), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker())));
    }

    public LocalHostInitUseCase getLocalHostInitializer() {
      return SplashUseCaseFactory.provideUseCase(localHostModule);
    }

    /**
     * Unscoped, as the module says: the with-user and without-user initializers each get their own
     * tasks.
     */
    public AuthenticatorProcessStarter getSplashInitializationTasks() {
      // The interactor receives both the raw permission requester and the PermissionRequester2
      // that wraps it. The fourteen arguments after the module are positional and follow the
      // factory's parameter order.
      return SplashInteractorFactory.provideInteractor(splashModule, getAppVersionStore(), getSaveFirstOpenProperty(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getPlayServicesCheck(), di.Preconditions2.checkComponentReturn(appComponent.getPermissionRequester()),
          getDevicePositionSource(), di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsSync()), getPermissionRequester2(),
          di.Preconditions2.checkComponentReturn(appComponent.getSyncDevicesUseCase()), getPreloadMapUseCase(),
          di.Preconditions2.checkComponentReturn(appComponent.getNotificationSettingsGateway()), getDeviceInitializer(), getLocalHostInitializer(),
          getSendFirstAppOpenEvent());
    }

    public SplashInitializer getSplashInitializer() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideInitializeAppWithoutUserUseCase(getSplashInitializationTasks()));
    }

    public AppInitializationCoordinator getAppInitializationCoordinator() {
      return di.Preconditions2.checkProvidesReturn(splashModule.provideInitializeAppWithUserUseCase(getSplashInitializationTasks()));
    }

    public AdDelay getAdDelay() {
      // The ad delay takes only the scheduler provider, so its timing runs on whatever schedulers
      // AppDependencies returns.
      return di.Preconditions2.checkProvidesReturn(splashModule.provideSplashDelayUseCase(di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public SplashPresenter getPresenter() {
      // The presenter gets a navigator separate from its router's, two initializers that each have
      // their own task set, and the user session, profile, ad and scheduler values taken straight
      // from AppDependencies.
      return SplashPresenterFactory2.providePresenter(splashModule, getNavigator(), getAppLinkRouter(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getSplashInitializer(), getAppInitializationCoordinator(),
          di.Preconditions2.checkComponentReturn(appComponent.getConfigureUserSessionUseCase()), getAdDelay(), getInitializationSessionUseCase(),
          di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()), di.Preconditions2.checkComponentReturn(appComponent.getImpressionTracker()),
          di.Preconditions2.checkComponentReturn(appComponent.getAdvertisementDataSource()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()));
    }

    /**
     * Returns the instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final SplashActivity injectMembers(SplashActivity instance) {
      // Only the presenter field is written. The instance's other fields are left as they are.
      instance.presenter = getPresenter();
      return instance;
    }
  }
}
