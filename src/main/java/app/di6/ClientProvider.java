/*
 * Builds a FleetingMessagePresenter from a TimerFactory through
 * RatingUseCaseModule.provideTimeMachineStore, with the result passed through
 * Preconditions2.checkProvidesReturn.
 */
package app.di6;

import app.util.TimerFactory;
import fleeting.dialog.FleetingMessagePresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ClientProvider implements c_2<FleetingMessagePresenter> {
  public final RatingUseCaseModule module;

  public final Provider<TimerFactory> provider;

  public ClientProvider(RatingUseCaseModule module, Provider<TimerFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientProvider create(RatingUseCaseModule module,
      Provider<TimerFactory> provider) {
    return new ClientProvider(module, provider);
  }

  public static FleetingMessagePresenter provideClient(RatingUseCaseModule instance,
      TimerFactory factory) {
    return Preconditions2.checkProvidesReturn(instance.provideTimeMachineStore(factory));
  }

  @Override
  public FleetingMessagePresenter get() {
    // The TimerFactory is requested from the provider on each get call rather than once at
    // construction, so the module receives whatever the provider returns at that moment.
    return provideClient(module, provider.get());
  }
}
