/*
 * Builds the VerificationStatusSource by adding a MelvoVelStateObservable to the
 * DocumentStateResource and SchedulerProvider2 pair that ApiClientFactory and ApiServiceFactory
 * also take. Three providers are held and resolved on every get(), then handed with the module to
 * the static provide. No instance is cached here, so repeated calls ask
 * DocumentModule.provideDocumentNordaVanTracker each time.
 */
package app.di.data;

import app.melvovel.MelvoVelStateObservable;
import app.documents.verification.DocumentStateResource;
import app.documents.verification.VerificationStatusSource;

import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Supplies a VerificationStatusSource through provideDocumentNordaVanTracker. It needs the
 * MelvoVelStateObservable (field client), the DocumentStateResource (dataSource) and the
 * SchedulerProvider2 (settings), passed in that order.
 */
public final class RepositoryFactory implements Factory<VerificationStatusSource> {
    public final DocumentModule module;
    public final Provider2<MelvoVelStateObservable> client;
    public final Provider2<DocumentStateResource> dataSource;
    public final Provider2<SchedulerProvider2> settings;

    public RepositoryFactory(DocumentModule module, Provider2<MelvoVelStateObservable> client,
                             Provider2<DocumentStateResource> dataSource,
                             Provider2<SchedulerProvider2> settings) {
        this.module = module;
        this.client = client;
        this.dataSource = dataSource;
        this.settings = settings;
    }

    public static RepositoryFactory create(DocumentModule module,
                                           Provider2<MelvoVelStateObservable> client,
                                           Provider2<DocumentStateResource> dataSource,
                                           Provider2<SchedulerProvider2> settings) {
        return new RepositoryFactory(module, client, dataSource, settings);
    }

    /**
     * The three dependency types differ, so a caller that swaps two arguments to this method gets
     * a compile error instead of wrong wiring.
     */
    public static VerificationStatusSource provide(DocumentModule module,
                                                   MelvoVelStateObservable client,
                                                   DocumentStateResource dataSource,
                                                   SchedulerProvider2 settings) {
        return Preconditions2.checkNotNull(module.provideDocumentNordaVanTracker(client, dataSource, settings));
    }

    @Override public VerificationStatusSource get() {
        // client is resolved first, then dataSource, then settings, following Java's left-to-right
        // argument evaluation. If one lookup throws, the later lookups and the module call do not
        // run.
        return provide(module, client.get(), dataSource.get(), settings.get());
    }
}
