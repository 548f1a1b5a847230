/*
 * Builds a BasePresenter2 through AdminAuthFeaturesModule.provideFeatureFlagsFlow from three
 * collaborators: a FeatureFlagsUseCaseContract, a FeatureFlagUpdate and an
 * AllFeatureFlagsUseCaseContract. The constructor only stores the module and providers. get()
 * resolves them and passes them to the static provideFeatureFlagsFlow, which holds the module call
 * and the null check. create is a thin alias for the constructor.
 */
package com.cydaza.rider.presentation.admin.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featureflag2.AllFeatureFlagsUseCaseContract;
import featureflag2.FeatureFlagUpdate;
import featureflag2.FeatureFlagsUseCaseContract;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminGatewayFactory implements Factory<BasePresenter2<?>> {
  public final AdminAuthFeaturesModule module;

  public final Provider<FeatureFlagsUseCaseContract> policyProvider;

  public final Provider<FeatureFlagUpdate> localStoreProvider;

  public final Provider<AllFeatureFlagsUseCaseContract> configProvider;

  public AdminGatewayFactory(AdminAuthFeaturesModule module,
      Provider<FeatureFlagsUseCaseContract> policyProvider,
      Provider<FeatureFlagUpdate> localStoreProvider,
      Provider<AllFeatureFlagsUseCaseContract> configProvider) {
    this.module = module;
    this.policyProvider = policyProvider;
    this.localStoreProvider = localStoreProvider;
    this.configProvider = configProvider;
  }

  /**
   * Queries policyProvider, localStoreProvider and configProvider in that order on every call, so
   * each presenter gets whatever those providers return at that moment.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideFeatureFlagsFlow(module, policyProvider.get(), localStoreProvider.get(), configProvider.get());
  }

  public static AdminGatewayFactory create(AdminAuthFeaturesModule module,
      Provider<FeatureFlagsUseCaseContract> policyProvider,
      Provider<FeatureFlagUpdate> localStoreProvider,
      Provider<AllFeatureFlagsUseCaseContract> configProvider) {
    return new AdminGatewayFactory(module, policyProvider, localStoreProvider, configProvider);
  }

  public static BasePresenter2<?> provideFeatureFlagsFlow(AdminAuthFeaturesModule instance,
      FeatureFlagsUseCaseContract policy, FeatureFlagUpdate localStore,
      AllFeatureFlagsUseCaseContract config) {
    // Throws NullPointerException if the module returns null, so no null presenter leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsFlow(policy, localStore, config));
  }
}
