/*
 * Two routes reach the same module call. One is get, on an instance made by the constructor or
 * create. The other is the static provideVerificationStatusSource, for callers that already hold
 * the three dependencies. Implementing c_2, which extends both Factory and
 * dagger.internal.Factory, lets this factory go wherever either is expected.
 */
package documentverification;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a VerificationStatusSource through DocumentModule.provideDocumentNordaVanTracker.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class DocumentModule_ProvideVerificationStatusSourceFactory implements c_2<app.documents.verification.VerificationStatusSource> {
  public final app.di.data.DocumentModule module;

  /**
   * A provider rather than an instance: its get runs each time this factory's get runs.
   */
  public final Provider<app.melvovel.MelvoVelStateObservable> subscribeToMelvoVelCreationChangesProvider;

  public final Provider<app.documents.verification.DocumentStateResource> resourceProvider;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public DocumentModule_ProvideVerificationStatusSourceFactory(app.di.data.DocumentModule module, Provider<app.melvovel.MelvoVelStateObservable> subscribeToMelvoVelCreationChangesProvider, Provider<app.documents.verification.DocumentStateResource> resourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    this.module = module;
    this.subscribeToMelvoVelCreationChangesProvider = subscribeToMelvoVelCreationChangesProvider;
    this.resourceProvider = resourceProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  @Override
  public app.documents.verification.VerificationStatusSource get() {
    // The three providers are called in argument order: state observable, then resource, then
    // scheduler. Nothing is cached, so a second get calls each provider again and asks the module
    // for another source.
    return provideVerificationStatusSource(module, subscribeToMelvoVelCreationChangesProvider.get(), resourceProvider.get(), threadSchedulerProvider.get());
  }

  public static DocumentModule_ProvideVerificationStatusSourceFactory create(app.di.data.DocumentModule module, Provider<app.melvovel.MelvoVelStateObservable> subscribeToMelvoVelCreationChangesProvider, Provider<app.documents.verification.DocumentStateResource> resourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    return new DocumentModule_ProvideVerificationStatusSourceFactory(module, subscribeToMelvoVelCreationChangesProvider, resourceProvider, threadSchedulerProvider);
  }

  public static app.documents.verification.VerificationStatusSource provideVerificationStatusSource(app.di.data.DocumentModule instance, app.melvovel.MelvoVelStateObservable subscribeToMelvoVelCreationChanges, app.documents.verification.DocumentStateResource resource, scheduling.SchedulerProvider2 threadScheduler) {
    // Whatever provideDocumentNordaVanTracker returns passes through checkProvidesReturn before it
    // is handed back. The module method's name differs from the type it yields, so trace this
    // binding by that method name.
    return Preconditions2.checkProvidesReturn(instance.provideDocumentNordaVanTracker(subscribeToMelvoVelCreationChanges, resource, threadScheduler));
  }
}
