/*
 * Builds the object graph of the sign-in activity. builder() returns a Builder that collects the
 * AppDependencies and the activity. build() then creates each module and hands everything to
 * AuthenticatorActivityComponentImpl. The Impl has one getter per binding, and getters call each
 * other to assemble a graph, reaching into AppDependencies for app-wide objects. On inject,
 * injectMembers builds the activity presenter at once. The fragment presenters and view models
 * stay behind provider lambdas in two maps and are built only when a fragment looks one up, so
 * their getters run at that later time.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import app.account.recovery.PasswordRecoveryEmailFragment;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.authenticator.password.AuthenticatorPasswordFragment;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.AuthenticatorUseCase;
import app.authenticator2.AvailabilityCheck;
import app.authenticator2.CountdownSource;
import app.authenticator2.MobileDataSource;
import app.authenticator2.MobileDataUseCase;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.ProcessRunner;
import app.authenticator2.ResultProvider;
import app.authenticator2.StageMapProvider;
import app.authenticator2.StageProvider;
import app.authenticator2.StageStateStore;
import app.authenticator2.StageStore;
import app.authenticator2.StateClearer;
import app.authenticator2.UserStateProvider;
import app.authenticator3.FlowFragment;
import app.authenticator4.PhoneSignInViewModel;
import app.build.BuildCheck;
import app.chatroom.DeviceAssignmentUseCase;
import app.di12.AppLinkModule;
import app.injector2.AppDependencies;
import app.location.permissions.PermissionRequester;
import app.passwordrecovery.di.PasswordRecoveryDataModule;
import app.passwordrecovery.di.PasswordRecoveryPresenterModule;
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase;
import app.phonecode.CanShowPhoneCodeProviderUseCase;
import app.phonecode.PhoneCodeHandshakeUseCase;
import app.phonecode.PhoneCodeProviderHandler;
import app.phonecode.PhoneCodeRequestUseCase;
import app.phonecode.PhoneCodeSource;
import app.phonecode.PhoneCodeValidationUseCase;
import app.phonecode.ProviderResolverUseCase;
import app.phonecode.ValtaTixStream;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.profile.phoneprefix.PhonePrefixSelectorFragment;
import app.resetpassword.ResetPasswordViewModel;
import app.sms.OneTimeCodeUseCase;
import app.sms.SmsManager;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import auth.AuthUrlChecker;
import auth.flow.AuthFlowManager;
import auth.flow.AuthStageStore;
import auth.flow.UiStageStore;
import auth.phonehint.PhoneHintAction;
import auth.phonehint.Transformer;
import auth4.ChallengeProvider;
import auth4.ChallengeSolver;
import authenticator.AuthNavigator;
import authenticator.AuthenticatorPresenter;
import authenticator.LoginViewContract;
import authenticator.OnboardingCoordinator;
import authenticator.WebNavigator;
import authenticator.form.AuthenticatorFormViewModel;
import authenticator.form.FormValidator;
import com.cydaza.powlib.PowLib;
import com.cydaza.rider.data.authenticator.passwordrecovery.PasswordRecoveryApiDefinition;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import deeplink.DeeplinkHandler;
import ixtavex.IxtaVexViewModel;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import app.authenticator.NordaVanModule;
import app.mvi.SavedStateStore;
import password.recovery.RequestPasswordRecovery;
import password.recovery.ResetPassword;
import password.recovery.ValidateRecovery;
import app.banner.source.BannerDataSource;
import passwordrecovery.PasswordRecoveryCodeFragment;
import phone.verification.PhoneVerificationService;
import phone.verification.VerificationSession;
import authenticator.verificationcode.PhoneVerificationViewModel;
import signup.SignupFragment;
import validation.EmailValidator;
import validation.MinLengthValidator;
import validation.PhoneValidator;
import validation.Validator;
import valtatix.di.ValtaTixDataModule;

/**
 * Graph of the sign-in screen: the modules of AuthenticatorActivityComponent on top of the app-wide
 * bindings of an AppDependencies. Unscoped providers build a new object on each request; the
 * reusable ones (stage stores, flow manager, proof-of-work library, SMS receiver, saved state, app
 * link router) keep one instance per component. The authenticator state itself is the app-wide
 * AuthenticatorStateResource, so what one sign-in screen writes the next one reads.
 */
public final class DaggerAuthenticatorActivityComponent {
  /**
   * Private, so components are only made through builder().
   */
  private DaggerAuthenticatorActivityComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() gives a component with its own cached
   * stores, flow manager and SMS receiver.
   */
  public static AuthenticatorActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setDependencyComponent and setActivity must be called before build().
   */
  public static final class Builder implements AuthenticatorActivityComponent.Builder {
    /**
     * Left public and filled only through setDependencyComponent; build() reads it.
     */
    public AppDependencies appComponent;

    /**
     * Filled through setActivity; the activity-based providers of every module read the value the
     * component copies from here.
     */
    public AuthenticatorActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies appComponent) {
      // The setter returns this so the two calls can be chained before build().
      this.appComponent = di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(AuthenticatorActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public AuthenticatorActivityComponent build() {
      // Checks both fields before any module is created, so a component never holds a missing
      // dependency component or activity.
      di.Preconditions2.checkSet(appComponent, AppDependencies.class);
      di.Preconditions2.checkSet(activity, AuthenticatorActivity.class);
      // The modules take no constructor arguments, so each component gets its own module instances
      // here. All state then comes from the app dependencies, the activity, or the component's
      // cached fields.
      return new AuthenticatorActivityComponentImpl(new AuthenticatorModule(), new AuthenticatorCoreModule(),
          new AuthenticatorViewModelModule(), new AuthenticatorStateModule(), new AppLinkModule(),
          new ValtaTixDataModule(), new PasswordRecoveryDataModule(), new PasswordRecoveryPresenterModule(),
          appComponent, activity);
    }
  }

  /**
   * Holds the module instances, the app dependencies and the activity. Each getter either builds a
   * new object through a module or returns a field filled on its first call.
   */
  public static final class AuthenticatorActivityComponentImpl implements AuthenticatorActivityComponent {
    public final AuthenticatorModule authenticatorModule;

    public final AuthenticatorCoreModule authenticatorCoreModule;

    public final AuthenticatorViewModelModule authenticatorViewModelModule;

    public final AuthenticatorStateModule authenticatorStateModule;

    public final AppLinkModule appLinkModule;

    public final ValtaTixDataModule valtaTixDataModule;

    public final PasswordRecoveryDataModule passwordRecoveryDataModule;

    public final PasswordRecoveryPresenterModule passwordRecoveryPresenterModule;

    public final AppDependencies appComponent;

    public final AuthenticatorActivity activity;

    /**
     * These private fields start null, and the matching getter fills each one on its first call
     * and returns it for the rest of the component's life.
     */
    private UiStageStore uiStageStore;

    private AuthStageStore authStageStore;

    /**
     * The one flow manager of this component. The use case, OTP source, phone code validation,
     * result provider and URL checker getters all read it.
     */
    private AuthFlowManager authFlowManager;

    private PowLib powLib;

    private IncrementalSignUpSMSReceiver incrementalSignUpSMSReceiver;

    private SavedStateStore savedStateStore;

    private AppLinkRouter appLinkRouter;

    /**
     * Only stores its arguments; nothing is built until a getter is called.
     */
    public AuthenticatorActivityComponentImpl(AuthenticatorModule authenticatorModule,
        AuthenticatorCoreModule authenticatorCoreModule, AuthenticatorViewModelModule authenticatorViewModelModule,
        AuthenticatorStateModule authenticatorStateModule, AppLinkModule appLinkModule,
        ValtaTixDataModule valtaTixDataModule, PasswordRecoveryDataModule passwordRecoveryDataModule,
        PasswordRecoveryPresenterModule passwordRecoveryPresenterModule, AppDependencies appComponent,
        AuthenticatorActivity activity) {
      this.authenticatorModule = authenticatorModule;
      this.authenticatorCoreModule = authenticatorCoreModule;
      this.authenticatorViewModelModule = authenticatorViewModelModule;
      this.authenticatorStateModule = authenticatorStateModule;
      this.appLinkModule = appLinkModule;
      this.valtaTixDataModule = valtaTixDataModule;
      this.passwordRecoveryDataModule = passwordRecoveryDataModule;
      this.passwordRecoveryPresenterModule = passwordRecoveryPresenterModule;
      this.appComponent = appComponent;
      this.activity = activity;
    }

    @Override
    public void inject(AuthenticatorActivity activity) {
      // Members go into the instance passed here, while the providers that need an activity use
      // the one given to the builder. Nothing here checks that the two are the same object.
      injectMembers(activity);
    }

    // ==== Activity, navigation and app links ===================================================

    public Context getContext() {
      // The context comes from the app dependencies, not from the activity. The SMS manager,
      // verification service and local storage use it, while assets, the sign-in client and the
      // Google sign-in handler use the activity.
      return di.Preconditions2.checkComponentReturn(appComponent.getContext());
    }

    public FragmentManager getFragmentManager() {
      // Reads the activity's support FragmentManager again on each call instead of caching it.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideFragmentManager(activity));
    }

    public Navigator2 getNavigator() {
      // A new NavigatorImpl on every call, so the auth navigator, web navigator and app link
      // router each hold a different navigator.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideNavigator(di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), activity));
    }

    public AppLinkParsersProvider getAppLinkParsers() {
      // Built on every call from four app-wide objects; only the first getAppLinkRouter call uses
      // it.
      return di.Preconditions2.checkProvidesReturn(appLinkModule.provideAppLinkParsers(di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()),
          di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()), di.Preconditions2.checkComponentReturn(appComponent.getPromoCodeWriter()),
          di.Preconditions2.checkComponentReturn(appComponent.getDevFeatureEnabledCheck())));
    }

    public DeeplinkHandler getDeeplinkHandler() {
      // Built from the component's context, and like the parsers it is only used when the router
      // is first built.
      return di.Preconditions2.checkProvidesReturn(appLinkModule.provideReattributionsTracker(getContext()));
    }

    public AppLinkRouter getAppLinkRouter() {
      // On the first call this builds a navigator, the parsers and the deeplink handler. Every
      // later call returns the same router with the navigator it captured then.
      if (appLinkRouter == null) {
        appLinkRouter = di.Preconditions2.checkProvidesReturn(appLinkModule.provideAppLinkNavigator(getNavigator(), getContext(),
            di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway()), di.Preconditions2.checkComponentReturn(appComponent.getConfigureUserSessionUseCase()),
            di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), di.Preconditions2.checkComponentReturn(appComponent.getAppLinkStore()),
            di.Preconditions2.checkComponentReturn(appComponent.getDestinationUrlBuilder()), getAppLinkParsers(), getDeeplinkHandler()));
      }
      return appLinkRouter;
    }

    public AuthNavigator getAuthNavigator() {
      // A new AuthNavigator per call, always wrapping the one cached router with a new navigator.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideAuthNavigator(getAppLinkRouter(), getNavigator(),
          di.Preconditions2.checkComponentReturn(appComponent.getAppLinkLoader())));
    }

    public WebNavigator getWebNavigator() {
      // Built from the current fragment manager, a new navigator and a new state source. Every
      // fragment presenter and view model that takes a WebNavigator gets its own.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideWebNavigator(getFragmentManager(), getNavigator(),
          getAuthenticatorStateSource()));
    }

    public OnboardingCoordinator getOnboardingCoordinator() {
      // Each call wraps a new AuthNavigator, so the login contract and the activity presenter get
      // different coordinators over the same fragment manager.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideOnboardingCoordinator(getFragmentManager(), getAuthNavigator()));
    }

    // ==== Authenticator state (the app-wide AuthenticatorStateResource) ========================

    public AuthenticatorStateSource getAuthenticatorStateSource() {
      // This, the clearer and the field setter below all wrap the same AuthenticatorStateResource
      // from the app dependencies. Reads, resets and writes therefore meet in one app-wide state
      // even though each wrapper is new per call.
      return di.Preconditions2.checkProvidesReturn(authenticatorStateModule.provideAuthenticatorStateUseCase(
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource())));
    }

    public StateClearer getStateClearer() {
      // Resets the app-wide authenticator state; in this component only the start view model
      // receives it.
      return di.Preconditions2.checkProvidesReturn(authenticatorStateModule.provideResetAuthenticationStateUseCase(
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource())));
    }

    public AuthenticatorFieldSetter getAuthenticatorFieldSetter() {
      // Writes go through the app-wide state resource on the app scheduler; almost every presenter
      // and view model here is given one.
      return di.Preconditions2.checkProvidesReturn(authenticatorStateModule.provideSaveAuthenticatorStateUseCase(
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    // ==== Sign-in flow =========================================================================

    public UiStageStore getUiStageStore() {
      if (uiStageStore == null) {
        // Built once per component, so StageStore, AuthenticatorUseCase and ProcessRunner objects
        // made at different times still share stages.
        uiStageStore = di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideUiStageStore());
      }
      return uiStageStore;
    }

    public AuthStageStore getAuthStageStore() {
      if (authStageStore == null) {
        // Created directly with its constructor rather than through a module, and then cached the
        // same way as the other stores.
        authStageStore = new AuthStageStore();
      }
      return authStageStore;
    }

    public PowLib getPowLib() {
      if (powLib == null) {
        // The one PowLib of the component; every ChallengeSolver built here wraps it.
        powLib = di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePowLib());
      }
      return powLib;
    }

    public ChallengeSolver getChallengeSolver() {
      // A new PowLibCalculator on every call, each reporting to the app's analytics tracker.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideChallengeSolver(getPowLib(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker())));
    }

    public ChallengeProvider getChallengeProvider() {
      // Calls getChallengeSolver itself, so the solver inside the provider is a different object
      // from any solver handed to the flow manager.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideChallengeProvider(getChallengeSolver(),
          di.Preconditions2.checkComponentReturn(appComponent.getClock()), di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader())));
    }

    public AuthFlowManager getAuthFlowManager() {
      if (authFlowManager == null) {
        // For example, the first call builds two PowLibCalculator objects over one PowLib: one
        // passed directly, one inside the ChallengeProvider. Every later call builds none and
        // returns this manager.
        authFlowManager = di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideAuthFlowManager(
            di.Preconditions2.checkComponentReturn(appComponent.getOtpVerificationFlow()), di.Preconditions2.checkComponentReturn(appComponent.getAuthDataSource()),
            di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource()), getChallengeSolver(),
            di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsRepository()), getChallengeProvider()));
      }
      return authFlowManager;
    }

    public PermissionRequester getValtaTixPermissionRequester() {
      // Built in two steps on every call: a code data source from the activity and the remote
      // settings reader, then the repository that also takes the remote settings repository and
      // the app-wide stream.
      return di.Preconditions2.checkProvidesReturn(valtaTixDataModule.provideValtaTixRepository(
          di.Preconditions2.checkProvidesReturn(valtaTixDataModule.provideCodeDataSource(activity, di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader()))),
          di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsRepository()), di.Preconditions2.checkComponentReturn(appComponent.getValtaTixStream())));
    }

    public ProviderResolverUseCase getProviderResolverUseCase() {
      // The resolver gets its own new permission requester, as do the handshake, handler and
      // stream getters further down.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideProviderResolverUseCase(getValtaTixPermissionRequester()));
    }

    public AuthenticatorUseCase getAuthenticatorUseCase() {
      // New per call, but over the cached UiStageStore and AuthFlowManager, so only the app-wide
      // state and those two roots carry flow state.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideAuthenticatorUseCase(getUiStageStore(), getAuthFlowManager(),
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource()), getProviderResolverUseCase()));
    }

    public ProcessRunner getProcessRunner() {
      // Shares the cached UiStageStore with the use case above; the login contract is its one
      // consumer here.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideProcessRunner(getUiStageStore(),
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()),
          getProviderResolverUseCase()));
    }

    public StageStore getStageStore() {
      // Wraps the cached UiStageStore; the password and recovery presenters write stages through
      // it.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideStageStore(getUiStageStore(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public StageStateStore getStageStateStore() {
      // This and getStageProvider both wrap the cached AuthStageStore, which connects the activity
      // presenter and the login contract.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideStageStateStore(getAuthStageStore(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public StageProvider getStageProvider() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideStageProvider(getAuthStageStore(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public ResultProvider getResultProvider() {
      // Reads results from the cached flow manager and the app-wide state on the app scheduler.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideResultProvider(getAuthFlowManager(),
          di.Preconditions2.checkComponentReturn(appComponent.getAuthenticatorStateResource()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public OtpRequestSource getOtpRequestSource() {
      // Each caller gets a new OtpRequester, but all of them drive the same cached flow manager.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideOtpRequestSource(getAuthFlowManager(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public PhoneCodeValidationUseCase getPhoneCodeValidationUseCase() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneCodeValidationUseCase(getAuthFlowManager()));
    }

    public CountdownSource getCountdownSource() {
      // A new timer per call; each phone verification view model built by the map below gets its
      // own.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideCountdownSource(di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public DeviceAssignmentUseCase getDeviceAssignmentUseCase() {
      // Only the activity presenter asks for this, and it gets a fresh object each time one is
      // built.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideDeviceAssignmentUseCase(di.Preconditions2.checkComponentReturn(appComponent.getDeviceResource()),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public UserStateProvider getUserStateProvider() {
      // Hands the environment from the app dependencies to the core module, which uses only its
      // path provider.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideUserStateProvider(di.Preconditions2.checkComponentReturn(appComponent.getEnvironment())));
    }

    public MobileDataSource getMobileDataSource() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideMobileDataSource(di.Preconditions2.checkComponentReturn(appComponent.getConfigurationProvider()),
          di.Preconditions2.checkComponentReturn(appComponent.getAppBuildResource())));
    }

    public BuildCheck getBuildCheck() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideBuildCheck(di.Preconditions2.checkComponentReturn(appComponent.getAppBuildResource())));
    }

    public AuthUrlChecker getAuthUrlChecker() {
      // Checks URLs through the same cached flow manager as the OTP source.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideAuthUrlChecker(getAuthFlowManager()));
    }

    public MobileDataUseCase getMobileDataUseCase() {
      // Reads the bundled country list from the activity's assets with a new Gson each call.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideMobileDataUseCase(di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()), activity));
    }

    public StageMapProvider getStageMapProvider() {
      // Built on the activity given to the builder; the activity presenter receives it.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideStageMapProvider(activity));
    }

    public SignInClient getSignInClient() {
      // A new Identity client on every call, so the hint action and the transformer for one view
      // model hold two different clients.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideSignInClient(activity));
    }

    public PhoneHintAction getPhoneHintAction() {
      // The hint request runs on the app-wide ThreadExecutor.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.providePhoneHintAction(getSignInClient(),
          di.Preconditions2.checkComponentReturn(appComponent.getThreadExecutor())));
    }

    public Transformer<Object, String> getPhoneNumberTransformer() {
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideTransformer(getSignInClient()));
    }

    public LoginViewContract getLoginViewContract() {
      // A new login contract per call. Each of the five view model lambdas that ask for it gets
      // its own, each with its own process runner, OTP source and onboarding coordinator.
      return di.Preconditions2.checkProvidesReturn(authenticatorModule.provideLoginViewContract(getProcessRunner(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(),
          getOtpRequestSource(), getOnboardingCoordinator(), getStageProvider(),
          di.Preconditions2.checkComponentReturn(appComponent.getExperimentVariantProvider()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()),
          di.Preconditions2.checkComponentReturn(appComponent.getStringProvider())));
    }

    // ==== Phone codes ==========================================================================

    public PhoneCodeHandshakeUseCase getPhoneCodeHandshakeUseCase() {
      // The handshake gets its own permission requester, built again through
      // getValtaTixPermissionRequester.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneCodeHandshakeUseCase(getValtaTixPermissionRequester()));
    }

    public PhoneCodeProviderHandler getPhoneCodeProviderHandler() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneCodeProviderHandler(getValtaTixPermissionRequester()));
    }

    public ValtaTixStream getPhoneCodeValtaTixStream() {
      // Feeds the messaging-app side into getPhoneCodeSource below.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideValtaTixStream(getValtaTixPermissionRequester()));
    }

    public IncrementalSignUpSMSReceiver getIncrementalSignUpSMSReceiver() {
      if (incrementalSignUpSMSReceiver == null) {
        // Built once, so every SmsManager from getSmsManager listens through this same receiver.
        incrementalSignUpSMSReceiver = di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideIncrementalSignUpSMSReceiver());
      }
      return incrementalSignUpSMSReceiver;
    }

    public SmsManager getSmsManager() {
      // New per call over the cached receiver and the app-level context.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideSmsManager(getContext(), getIncrementalSignUpSMSReceiver()));
    }

    public OneTimeCodeUseCase getOneTimeCodeUseCase() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideOneTimeCodeUseCase(getSmsManager()));
    }

    public PhoneCodeSource getPhoneCodeSource() {
      // Each PhoneCodeSource merges a new stream with a new one-time code chain. Only the SMS
      // receiver at the bottom is shared between them.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneCodeSource(getPhoneCodeValtaTixStream(),
          getOneTimeCodeUseCase()));
    }

    public PhoneVerificationService getPhoneVerificationService() {
      // New per call, so the code request and the show check of one view model hold separate
      // services.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneVerificationService(getContext()));
    }

    public PhoneCodeRequestUseCase getPhoneCodeRequestUseCase() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneCodeRequest(getPhoneVerificationService()));
    }

    public CanOpenPhoneCodeProviderAppUseCase getCanOpenPhoneCodeProviderAppUseCase() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideCanOpenPhoneCodeProviderAppUseCase());
    }

    public CanShowPhoneCodeProviderUseCase getCanShowPhoneCodeProviderUseCase() {
      // Combines a new app checker with a new verification service.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideCanShowPhoneCodeProvider(getCanOpenPhoneCodeProviderAppUseCase(),
          getPhoneVerificationService()));
    }

    // ==== Stored sign-in data and validators ===================================================

    public AvailabilityCheck getAvailabilityCheck() {
      // The VerificationSession is built inline rather than through a getter, so each availability
      // check gets its own AuthenticatorLocalStorage.
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideAvailabilityCheck(
          di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideVerificationSession(getContext()))));
    }

    public Validator getValidator() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideValidator());
    }

    public MinLengthValidator getMinLengthValidator() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideMinLengthValidator());
    }

    public PhoneValidator getPhoneValidator() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.providePhoneValidator());
    }

    public FormValidator getFormValidator() {
      return di.Preconditions2.checkProvidesReturn(authenticatorCoreModule.provideAuthenticatorForm(getValidator(), getValidator(), getValidator()));
    }

    /**
     * The validator the recovery email screen asks for as "email-validator".
     */
    public Validator getEmailValidator() {
      return new EmailValidator();
    }

    // ==== Password recovery ====================================================================

    public BannerDataSource getPasswordRecovery() {
      // Every call builds a new API definition from the environment and the client config with
      // trust override, then a recovery API on it. So the three recovery use cases below each get
      // their own.
      PasswordRecoveryApiDefinition apiDefinition = di.Preconditions2.checkProvidesReturn(passwordRecoveryDataModule.provideRecoveryApiDefinition(
          di.Preconditions2.checkComponentReturn(appComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(appComponent.getClientConfigWithTrustOverride())));
      return di.Preconditions2.checkProvidesReturn(passwordRecoveryDataModule.provideRecoveryApi(apiDefinition));
    }

    public ValidateRecovery getValidateRecovery() {
      // Each of these three recovery getters calls getPasswordRecovery on its own, so two of them
      // used in one presenter do not share an API object.
      return di.Preconditions2.checkProvidesReturn(passwordRecoveryDataModule.provideSendRecoveryEmailUseCase(getPasswordRecovery(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public RequestPasswordRecovery getRequestPasswordRecovery() {
      return di.Preconditions2.checkProvidesReturn(passwordRecoveryDataModule.provideCheckRecoveryCodeUseCase(getPasswordRecovery(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    public ResetPassword getResetPassword() {
      return di.Preconditions2.checkProvidesReturn(passwordRecoveryDataModule.provideResendRecoveryCodeUseCase(getPasswordRecovery(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider())));
    }

    // ==== Presenters and view models ===========================================================

    public AuthenticatorPresenter getPresenter() {
      // Builds the whole activity presenter graph at once when the activity is injected, unlike
      // the fragment presenters and view models, which wait for a lookup.
      return AuthenticatorPresenterFactory.provideAuthenticatorPresenter(authenticatorModule,
          getOnboardingCoordinator(), getAuthenticatorUseCase(), getAuthenticatorStateSource(),
          getAuthenticatorFieldSetter(), getResultProvider(), getDeviceAssignmentUseCase(), getAuthNavigator(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()), di.Preconditions2.checkComponentReturn(appComponent.getAccountListProvider()),
          di.Preconditions2.checkComponentReturn(appComponent.getConfigureUserSessionUseCase()), getStageStateStore(),
          di.Preconditions2.checkComponentReturn(appComponent.getBetaStatusSource()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()),
          getStageMapProvider(), di.Preconditions2.checkComponentReturn(appComponent.getPendingViewActionStore()),
          di.Preconditions2.checkComponentReturn(appComponent.getExperimentVariantProvider()), getProviderResolverUseCase(), getAuthUrlChecker(),
          getOtpRequestSource());
    }

    /**
     * Keyed by the view class each fragment asks with; a lookup builds a new presenter each time.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> getPresenters() {
      // Six entries, one per fragment view class. Each value is a lambda, so no presenter is built
      // until a fragment calls get on its provider.
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters = new LinkedHashMap<>(6);
      // The phone prefix selector gets a presenter with no dependencies from the view model
      // module.
      presenters.put(PhonePrefixSelectorFragment.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideNoOpPresenter()));
      presenters.put(FlowFragment.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideFinishFlowPresenter(
          getAuthNavigator(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getAuthenticatorStateSource(),
          getAuthenticatorFieldSetter())));
      // The password fragment's presenter gets the minimum length validator and the recovery use
      // case, alongside the shared state, stage and navigation getters.
      presenters.put(AuthenticatorPasswordFragment.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideRecoveryPresenter(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getStageStore(),
          getValidateRecovery(), getMinLengthValidator(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()),
          getWebNavigator())));
      // The signup presenter needs only state, OTP, navigation and analytics; it gets no stage
      // store.
      presenters.put(SignupFragment.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideRegistrationPresenter(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getWebNavigator(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()))));
      // The recovery email screen gets the email validator from getEmailValidator, a new
      // EmailValidator per lookup.
      presenters.put(PasswordRecoveryEmailFragment.class, () -> di.Preconditions2.checkProvidesReturn(passwordRecoveryPresenterModule.provideSendRecoveryEmailPresenter(
          getEmailValidator(), getValidateRecovery(), getAuthenticatorStateSource(), getWebNavigator(), getStageStore(),
          getAuthenticatorFieldSetter(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()))));
      // The recovery code presenter also gets the string provider, which the recovery email
      // presenter does not.
      presenters.put(PasswordRecoveryCodeFragment.class, () -> di.Preconditions2.checkProvidesReturn(passwordRecoveryPresenterModule.provideRecoveryCodePresenter(
          getRequestPasswordRecovery(), getAuthenticatorStateSource(), getValidateRecovery(), getStageStore(),
          getWebNavigator(), getAuthenticatorFieldSetter(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()),
          di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()))));
      return presenters;
    }

    public SavedStateStore getSavedStateStore() {
      if (savedStateStore == null) {
        // Built from the activity once per component, so every form view model this component
        // builds shares one saved state store.
        savedStateStore = di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideSavedStateStore(activity));
      }
      return savedStateStore;
    }

    /**
     * Keyed by view model class, as the fragments' viewModels delegates ask for them.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModels() {
      // Six entries keyed by view model class; as with the presenter map, each lambda builds its
      // view model only when the factory is asked for that class.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>(6);
      // The form view model is the only one that takes the saved state store and the form
      // validator.
      viewModels.put(AuthenticatorFormViewModel.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideCredentialsViewModel(
          getSavedStateStore(), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(),
          getFormValidator(), getWebNavigator(), di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()), getUserStateProvider(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()),
          di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader()), getLoginViewContract(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()))));
      // The OTP view model pulls in the whole phone code chain: countdown, provider checks and
      // handler, the merged code source, the code request and code validation.
      viewModels.put(PhoneVerificationViewModel.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideOtpViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getWebNavigator(),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getCountdownSource(), di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()),
          getCanOpenPhoneCodeProviderAppUseCase(), getPhoneCodeProviderHandler(),
          di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()), getPhoneCodeSource(), getCanShowPhoneCodeProviderUseCase(),
          getPhoneCodeRequestUseCase(), getLoginViewContract(), di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()),
          getPhoneCodeValidationUseCase())));
      // The start view model is the only one given the state clearer, next to the build and
      // availability checks.
      viewModels.put(IxtaVexViewModel.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideStartViewModel(
          getWebNavigator(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), getBuildCheck(),
          di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader()), di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()),
          getAvailabilityCheck(), di.Preconditions2.checkComponentReturn(appComponent.getExperimentVariantProvider()), getLoginViewContract(),
          getStateClearer())));
      // The NordaVanModule key and PhoneSignInViewModel below take the same seventeen arguments in
      // the same order, only through different module methods.
      viewModels.put(NordaVanModule.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideMobileLoginViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getMobileDataSource(), getOtpRequestSource(),
          getPhoneValidator(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()),
          getWebNavigator(), getMobileDataUseCase(), getUserStateProvider(), di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader()),
          getPhoneHintAction(), getPhoneNumberTransformer(), getPhoneCodeHandshakeUseCase(), getLoginViewContract(),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()))));
      viewModels.put(PhoneSignInViewModel.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideMobilePhoneViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getMobileDataSource(), getOtpRequestSource(),
          getPhoneValidator(), di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()),
          getWebNavigator(), getMobileDataUseCase(), getUserStateProvider(), di.Preconditions2.checkComponentReturn(appComponent.getRemoteSettingsReader()),
          getPhoneHintAction(), getPhoneNumberTransformer(), getPhoneCodeHandshakeUseCase(), getLoginViewContract(),
          di.Preconditions2.checkComponentReturn(appComponent.getViewStateReader()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()))));
      // The reset password view model uses getResetPassword with its own recovery API, together
      // with the minimum length validator.
      viewModels.put(ResetPasswordViewModel.class, () -> di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideResetPasswordViewModel(
          getMinLengthValidator(), getResetPassword(), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(),
          getOtpRequestSource(), getWebNavigator(), di.Preconditions2.checkComponentReturn(appComponent.getStringProvider()),
          di.Preconditions2.checkComponentReturn(appComponent.getAnalyticsTracker()))));
      return viewModels;
    }

    public RiderViewModelFactory getRiderViewModelFactory() {
      // Each call builds a new factory over a new map, but since the map holds lambdas, this
      // builds no view model yet.
      return di.Preconditions2.checkProvidesReturn(authenticatorViewModelModule.provideViewModelFactory(getViewModels()));
    }

    /**
     * Returns the instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final AuthenticatorActivity injectMembers(AuthenticatorActivity instance) {
      // Only the activity presenter is built eagerly; the next two lines hand over maps whose
      // entries build on lookup.
      instance.presenter = getPresenter();
      instance.setPresenters(getPresenters());
      // The factory handed over here is the one the fragments' view models are later built
      // through.
      instance.setRiderViewModelFactory(getRiderViewModelFactory());
      return instance;
    }
  }
}
