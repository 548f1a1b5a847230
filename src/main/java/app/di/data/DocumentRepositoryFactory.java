/*
 * Turns a DocumentStateApi into a DocumentStateResource through
 * DocumentModule.provideDocumentResource. Its output type is the one that ApiClientFactory,
 * ApiServiceFactory and RepositoryFactory take, and its input type is what
 * DocumentStateRepositoryFactory yields, so it sits in the middle of the document chain.
 */
package app.di.data;

import app.documents.verification.DocumentStateApi;
import app.documents.verification.DocumentStateResource;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class DocumentRepositoryFactory implements Factory<DocumentStateResource> {
    public final DocumentModule module;
    public final Provider2<DocumentStateApi> documentRepository;

    public DocumentRepositoryFactory(DocumentModule module,
                                     Provider2<DocumentStateApi> documentRepository) {
        this.module = module;
        this.documentRepository = documentRepository;
    }

    public static DocumentRepositoryFactory create(DocumentModule module,
                                                   Provider2<DocumentStateApi> documentRepository) {
        return new DocumentRepositoryFactory(module, documentRepository);
    }

    public static DocumentStateResource provide(DocumentModule module,
                                                DocumentStateApi documentRepository) {
        return Preconditions2.checkNotNull(module.provideDocumentResource(documentRepository));
    }

    @Override public DocumentStateResource get() {
        // Each call does one provider lookup and then calls the module; the factory keeps no
        // instance of its own.
        return provide(module, documentRepository.get());
    }
}
