/*
 * Supplies a payment7.AuthorizationSource by taking an Environment2 and a
 * GetWebAuthorizationConfig from their providers and passing them, with the module, to the static
 * provideAuthorizationSource, which calls the module's provideWebAuthorizationClient. create only
 * wraps the constructor; the static method serves callers that already hold both values.
 */
package gateway;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AuthorizationSource through PaymentMethodModule.provideWebAuthorizationClient.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PaymentMethodModule_ProvideAuthorizationSourceFactory implements c_2<payment7.AuthorizationSource> {
  /**
   * Held as given; unlike the two dependencies below it, it is not fetched again on each get().
   */
  public final gateway.PaymentMethodModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<webauthorization.GetWebAuthorizationConfig> getWebAuthorizationConfigUseCaseProvider;

  public PaymentMethodModule_ProvideAuthorizationSourceFactory(gateway.PaymentMethodModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<webauthorization.GetWebAuthorizationConfig> getWebAuthorizationConfigUseCaseProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.getWebAuthorizationConfigUseCaseProvider = getWebAuthorizationConfigUseCaseProvider;
  }

  @Override
  public payment7.AuthorizationSource get() {
    // The environment is fetched first, then the authorization config, and only then does the
    // module method run.
    return provideAuthorizationSource(module, environmentProvider.get(), getWebAuthorizationConfigUseCaseProvider.get());
  }

  public static PaymentMethodModule_ProvideAuthorizationSourceFactory create(gateway.PaymentMethodModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<webauthorization.GetWebAuthorizationConfig> getWebAuthorizationConfigUseCaseProvider) {
    return new PaymentMethodModule_ProvideAuthorizationSourceFactory(module, environmentProvider, getWebAuthorizationConfigUseCaseProvider);
  }

  public static payment7.AuthorizationSource provideAuthorizationSource(gateway.PaymentMethodModule instance, app.environment2.Environment2 environment, webauthorization.GetWebAuthorizationConfig getWebAuthorizationConfigUseCase) {
    // Preconditions2.checkProvidesReturn sees the module's result before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideWebAuthorizationClient(environment, getWebAuthorizationConfigUseCase));
  }
}
