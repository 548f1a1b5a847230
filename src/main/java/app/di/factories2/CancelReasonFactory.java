/*
 * Turns a RiderCancelReasonApiDefinition, the type RiderCancelReasonApiFactory yields, into a
 * RiderCancelReasonApi through CancelReasonModule.provideCancelReasonApi. Each get() asks
 * definitionProvider again and invokes the module again, so any reuse of instances depends on that
 * provider or the module.
 */
package app.di.factories2;

import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import rider.cancelreason.RiderCancelReasonApi;

public final class CancelReasonFactory implements c_2<RiderCancelReasonApi> {
  public final CancelReasonModule module;

  public final Provider<RiderCancelReasonApiDefinition> definitionProvider;

  public CancelReasonFactory(CancelReasonModule module,
      Provider<RiderCancelReasonApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public RiderCancelReasonApi get() {
    return provideCancelReason(module, definitionProvider.get());
  }

  public static CancelReasonFactory create(CancelReasonModule module,
      Provider<RiderCancelReasonApiDefinition> definitionProvider) {
    // Only stores the module and the provider, and resolves nothing until get() runs.
    return new CancelReasonFactory(module, definitionProvider);
  }

  public static RiderCancelReasonApi provideCancelReason(CancelReasonModule instance,
      RiderCancelReasonApiDefinition definition) {
    return Preconditions2.checkProvidesReturn(instance.provideCancelReasonApi(definition));
  }
}
