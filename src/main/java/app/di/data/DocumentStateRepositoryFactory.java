/*
 * Wraps a DocumentStateApiDefinition into a DocumentStateApi using
 * DocumentModule.provideDocumentStateRepository. Its input matches the output of
 * DocumentStateApiFactory, and its output matches what DocumentRepositoryFactory needs. A change
 * to either type here has to be mirrored in those factories.
 */
package app.di.data;

import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;

import app.documents.verification.DocumentStateApi;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class DocumentStateRepositoryFactory implements Factory<DocumentStateApi> {
    public final DocumentModule module;
    public final Provider2<DocumentStateApiDefinition> documentStateApi;

    public DocumentStateRepositoryFactory(DocumentModule module,
                                          Provider2<DocumentStateApiDefinition> documentStateApi) {
        this.module = module;
        this.documentStateApi = documentStateApi;
    }

    public static DocumentStateRepositoryFactory create(DocumentModule module,
                                                        Provider2<DocumentStateApiDefinition> documentStateApi) {
        return new DocumentStateRepositoryFactory(module, documentStateApi);
    }

    /**
     * Call this directly when the definition is already at hand; get() reaches the same code after
     * one provider lookup.
     */
    public static DocumentStateApi provide(DocumentModule module,
                                           DocumentStateApiDefinition documentStateApi) {
        return Preconditions2.checkNotNull(module.provideDocumentStateRepository(documentStateApi));
    }

    @Override public DocumentStateApi get() {
        return provide(module, documentStateApi.get());
    }
}
