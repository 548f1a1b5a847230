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
  private DaggerAuthenticatorActivityComponent() {
  }

  public static AuthenticatorActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setDependencyComponent and setActivity must be called before build().
   */
  public static final class Builder implements AuthenticatorActivityComponent.Builder {
    public AppDependencies appComponent;

    public AuthenticatorActivity activity;

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(AppDependencies appComponent) {
      this.appComponent = di.e_2.b(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(AuthenticatorActivity activity) {
      this.activity = di.e_2.b(activity);
      return this;
    }

    @Override
    public AuthenticatorActivityComponent build() {
      di.e_2.a(appComponent, AppDependencies.class);
      di.e_2.a(activity, AuthenticatorActivity.class);
      return new AuthenticatorActivityComponentImpl(new AuthenticatorModule(), new AuthenticatorCoreModule(),
          new AuthenticatorViewModelModule(), new AuthenticatorStateModule(), new AppLinkModule(),
          new ValtaTixDataModule(), new PasswordRecoveryDataModule(), new PasswordRecoveryPresenterModule(),
          appComponent, activity);
    }
  }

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

    private UiStageStore uiStageStore;

    private AuthStageStore authStageStore;

    private AuthFlowManager authFlowManager;

    private PowLib powLib;

    private IncrementalSignUpSMSReceiver incrementalSignUpSMSReceiver;

    private SavedStateStore savedStateStore;

    private AppLinkRouter appLinkRouter;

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
      injectMembers(activity);
    }

    // ==== Activity, navigation and app links ===================================================

    public Context getContext() {
      return di.e_2.d(appComponent.getContext());
    }

    public FragmentManager getFragmentManager() {
      return di.e_2.e(authenticatorModule.provideFragmentManager(activity));
    }

    public Navigator2 getNavigator() {
      return di.e_2.e(authenticatorModule.provideNavigator(di.e_2.d(appComponent.getAppLinkStore()),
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
      if (appLinkRouter == null) {
        appLinkRouter = di.e_2.e(appLinkModule.provideAppLinkNavigator(getNavigator(), getContext(),
            di.e_2.d(appComponent.getUserProfileGateway()), di.e_2.d(appComponent.getConfigureUserSessionUseCase()),
            di.e_2.d(appComponent.getViewStateWriter()), di.e_2.d(appComponent.getAppLinkStore()),
            di.e_2.d(appComponent.getDestinationUrlBuilder()), getAppLinkParsers(), getDeeplinkHandler()));
      }
      return appLinkRouter;
    }

    public AuthNavigator getAuthNavigator() {
      return di.e_2.e(authenticatorModule.provideAuthNavigator(getAppLinkRouter(), getNavigator(),
          di.e_2.d(appComponent.getAppLinkLoader())));
    }

    public WebNavigator getWebNavigator() {
      return di.e_2.e(authenticatorModule.provideWebNavigator(getFragmentManager(), getNavigator(),
          getAuthenticatorStateSource()));
    }

    public OnboardingCoordinator getOnboardingCoordinator() {
      return di.e_2.e(authenticatorCoreModule.provideOnboardingCoordinator(getFragmentManager(), getAuthNavigator()));
    }

    // ==== Authenticator state (the app-wide AuthenticatorStateResource) ========================

    public AuthenticatorStateSource getAuthenticatorStateSource() {
      return di.e_2.e(authenticatorStateModule.provideAuthenticatorStateUseCase(
          di.e_2.d(appComponent.getAuthenticatorStateResource())));
    }

    public StateClearer getStateClearer() {
      return di.e_2.e(authenticatorStateModule.provideResetAuthenticationStateUseCase(
          di.e_2.d(appComponent.getAuthenticatorStateResource())));
    }

    public AuthenticatorFieldSetter getAuthenticatorFieldSetter() {
      return di.e_2.e(authenticatorStateModule.provideSaveAuthenticatorStateUseCase(
          di.e_2.d(appComponent.getAuthenticatorStateResource()), di.e_2.d(appComponent.getSchedulerProvider())));
    }

    // ==== Sign-in flow =========================================================================

    public UiStageStore getUiStageStore() {
      if (uiStageStore == null) {
        uiStageStore = di.e_2.e(authenticatorCoreModule.provideUiStageStore());
      }
      return uiStageStore;
    }

    public AuthStageStore getAuthStageStore() {
      if (authStageStore == null) {
        authStageStore = new AuthStageStore();
      }
      return authStageStore;
    }

    public PowLib getPowLib() {
      if (powLib == null) {
        powLib = di.e_2.e(authenticatorCoreModule.providePowLib());
      }
      return powLib;
    }

    public ChallengeSolver getChallengeSolver() {
      return di.e_2.e(authenticatorCoreModule.provideChallengeSolver(getPowLib(),
          di.e_2.d(appComponent.getAnalyticsTracker())));
    }

    public ChallengeProvider getChallengeProvider() {
      return di.e_2.e(authenticatorCoreModule.provideChallengeProvider(getChallengeSolver(),
          di.e_2.d(appComponent.getClock()), di.e_2.d(appComponent.getRemoteSettingsReader())));
    }

    public AuthFlowManager getAuthFlowManager() {
      if (authFlowManager == null) {
        authFlowManager = di.e_2.e(authenticatorCoreModule.provideAuthFlowManager(
            di.e_2.d(appComponent.getOtpVerificationFlow()), di.e_2.d(appComponent.getAuthDataSource()),
            di.e_2.d(appComponent.getAuthenticatorStateResource()), getChallengeSolver(),
            di.e_2.d(appComponent.getRemoteSettingsRepository()), getChallengeProvider()));
      }
      return authFlowManager;
    }

    public PermissionRequester getValtaTixPermissionRequester() {
      return di.e_2.e(valtaTixDataModule.provideValtaTixRepository(
          di.e_2.e(valtaTixDataModule.provideCodeDataSource(activity, di.e_2.d(appComponent.getRemoteSettingsReader()))),
          di.e_2.d(appComponent.getRemoteSettingsRepository()), di.e_2.d(appComponent.getValtaTixStream())));
    }

    public ProviderResolverUseCase getProviderResolverUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideProviderResolverUseCase(getValtaTixPermissionRequester()));
    }

    public AuthenticatorUseCase getAuthenticatorUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideAuthenticatorUseCase(getUiStageStore(), getAuthFlowManager(),
          di.e_2.d(appComponent.getAuthenticatorStateResource()), getProviderResolverUseCase()));
    }

    public ProcessRunner getProcessRunner() {
      return di.e_2.e(authenticatorCoreModule.provideProcessRunner(getUiStageStore(),
          di.e_2.d(appComponent.getAuthenticatorStateResource()), di.e_2.d(appComponent.getSchedulerProvider()),
          getProviderResolverUseCase()));
    }

    public StageStore getStageStore() {
      return di.e_2.e(authenticatorCoreModule.provideStageStore(getUiStageStore(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public StageStateStore getStageStateStore() {
      return di.e_2.e(authenticatorCoreModule.provideStageStateStore(getAuthStageStore(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public StageProvider getStageProvider() {
      return di.e_2.e(authenticatorCoreModule.provideStageProvider(getAuthStageStore(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public ResultProvider getResultProvider() {
      return di.e_2.e(authenticatorCoreModule.provideResultProvider(getAuthFlowManager(),
          di.e_2.d(appComponent.getAuthenticatorStateResource()), di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public OtpRequestSource getOtpRequestSource() {
      return di.e_2.e(authenticatorCoreModule.provideOtpRequestSource(getAuthFlowManager(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public PhoneCodeValidationUseCase getPhoneCodeValidationUseCase() {
      return di.e_2.e(authenticatorCoreModule.providePhoneCodeValidationUseCase(getAuthFlowManager()));
    }

    public CountdownSource getCountdownSource() {
      return di.e_2.e(authenticatorCoreModule.provideCountdownSource(di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public DeviceAssignmentUseCase getDeviceAssignmentUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideDeviceAssignmentUseCase(di.e_2.d(appComponent.getDeviceResource()),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public UserStateProvider getUserStateProvider() {
      return di.e_2.e(authenticatorCoreModule.provideUserStateProvider(di.e_2.d(appComponent.getEnvironment())));
    }

    public MobileDataSource getMobileDataSource() {
      return di.e_2.e(authenticatorCoreModule.provideMobileDataSource(di.e_2.d(appComponent.getConfigurationProvider()),
          di.e_2.d(appComponent.getAppBuildResource())));
    }

    public BuildCheck getBuildCheck() {
      return di.e_2.e(authenticatorCoreModule.provideBuildCheck(di.e_2.d(appComponent.getAppBuildResource())));
    }

    public AuthUrlChecker getAuthUrlChecker() {
      return di.e_2.e(authenticatorModule.provideAuthUrlChecker(getAuthFlowManager()));
    }

    public MobileDataUseCase getMobileDataUseCase() {
      return di.e_2.e(authenticatorModule.provideMobileDataUseCase(di.e_2.d(appComponent.getSchedulerProvider()), activity));
    }

    public StageMapProvider getStageMapProvider() {
      return di.e_2.e(authenticatorModule.provideStageMapProvider(activity));
    }

    public SignInClient getSignInClient() {
      return di.e_2.e(authenticatorModule.provideSignInClient(activity));
    }

    public PhoneHintAction getPhoneHintAction() {
      return di.e_2.e(authenticatorModule.providePhoneHintAction(getSignInClient(),
          di.e_2.d(appComponent.getThreadExecutor())));
    }

    public Transformer<Object, String> getPhoneNumberTransformer() {
      return di.e_2.e(authenticatorModule.provideTransformer(getSignInClient()));
    }

    public LoginViewContract getLoginViewContract() {
      return di.e_2.e(authenticatorModule.provideLoginViewContract(getProcessRunner(),
          di.e_2.d(appComponent.getAnalyticsTracker()), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(),
          getOtpRequestSource(), getOnboardingCoordinator(), getStageProvider(),
          di.e_2.d(appComponent.getExperimentVariantProvider()), di.e_2.d(appComponent.getSchedulerProvider()),
          di.e_2.d(appComponent.getStringProvider())));
    }

    // ==== Phone codes ==========================================================================

    public PhoneCodeHandshakeUseCase getPhoneCodeHandshakeUseCase() {
      return di.e_2.e(authenticatorCoreModule.providePhoneCodeHandshakeUseCase(getValtaTixPermissionRequester()));
    }

    public PhoneCodeProviderHandler getPhoneCodeProviderHandler() {
      return di.e_2.e(authenticatorCoreModule.providePhoneCodeProviderHandler(getValtaTixPermissionRequester()));
    }

    public ValtaTixStream getPhoneCodeValtaTixStream() {
      return di.e_2.e(authenticatorCoreModule.provideValtaTixStream(getValtaTixPermissionRequester()));
    }

    public IncrementalSignUpSMSReceiver getIncrementalSignUpSMSReceiver() {
      if (incrementalSignUpSMSReceiver == null) {
        incrementalSignUpSMSReceiver = di.e_2.e(authenticatorCoreModule.provideIncrementalSignUpSMSReceiver());
      }
      return incrementalSignUpSMSReceiver;
    }

    public SmsManager getSmsManager() {
      return di.e_2.e(authenticatorCoreModule.provideSmsManager(getContext(), getIncrementalSignUpSMSReceiver()));
    }

    public OneTimeCodeUseCase getOneTimeCodeUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideOneTimeCodeUseCase(getSmsManager()));
    }

    public PhoneCodeSource getPhoneCodeSource() {
      return di.e_2.e(authenticatorCoreModule.providePhoneCodeSource(getPhoneCodeValtaTixStream(),
          getOneTimeCodeUseCase()));
    }

    public PhoneVerificationService getPhoneVerificationService() {
      return di.e_2.e(authenticatorCoreModule.providePhoneVerificationService(getContext()));
    }

    public PhoneCodeRequestUseCase getPhoneCodeRequestUseCase() {
      return di.e_2.e(authenticatorCoreModule.providePhoneCodeRequest(getPhoneVerificationService()));
    }

    public CanOpenPhoneCodeProviderAppUseCase getCanOpenPhoneCodeProviderAppUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideCanOpenPhoneCodeProviderAppUseCase());
    }

    public CanShowPhoneCodeProviderUseCase getCanShowPhoneCodeProviderUseCase() {
      return di.e_2.e(authenticatorCoreModule.provideCanShowPhoneCodeProvider(getCanOpenPhoneCodeProviderAppUseCase(),
          getPhoneVerificationService()));
    }

    // ==== Stored sign-in data and validators ===================================================

    public AvailabilityCheck getAvailabilityCheck() {
      return di.e_2.e(authenticatorCoreModule.provideAvailabilityCheck(
          di.e_2.e(authenticatorCoreModule.provideVerificationSession(getContext()))));
    }

    public Validator getValidator() {
      return di.e_2.e(authenticatorCoreModule.provideValidator());
    }

    public MinLengthValidator getMinLengthValidator() {
      return di.e_2.e(authenticatorCoreModule.provideMinLengthValidator());
    }

    public PhoneValidator getPhoneValidator() {
      return di.e_2.e(authenticatorCoreModule.providePhoneValidator());
    }

    public FormValidator getFormValidator() {
      return di.e_2.e(authenticatorCoreModule.provideAuthenticatorForm(getValidator(), getValidator(), getValidator()));
    }

    /**
     * The validator the recovery email screen asks for as "email-validator".
     */
    public Validator getEmailValidator() {
      return new EmailValidator();
    }

    // ==== Password recovery ====================================================================

    public BannerDataSource getPasswordRecovery() {
      PasswordRecoveryApiDefinition apiDefinition = di.e_2.e(passwordRecoveryDataModule.provideRecoveryApiDefinition(
          di.e_2.d(appComponent.getEnvironment()), di.e_2.d(appComponent.getClientConfigWithTrustOverride())));
      return di.e_2.e(passwordRecoveryDataModule.provideRecoveryApi(apiDefinition));
    }

    public ValidateRecovery getValidateRecovery() {
      return di.e_2.e(passwordRecoveryDataModule.provideSendRecoveryEmailUseCase(getPasswordRecovery(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public RequestPasswordRecovery getRequestPasswordRecovery() {
      return di.e_2.e(passwordRecoveryDataModule.provideCheckRecoveryCodeUseCase(getPasswordRecovery(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    public ResetPassword getResetPassword() {
      return di.e_2.e(passwordRecoveryDataModule.provideResendRecoveryCodeUseCase(getPasswordRecovery(),
          di.e_2.d(appComponent.getSchedulerProvider())));
    }

    // ==== Presenters and view models ===========================================================

    public AuthenticatorPresenter getPresenter() {
      return AuthenticatorPresenterFactory.provideAuthenticatorPresenter(authenticatorModule,
          getOnboardingCoordinator(), getAuthenticatorUseCase(), getAuthenticatorStateSource(),
          getAuthenticatorFieldSetter(), getResultProvider(), getDeviceAssignmentUseCase(), getAuthNavigator(),
          di.e_2.d(appComponent.getAnalyticsTracker()), di.e_2.d(appComponent.getViewStateWriter()),
          di.e_2.d(appComponent.getViewStateReader()), di.e_2.d(appComponent.getAccountListProvider()),
          di.e_2.d(appComponent.getConfigureUserSessionUseCase()), getStageStateStore(),
          di.e_2.d(appComponent.getBetaStatusSource()), di.e_2.d(appComponent.getSchedulerProvider()),
          getStageMapProvider(), di.e_2.d(appComponent.getPendingViewActionStore()),
          di.e_2.d(appComponent.getExperimentVariantProvider()), getProviderResolverUseCase(), getAuthUrlChecker(),
          getOtpRequestSource());
    }

    /**
     * Keyed by the view class each fragment asks with; a lookup builds a new presenter each time.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> getPresenters() {
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters = new LinkedHashMap<>(6);
      presenters.put(PhonePrefixSelectorFragment.class, () -> di.e_2.e(authenticatorViewModelModule.provideNoOpPresenter()));
      presenters.put(FlowFragment.class, () -> di.e_2.e(authenticatorViewModelModule.provideFinishFlowPresenter(
          getAuthNavigator(), di.e_2.d(appComponent.getAnalyticsTracker()), getAuthenticatorStateSource(),
          getAuthenticatorFieldSetter())));
      presenters.put(AuthenticatorPasswordFragment.class, () -> di.e_2.e(authenticatorViewModelModule.provideRecoveryPresenter(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getStageStore(),
          getValidateRecovery(), getMinLengthValidator(), di.e_2.d(appComponent.getAnalyticsTracker()),
          getWebNavigator())));
      presenters.put(SignupFragment.class, () -> di.e_2.e(authenticatorViewModelModule.provideRegistrationPresenter(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getWebNavigator(),
          di.e_2.d(appComponent.getAnalyticsTracker()))));
      presenters.put(PasswordRecoveryEmailFragment.class, () -> di.e_2.e(passwordRecoveryPresenterModule.provideSendRecoveryEmailPresenter(
          getEmailValidator(), getValidateRecovery(), getAuthenticatorStateSource(), getWebNavigator(), getStageStore(),
          getAuthenticatorFieldSetter(), di.e_2.d(appComponent.getAnalyticsTracker()))));
      presenters.put(PasswordRecoveryCodeFragment.class, () -> di.e_2.e(passwordRecoveryPresenterModule.provideRecoveryCodePresenter(
          getRequestPasswordRecovery(), getAuthenticatorStateSource(), getValidateRecovery(), getStageStore(),
          getWebNavigator(), getAuthenticatorFieldSetter(), di.e_2.d(appComponent.getAnalyticsTracker()),
          di.e_2.d(appComponent.getStringProvider()))));
      return presenters;
    }

    public SavedStateStore getSavedStateStore() {
      if (savedStateStore == null) {
        savedStateStore = di.e_2.e(authenticatorViewModelModule.provideSavedStateStore(activity));
      }
      return savedStateStore;
    }

    /**
     * Keyed by view model class, as the fragments' viewModels delegates ask for them.
     */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModels() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>(6);
      viewModels.put(AuthenticatorFormViewModel.class, () -> di.e_2.e(authenticatorViewModelModule.provideCredentialsViewModel(
          getSavedStateStore(), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(),
          getFormValidator(), getWebNavigator(), di.e_2.d(appComponent.getStringProvider()), getUserStateProvider(),
          di.e_2.d(appComponent.getAnalyticsTracker()), di.e_2.d(appComponent.getViewStateReader()),
          di.e_2.d(appComponent.getRemoteSettingsReader()), getLoginViewContract(),
          di.e_2.d(appComponent.getSchedulerProvider()))));
      viewModels.put(PhoneVerificationViewModel.class, () -> di.e_2.e(authenticatorViewModelModule.provideOtpViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getOtpRequestSource(), getWebNavigator(),
          di.e_2.d(appComponent.getAnalyticsTracker()), getCountdownSource(), di.e_2.d(appComponent.getViewStateReader()),
          getCanOpenPhoneCodeProviderAppUseCase(), getPhoneCodeProviderHandler(),
          di.e_2.d(appComponent.getSchedulerProvider()), getPhoneCodeSource(), getCanShowPhoneCodeProviderUseCase(),
          getPhoneCodeRequestUseCase(), getLoginViewContract(), di.e_2.d(appComponent.getStringProvider()),
          getPhoneCodeValidationUseCase())));
      viewModels.put(IxtaVexViewModel.class, () -> di.e_2.e(authenticatorViewModelModule.provideStartViewModel(
          getWebNavigator(), di.e_2.d(appComponent.getAnalyticsTracker()), getBuildCheck(),
          di.e_2.d(appComponent.getRemoteSettingsReader()), di.e_2.d(appComponent.getViewStateReader()),
          getAvailabilityCheck(), di.e_2.d(appComponent.getExperimentVariantProvider()), getLoginViewContract(),
          getStateClearer())));
      viewModels.put(NordaVanModule.class, () -> di.e_2.e(authenticatorViewModelModule.provideMobileLoginViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getMobileDataSource(), getOtpRequestSource(),
          getPhoneValidator(), di.e_2.d(appComponent.getAnalyticsTracker()), di.e_2.d(appComponent.getStringProvider()),
          getWebNavigator(), getMobileDataUseCase(), getUserStateProvider(), di.e_2.d(appComponent.getRemoteSettingsReader()),
          getPhoneHintAction(), getPhoneNumberTransformer(), getPhoneCodeHandshakeUseCase(), getLoginViewContract(),
          di.e_2.d(appComponent.getViewStateReader()), di.e_2.d(appComponent.getSchedulerProvider()))));
      viewModels.put(PhoneSignInViewModel.class, () -> di.e_2.e(authenticatorViewModelModule.provideMobilePhoneViewModel(
          getAuthenticatorStateSource(), getAuthenticatorFieldSetter(), getMobileDataSource(), getOtpRequestSource(),
          getPhoneValidator(), di.e_2.d(appComponent.getAnalyticsTracker()), di.e_2.d(appComponent.getStringProvider()),
          getWebNavigator(), getMobileDataUseCase(), getUserStateProvider(), di.e_2.d(appComponent.getRemoteSettingsReader()),
          getPhoneHintAction(), getPhoneNumberTransformer(), getPhoneCodeHandshakeUseCase(), getLoginViewContract(),
          di.e_2.d(appComponent.getViewStateReader()), di.e_2.d(appComponent.getSchedulerProvider()))));
      viewModels.put(ResetPasswordViewModel.class, () -> di.e_2.e(authenticatorViewModelModule.provideResetPasswordViewModel(
          getMinLengthValidator(), getResetPassword(), getAuthenticatorStateSource(), getAuthenticatorFieldSetter(),
          getOtpRequestSource(), getWebNavigator(), di.e_2.d(appComponent.getStringProvider()),
          di.e_2.d(appComponent.getAnalyticsTracker()))));
      return viewModels;
    }

    public RiderViewModelFactory getRiderViewModelFactory() {
      return di.e_2.e(authenticatorViewModelModule.provideViewModelFactory(getViewModels()));
    }

    /**
     * Returns the instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final AuthenticatorActivity injectMembers(AuthenticatorActivity instance) {
      instance.presenter = getPresenter();
      instance.setPresenters(getPresenters());
      instance.setRiderViewModelFactory(getRiderViewModelFactory());
      return instance;
    }
  }
}
