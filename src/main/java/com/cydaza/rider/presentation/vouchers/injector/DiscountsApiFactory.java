/*
 * Builds the DiscountsApiDefinition from an Environment2 and an ApiClient through
 * DiscountsApiModule.provideDiscountsApiDefinition; DiscountRepositoryFactory takes a
 * DiscountsApiDefinition as its input, so this factory sits one step before it.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import api.ApiClient;
import com.cydaza.rider.data.discounts.DiscountsApiDefinition;
import app.environment2.Environment2;

public final class DiscountsApiFactory implements di.c_2<DiscountsApiDefinition> {
  public final DiscountsApiModule module;

  /**
   * Supplies the Environment2 passed first to the module; clientProvider supplies the ApiClient
   * passed second.
   */
  public final dagger.internal.Provider<Environment2> retrofitProvider;

  public final dagger.internal.Provider<ApiClient> clientProvider;

  public DiscountsApiFactory(DiscountsApiModule module,
      dagger.internal.Provider<Environment2> retrofitProvider, dagger.internal.Provider<ApiClient> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  public static DiscountsApiFactory create(DiscountsApiModule module,
      dagger.internal.Provider<Environment2> retrofitProvider, dagger.internal.Provider<ApiClient> clientProvider) {
    return new DiscountsApiFactory(module, retrofitProvider, clientProvider);
  }

  public static DiscountsApiDefinition provideDiscountsApi(DiscountsApiModule instance,
      Environment2 retrofit, ApiClient client) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDiscountsApiDefinition(retrofit, client));
  }

  @Override
  public DiscountsApiDefinition get() {
    // Both providers are queried on every call, environment before client; nothing is cached here.
    return provideDiscountsApi(module, retrofitProvider.get(), clientProvider.get());
  }
}
