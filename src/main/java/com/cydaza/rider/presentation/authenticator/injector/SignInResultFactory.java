/*
 * Yields a Transformer from Object to String that AuthenticatorModule builds from a SignInClient.
 * get() reads the client from its provider and delegates to the static provide().
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.google.android.gms.auth.api.identity.SignInClient;

import auth.phonehint.Transformer;

public final class SignInResultFactory implements di.c_2<Transformer<Object, String>> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<SignInClient> signInClientProvider;

  public SignInResultFactory(AuthenticatorModule module,
      dagger.internal.Provider<SignInClient> signInClientProvider) {
    this.module = module;
    this.signInClientProvider = signInClientProvider;
  }

  @Override
  public Transformer<Object, String> get() {
    // The client is fetched on each call and the module is asked for a transformer each time. No
    // instance is kept in this factory.
    return provide(module, signInClientProvider.get());
  }

  public static SignInResultFactory create(AuthenticatorModule module,
      dagger.internal.Provider<SignInClient> signInClientProvider) {
    return new SignInResultFactory(module, signInClientProvider);
  }

  public static Transformer<Object, String> provide(AuthenticatorModule module,
      SignInClient signInClient) {
    return di.Preconditions2.checkProvidesReturn(module.provideTransformer(signInClient));
  }
}
