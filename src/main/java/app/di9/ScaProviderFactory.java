/*
 * Derives the ScaProvider from an AdyenScaFlow through AdyenScaModule.provideAdyenScaState and
 * null-checks the result; get() fetches the flow from scaFlowProvider on every call, so whether
 * the flow is shared depends on that provider.
 */
package app.di9;

import adyen.AdyenScaFlow;
import app.sca.ScaProvider;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ScaProviderFactory implements Factory<ScaProvider> {
  public final AdyenScaModule module;

  public final Provider2<AdyenScaFlow> scaFlowProvider;

  public ScaProviderFactory(AdyenScaModule module, Provider2<AdyenScaFlow> scaFlowProvider) {
    this.module = module;
    this.scaFlowProvider = scaFlowProvider;
  }

  public static ScaProviderFactory create(AdyenScaModule module, Provider2<AdyenScaFlow> scaFlowProvider) {
    return new ScaProviderFactory(module, scaFlowProvider);
  }

  /**
   * Static entry point for callers that already hold the flow.
   */
  public static ScaProvider provideInstance(AdyenScaModule module, AdyenScaFlow scaFlow) {
    return Preconditions2.checkNotNull(module.provideAdyenScaState(scaFlow));
  }

  @Override
  public ScaProvider get() {
    return provideInstance(module, scaFlowProvider.get());
  }
}
