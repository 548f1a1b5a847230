/*
 * Assembles the credentials ViewModel from thirteen dependencies, each held as a Provider and
 * resolved only when get() runs. get() fetches them in constructor order and passes them to the
 * static provideCredentialsViewModel. That method forwards them by position to the module and
 * returns the result typed as the androidx ViewModel base class, so callers must cast to reach
 * anything more specific. Some inputs are types that sibling factories produce: the
 * LoginViewContract, the UserStateProvider and the OtpRequestSource. Nothing is cached, so each
 * get() asks every provider again.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.UserStateProvider;
import app.mvi.SavedStateStore;
import app.remotesettings2.RemoteSettingsReader;
import app.strings.StringProvider;
import androidx.lifecycle.ViewModel;
import authenticator.LoginViewContract;
import authenticator.WebNavigator;
import authenticator.form.FormValidator;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateReader;

public final class CredentialsViewModelFactory implements c_2<ViewModel> {
  public final AuthenticatorViewModelModule module;

  /**
   * The SavedStateStore comes first in the constructor, in create, in the static method and in the
   * module call. Keeping one order in all four places matters because every call passes by
   * position.
   */
  public final Provider<SavedStateStore> savedStateStoreProvider;

  /**
   * The state source and the field setter arrive as two separate dependencies.
   * LoginViewContractFactory and AuthenticatorPresenterFactory take the same pair of types.
   */
  public final Provider<AuthenticatorStateSource> authenticatorStateSourceProvider;

  public final Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider;

  /**
   * Same OtpRequestSource type that OtpRequestSourceFactory builds from an AuthFlowManager and a
   * scheduler source.
   */
  public final Provider<OtpRequestSource> otpRequestSourceProvider;

  /**
   * FormValidator comes through a provider like the services do, so the binding graph chooses it, not
   * this factory.
   */
  public final Provider<FormValidator> buttonTypeProvider;

  public final Provider<WebNavigator> webNavigatorProvider;

  /**
   * The StringProvider type is also an input of LoginViewContractFactory, so both the contract and
   * this ViewModel receive one.
   */
  public final Provider<StringProvider> stringProviderProvider;

  /**
   * Filled with the type that UserStateProviderFactory builds from an Environment2.
   */
  public final Provider<UserStateProvider> userStateProviderProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only the reading side comes in here; AuthenticatorPresenterFactory takes both the
   * ViewStateReader and a ViewStateWriter.
   */
  public final Provider<ViewStateReader> viewStateReaderProvider;

  /**
   * Same RemoteSettingsReader type that ChallengeProviderFactory takes.
   */
  public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

  /**
   * The ViewModel depends on a LoginViewContract, which LoginViewContractFactory builds from ten
   * inputs of its own. Five of those types overlap with this factory's inputs: the analytics
   * tracker, state source, field setter, OTP source and scheduler source, plus the string
   * provider.
   */
  public final Provider<LoginViewContract> loginViewContractProvider;

  /**
   * The double Provider suffix marks a Provider that yields a SchedulerProvider2; the sibling
   * factories name the same kind of field just schedulerProvider.
   */
  public final Provider<SchedulerProvider2> schedulerProviderProvider;

  /**
   * Only stores the module and the providers and calls none of them, so constructing the factory
   * creates no dependency.
   */
  public CredentialsViewModelFactory(AuthenticatorViewModelModule module,
      Provider<SavedStateStore> savedStateStoreProvider,
      Provider<AuthenticatorStateSource> authenticatorStateSourceProvider,
      Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider,
      Provider<OtpRequestSource> otpRequestSourceProvider,
      Provider<FormValidator> buttonTypeProvider, Provider<WebNavigator> webNavigatorProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<UserStateProvider> userStateProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewStateReader> viewStateReaderProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider<LoginViewContract> loginViewContractProvider,
      Provider<SchedulerProvider2> schedulerProviderProvider) {
    this.module = module;
    this.savedStateStoreProvider = savedStateStoreProvider;
    this.authenticatorStateSourceProvider = authenticatorStateSourceProvider;
    this.authenticatorFieldSetterProvider = authenticatorFieldSetterProvider;
    this.otpRequestSourceProvider = otpRequestSourceProvider;
    this.buttonTypeProvider = buttonTypeProvider;
    this.webNavigatorProvider = webNavigatorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.userStateProviderProvider = userStateProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewStateReaderProvider = viewStateReaderProvider;
    this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
    this.loginViewContractProvider = loginViewContractProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Static wrapper over the constructor with an identical parameter list and order.
   */
  public static CredentialsViewModelFactory create(AuthenticatorViewModelModule module,
      Provider<SavedStateStore> savedStateStoreProvider,
      Provider<AuthenticatorStateSource> authenticatorStateSourceProvider,
      Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider,
      Provider<OtpRequestSource> otpRequestSourceProvider,
      Provider<FormValidator> buttonTypeProvider, Provider<WebNavigator> webNavigatorProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<UserStateProvider> userStateProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewStateReader> viewStateReaderProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
      Provider<LoginViewContract> loginViewContractProvider,
      Provider<SchedulerProvider2> schedulerProviderProvider) {
    return new CredentialsViewModelFactory(module, savedStateStoreProvider, authenticatorStateSourceProvider, authenticatorFieldSetterProvider, otpRequestSourceProvider, buttonTypeProvider, webNavigatorProvider, stringProviderProvider, userStateProviderProvider, analyticsTrackerProvider, viewStateReaderProvider, remoteSettingsReaderProvider, loginViewContractProvider, schedulerProviderProvider);
  }

  /**
   * Takes resolved instances in the module method's order; the parameter named buttonType is the
   * FormValidator.
   */
  public static ViewModel provideCredentialsViewModel(AuthenticatorViewModelModule module,
      SavedStateStore savedStateStore, AuthenticatorStateSource authenticatorStateSource,
      AuthenticatorFieldSetter authenticatorFieldSetter, OtpRequestSource otpRequestSource,
      FormValidator buttonType, WebNavigator webNavigator, StringProvider stringProvider,
      UserStateProvider userStateProvider, AnalyticsTracker analyticsTracker,
      ViewStateReader viewStateReader, RemoteSettingsReader remoteSettingsReader,
      LoginViewContract loginViewContract, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(module.provideCredentialsViewModel(savedStateStore, authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, buttonType, webNavigator, stringProvider, userStateProvider, analyticsTracker, viewStateReader, remoteSettingsReader, loginViewContract, schedulerProvider));
  }

  /**
   * Resolves all thirteen providers left to right in field order on every call, then delegates to
   * the static method.
   */
  @Override
  public ViewModel get() {
    return provideCredentialsViewModel(module, savedStateStoreProvider.get(), authenticatorStateSourceProvider.get(), authenticatorFieldSetterProvider.get(), otpRequestSourceProvider.get(), buttonTypeProvider.get(), webNavigatorProvider.get(), stringProviderProvider.get(), userStateProviderProvider.get(), analyticsTrackerProvider.get(), viewStateReaderProvider.get(), remoteSettingsReaderProvider.get(), loginViewContractProvider.get(), schedulerProviderProvider.get());
  }
}
