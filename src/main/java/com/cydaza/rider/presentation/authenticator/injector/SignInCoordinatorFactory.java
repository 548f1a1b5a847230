/*
 * Produces a PhoneHintAction from a Google Identity SignInClient and a ThreadExecutor through
 * AuthenticatorModule. get() resolves both providers and forwards them to the static provide().
 * SignInResultFactory takes the same SignInClient type for its own result.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.google.android.gms.auth.api.identity.SignInClient;

import scheduling.ThreadExecutor;
import auth.phonehint.PhoneHintAction;

public final class SignInCoordinatorFactory implements di.c_2<PhoneHintAction> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<SignInClient> signInClientProvider;

  public final dagger.internal.Provider<ThreadExecutor> threadExecutorProvider;

  public SignInCoordinatorFactory(AuthenticatorModule module,
      dagger.internal.Provider<SignInClient> signInClientProvider, dagger.internal.Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.signInClientProvider = signInClientProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public PhoneHintAction get() {
    // Client first, executor second, the order providePhoneHintAction expects. Each call repeats
    // both lookups and builds through the module again.
    return provide(module, signInClientProvider.get(), threadExecutorProvider.get());
  }

  public static SignInCoordinatorFactory create(AuthenticatorModule module,
      dagger.internal.Provider<SignInClient> signInClientProvider, dagger.internal.Provider<ThreadExecutor> threadExecutorProvider) {
    return new SignInCoordinatorFactory(module, signInClientProvider, threadExecutorProvider);
  }

  public static PhoneHintAction provide(AuthenticatorModule module, SignInClient signInClient,
      ThreadExecutor threadExecutor) {
    // Direct path for callers already holding both dependencies. It runs the same module method as
    // get().
    return di.Preconditions2.checkProvidesReturn(module.providePhoneHintAction(signInClient, threadExecutor));
  }
}
