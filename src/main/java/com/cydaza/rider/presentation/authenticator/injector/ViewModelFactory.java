/*
 * Produces the ViewModel that AuthenticatorFactoryModule builds from a CodeReceiver. The component
 * for PriteVelReceiverActivity wraps this factory and stores it in its map under
 * PriteVelReceiverViewModel.class.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;

import whatsapp.otp.CodeReceiver;

public final class ViewModelFactory implements di.c_2<ViewModel> {
  public final AuthenticatorFactoryModule module;

  public final dagger.internal.Provider<CodeReceiver> codeReceiverProvider;

  public ViewModelFactory(AuthenticatorFactoryModule module,
      dagger.internal.Provider<CodeReceiver> codeReceiverProvider) {
    this.module = module;
    this.codeReceiverProvider = codeReceiverProvider;
  }

  @Override
  public ViewModel get() {
    // A receiver is pulled from its provider and a view model is requested from the module on
    // every call. Nothing is cached here.
    return provide(module, codeReceiverProvider.get());
  }

  public static ViewModelFactory create(AuthenticatorFactoryModule module,
      dagger.internal.Provider<CodeReceiver> codeReceiverProvider) {
    return new ViewModelFactory(module, codeReceiverProvider);
  }

  public static ViewModel provide(AuthenticatorFactoryModule module, CodeReceiver codeReceiver) {
    return di.Preconditions2.checkProvidesReturn(module.provideWhatsappOtpViewModel(codeReceiver));
  }
}
