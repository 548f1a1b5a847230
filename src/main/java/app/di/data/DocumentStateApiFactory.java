/*
 * Starts the document chain by giving an Environment2 and an ApiClient to
 * DocumentModule.provideDocumentStateApiDefinition. The result is the DocumentStateApiDefinition
 * that DocumentStateRepositoryFactory consumes. get() resolves both providers and defers to the
 * static provide.
 */
package app.di.data;

import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;

import api.ApiClient;
import app.environment2.Environment2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class DocumentStateApiFactory implements Factory<DocumentStateApiDefinition> {
    public final DocumentModule module;
    /**
     * documentApi yields the Environment2 and clock yields the ApiClient; provide passes them to
     * the module in that order.
     */
    public final Provider2<Environment2> documentApi;
    public final Provider2<ApiClient> clock;

    public DocumentStateApiFactory(DocumentModule module, Provider2<Environment2> documentApi,
                                   Provider2<ApiClient> clock) {
        this.module = module;
        this.documentApi = documentApi;
        this.clock = clock;
    }

    public static DocumentStateApiFactory create(DocumentModule module,
                                                 Provider2<Environment2> documentApi,
                                                 Provider2<ApiClient> clock) {
        return new DocumentStateApiFactory(module, documentApi, clock);
    }

    public static DocumentStateApiDefinition provide(DocumentModule module,
                                                     Environment2 documentApi, ApiClient clock) {
        return Preconditions2.checkNotNull(module.provideDocumentStateApiDefinition(documentApi, clock));
    }

    @Override public DocumentStateApiDefinition get() {
        // documentApi is resolved before clock because Java evaluates arguments left to right.
        return provide(module, documentApi.get(), clock.get());
    }
}
