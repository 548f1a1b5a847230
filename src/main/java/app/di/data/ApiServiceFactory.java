/*
 * Produces a ValidationSource from the same two inputs that ApiClientFactory uses, a
 * DocumentStateResource and a SchedulerProvider2, but through
 * DocumentModule.provideDocumentValidator. get() resolves repository, then settings, and delegates
 * to the static provide. Nothing is cached, so each call reaches the module again.
 */
package app.di.data;

import app.documents.verification.DocumentStateResource;

import document.ValidationSource;

import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ApiServiceFactory implements Factory<ValidationSource> {
    public final DocumentModule module;
    public final Provider2<DocumentStateResource> repository;
    public final Provider2<SchedulerProvider2> settings;

    public ApiServiceFactory(DocumentModule module, Provider2<DocumentStateResource> repository,
                             Provider2<SchedulerProvider2> settings) {
        this.module = module;
        this.repository = repository;
        this.settings = settings;
    }

    public static ApiServiceFactory create(DocumentModule module,
                                           Provider2<DocumentStateResource> repository,
                                           Provider2<SchedulerProvider2> settings) {
        return new ApiServiceFactory(module, repository, settings);
    }

    /**
     * Takes values that are already resolved, so a caller holding both objects can obtain the
     * validator without wrapping them in providers.
     */
    public static ValidationSource provide(DocumentModule module,
                                           DocumentStateResource repository,
                                           SchedulerProvider2 settings) {
        return Preconditions2.checkNotNull(module.provideDocumentValidator(repository, settings));
    }

    @Override public ValidationSource get() {
        return provide(module, repository.get(), settings.get());
    }
}
