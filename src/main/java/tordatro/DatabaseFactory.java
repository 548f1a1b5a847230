/*
 * Builds a SupportedDocumentsSource through DocumentValidationModule.provideDocumentValidation
 * from a DocumentRepository and a SchedulerProvider2. It takes the same two inputs as CacheFactory
 * but in the opposite order, so the constructor, create, provideInstance and get() all list the
 * repository before the scheduler.
 */
package tordatro;

import document.DocumentRepository;

import document.SupportedDocumentsSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class DatabaseFactory implements c_2<SupportedDocumentsSource> {
  public final DocumentValidationModule module;

  /**
   * Supplies the DocumentRepository despite its name; it is resolved before the scheduler.
   */
  public final Provider<DocumentRepository> helperProvider;

  public final Provider<SchedulerProvider2> contextProvider;

  public DatabaseFactory(DocumentValidationModule module,
      Provider<DocumentRepository> helperProvider, Provider<SchedulerProvider2> contextProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(DocumentValidationModule module,
      Provider<DocumentRepository> helperProvider, Provider<SchedulerProvider2> contextProvider) {
    return new DatabaseFactory(module, helperProvider, contextProvider);
  }

  public static SupportedDocumentsSource provideInstance(DocumentValidationModule module,
      DocumentRepository documentRepository, SchedulerProvider2 schedulerProvider2) {
    return Preconditions2.checkProvidesReturn(module.provideDocumentValidation(documentRepository, schedulerProvider2));
  }

  @Override
  public SupportedDocumentsSource get() {
    return provideInstance(module, helperProvider.get(), contextProvider.get());
  }
}
