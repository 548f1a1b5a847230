/*
 * Produces a ValidationResultsSource by passing a DocumentStateResource and a SchedulerProvider2
 * to DocumentModule.provideDocumentStateValidator. The instance holds providers and resolves them
 * on each get(). The static provide does the same work for callers that already have the values.
 * No result is stored, so every get() asks the module again.
 */
package app.di.data;

import app.documents.verification.DocumentStateResource;

import document.ValidationResultsSource;

import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class ApiClientFactory implements Factory<ValidationResultsSource> {
    public final DocumentModule module;
    public final Provider2<DocumentStateResource> dataSource;
    public final Provider2<SchedulerProvider2> settings;

    public ApiClientFactory(DocumentModule module, Provider2<DocumentStateResource> dataSource,
                            Provider2<SchedulerProvider2> settings) {
        this.module = module;
        this.dataSource = dataSource;
        this.settings = settings;
    }

    public static ApiClientFactory create(DocumentModule module,
                                          Provider2<DocumentStateResource> dataSource,
                                          Provider2<SchedulerProvider2> settings) {
        return new ApiClientFactory(module, dataSource, settings);
    }

    public static ValidationResultsSource provide(DocumentModule module,
                                                  DocumentStateResource dataSource,
                                                  SchedulerProvider2 settings) {
        return Preconditions2.checkNotNull(module.provideDocumentStateValidator(dataSource, settings));
    }

    @Override public ValidationResultsSource get() {
        // Java evaluates these arguments left to right, so dataSource is resolved before settings,
        // and both are resolved before the module is called.
        return provide(module, dataSource.get(), settings.get());
    }
}
