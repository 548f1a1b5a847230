/*
 * Activity-level bindings for the wallet screen, built around IxdeNiaActivity. It includes the
 * data module plus the payment, PSD2, SCA and Adyen modules. The activity is the root for the
 * navigator, the Adyen action handler and the activity resource helper, and it is re-exposed as
 * AppCompatActivity. Four providers build the balance-history, recharge-confirmation,
 * recharge-options and wallet ViewModels, each typed as ViewModel with a fresh default state where
 * one is taken. RiderViewModelFactory is built from a class-to-Provider map, so it creates
 * ViewModels by looking up a provider for the requested class.
 */
package com.cydaza.movo.presentation.ixdenia.injector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import adyen.AdyenActionHandler
import app.gardafen.AdyenUtils
import app.analytics.auth.RechargeConfirmationState
import app.analytics.auth.RechargeConfirmationViewModel
import app.gpay.GPayConfigSource
import observer.FragmentObserver
import app.sca.ScaProvider
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateWriter
import app.viewmodel.RiderViewModelFactory
import app.di9.AdyenScaModule
import app.di9.Psd2ConfirmModule
import app.di.modules4.PaymentModule
import app.di15.UserUseCaseModule
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import renvilin.AcceptTermsOfServiceUseCase
import renvilin.HasAcceptedTermsOfServiceUseCase
import renvilin.RechargeHistoryRepository
import renvilin.RechargeOptionsUseCase
import renvilin.RechargePaymentRepository
import renvilin.ReceiptUrlRepository
import balancehistory.BalanceHistoryState
import balancehistory.BalanceHistoryViewModel
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import com.cydaza.rider.presentation.states.injector.RalroLorModule
import dagger.Module
import dagger.Provides
import dagger.Reusable
import flavor.AppBuildResource
import gpay.GPayLauncherObserver
import gpay2.GPayPaymentProcessor
import metrics.MetricSink
import payment8.PaymentMethodsRepository
import payments.di.PaymentActivityModule
import payments.di.ResourceMappingModule
import payments.psd2.ActivityResourceHelper
import payments.psd2.Psd2Manager
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import wallet2.WalletNavigator
import wallet2.WalletNavigatorImpl
import wallet2.WalletViewModel
import ixdenia.rechargeoptions.RechargeOptionsState
import ixdenia.rechargeoptions.WalletRechargeViewModel
import javax.inject.Provider

@Module(
  includes = [
    IxdeNiaDataModule::class,
    PaymentModule::class,
    Psd2ConfirmModule::class,
    RalroLorModule::class,
    UserUseCaseModule::class,
    PaymentActivityModule::class,
    ResourceMappingModule::class,
    AdyenScaModule::class
  ]
)
class IxdeNiaPresentationModule {
  /**
   * Despite the name, this binds AdyenActionHandler. It maps the app build environment to an Adyen
   * environment and reads the client key from the activity. The environment mapping must stay in
   * step with provideActivityResourceHelper.
   */
  @Provides
  fun provideIxdeNiaHeaderState(
    activity: IxdeNiaActivity,
    appBuildResource: AppBuildResource
  ): AdyenActionHandler =
    AdyenActionHandler(
      activity,
      AdyenUtils.toAdyenEnvironment(appBuildResource.getEnvironment()),
      AdyenUtils.getClientKey(activity)
    )

  /**
   * Starts from an empty BalanceHistoryState. Loading history and fetching receipt URLs go through
   * the two repositories, and navigation goes through WalletNavigator.
   */
  @Provides
  fun provideBalanceHistoryViewModel(
    getBalanceHistoryUseCase: RechargeHistoryRepository,
    getBalanceMovementReceiptUseCase: ReceiptUrlRepository,
    viewStateLoader: ViewStateLookup,
    analyticsService: AnalyticsTracker,
    ixdeNiaNavigator: WalletNavigator
  ): ViewModel {
    // Named arguments keep this call correct even though the parameter order differs from the
    // provider's.
    return BalanceHistoryViewModel(
      initialState = BalanceHistoryState(),
      getBalanceHistoryUseCase = getBalanceHistoryUseCase,
      getBalanceMovementReceiptUseCase = getBalanceMovementReceiptUseCase,
      analyticsService = analyticsService,
      ixdeNiaNavigator = ixdeNiaNavigator,
      viewStateLoader = viewStateLoader
    )
  }

  @Provides
  @Reusable
  fun bindGPayLauncher(gPayLauncher: GPayLauncherObserver): GPayPaymentProcessor = gPayLauncher

  /**
   * The FragmentObserver view of the GPay launcher, so lifecycle-driven code can observe the same
   * kind of object that the recharge ViewModel uses to start payments.
   */
  @Provides
  @Reusable
  fun bindGPayAuthLauncher(gPayLauncher: GPayLauncherObserver): FragmentObserver =
    gPayLauncher

  /**
   * Collects everything the recharge confirmation flow touches. This includes confirming the
   * payment, PSD2/SCA handling, GPay launch and config, remote settings, and metrics. It also
   * covers the terms-of-service check and accept pair and the onboarding check.
   */
  @Provides
  fun provideRechargeViewModel(
    viewStateLoader: ViewStateLookup,
    confirmRechargeUseCase: RechargePaymentRepository,
    ixdeNiaNavigator: WalletNavigator,
    analyticsService: AnalyticsTracker,
    psd2Manager: Psd2Manager,
    gPayLauncher: GPayPaymentProcessor,
    resultStateSaver: StateWriter,
    areIxdeNiaLocalTermsOfServiceAcceptedUseCase: HasAcceptedTermsOfServiceUseCase,
    shouldShowRalroLorUseCase: OnboardingStatusChecker,
    setIxdeNiaLocalTermsOfServiceAcceptedUseCase: AcceptTermsOfServiceUseCase,
    getUserUseCase: CurrentUserRepository,
    getGPayConfigUseCase: GPayConfigSource,
    scaManager: ScaProvider,
    getRemoteSettingsUseCase: RemoteSettingsReader,
    threadScheduler: SchedulerProvider2,
    sendMetricUseCase: MetricSink
  ): ViewModel {
    // Starts from an empty RechargeConfirmationState. StateWriter is passed as resultStateSaver
    // for saving result state.
    return RechargeConfirmationViewModel(
      initialState = RechargeConfirmationState(),
      viewStateLoader = viewStateLoader,
      confirmRechargeUseCase = confirmRechargeUseCase,
      getRemoteSettingsUseCase = getRemoteSettingsUseCase,
      scaManager = scaManager,
      psd2Manager = psd2Manager,
      gPayLauncher = gPayLauncher,
      analyticsService = analyticsService,
      ixdeNiaNavigator = ixdeNiaNavigator,
      areIxdeNiaLocalTermsOfServiceAcceptedUseCase =
        areIxdeNiaLocalTermsOfServiceAcceptedUseCase,
      shouldShowRalroLorUseCase = shouldShowRalroLorUseCase,
      setIxdeNiaLocalTermsOfServiceAcceptedUseCase =
        setIxdeNiaLocalTermsOfServiceAcceptedUseCase,
      getUserUseCase = getUserUseCase,
      getGPayConfigUseCase = getGPayConfigUseCase,
      resultStateSaver = resultStateSaver,
      threadScheduler = threadScheduler,
      sendMetricUseCase = sendMetricUseCase
    )
  }

  /**
   * WalletRechargeViewModel starts from an empty RechargeOptionsState. It loads recharge options
   * and payment methods, using the scheduler for threading.
   */
  @Provides
  fun provideRechargeOptionsViewModel(
    rechargeOptionsUseCase: RechargeOptionsUseCase,
    ixdeNiaNavigator: WalletNavigator,
    analyticsService: AnalyticsTracker,
    getPaymentMethodsUseCase: PaymentMethodsRepository,
    viewStateLoader: ViewStateLookup,
    resultStateSaver: StateWriter,
    threadScheduler: SchedulerProvider2
  ): ViewModel {
    return WalletRechargeViewModel(
      initialState = RechargeOptionsState(),
      rechargeOptionsUseCase = rechargeOptionsUseCase,
      getPaymentMethodsUseCase = getPaymentMethodsUseCase,
      analyticsService = analyticsService,
      ixdeNiaNavigator = ixdeNiaNavigator,
      viewStateLoader = viewStateLoader,
      resultStateSaver = resultStateSaver,
      threadScheduler = threadScheduler
    )
  }

  @Provides
  fun provideViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
  ): RiderViewModelFactory = RiderViewModelFactory(creators)

  /**
   * Lets dependencies that only need the base activity type resolve to IxdeNiaActivity.
   */
  @Provides
  fun provideAppCompatActivity(activity: IxdeNiaActivity): AppCompatActivity {
    return activity
  }

  /**
   * Builds the navigator from the activity and ViewStateSink. Since it is unscoped, each ViewModel
   * receives its own navigator instance.
   */
  @Provides
  fun provideIxdeNiaNavigator(
    activity: IxdeNiaActivity,
    viewStateSaver: ViewStateSink
  ): WalletNavigator = WalletNavigatorImpl(activity, viewStateSaver)

  /**
   * Despite the name, this returns WalletViewModel. It takes no initial state, and it uses the
   * onboarding checker to decide whether to show the RalroLor step.
   */
  @Provides
  fun provideRalroLorViewModel(
    ixdeNiaNavigator: WalletNavigator,
    viewStateLoader: ViewStateLookup,
    shouldShowRalroLorUseCase: OnboardingStatusChecker
  ): ViewModel {
    return WalletViewModel(
      viewStateLoader = viewStateLoader,
      ixdeNiaNavigator = ixdeNiaNavigator,
      shouldShowRalroLorUseCase = shouldShowRalroLorUseCase
    )
  }

  /**
   * Uses the same environment mapping as provideIxdeNiaHeaderState, so both Adyen helpers target
   * the same environment. Change the two together.
   */
  @Provides
  fun provideActivityResourceHelper(
    activity: IxdeNiaActivity,
    appBuildResource: AppBuildResource
  ): ActivityResourceHelper {
    // Unlike the action handler, only the activity and the mapped environment are passed here,
    // with no client key.
    return ActivityResourceHelper(
      activity,
      AdyenUtils.toAdyenEnvironment(appBuildResource.getEnvironment())
    )
  }
}
