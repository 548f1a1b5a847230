/*
 * Builds a DocumentSubmitter through DocumentValidationModule.provideDocumentValidationState from
 * a SchedulerProvider2 and a DocumentRepository. get() resolves the scheduler first and the
 * repository second, matching the module method's parameter order, then delegates to the static
 * provideInstance.
 */
package tordatro;

import document.DocumentRepository;

import document.DocumentSubmitter;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class CacheFactory implements c_2<DocumentSubmitter> {
  public final DocumentValidationModule module;

  /**
   * Supplies the SchedulerProvider2; DatabaseFactory takes the same type under the same field name
   * but as its second input.
   */
  public final Provider<SchedulerProvider2> contextProvider;

  public final Provider<DocumentRepository> databaseProvider;

  public CacheFactory(DocumentValidationModule module,
      Provider<SchedulerProvider2> contextProvider,
      Provider<DocumentRepository> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static CacheFactory create(DocumentValidationModule module,
      Provider<SchedulerProvider2> contextProvider,
      Provider<DocumentRepository> databaseProvider) {
    return new CacheFactory(module, contextProvider, databaseProvider);
  }

  public static DocumentSubmitter provideInstance(DocumentValidationModule module,
      SchedulerProvider2 schedulerProvider2, DocumentRepository documentRepository) {
    return Preconditions2.checkProvidesReturn(module.provideDocumentValidationState(schedulerProvider2, documentRepository));
  }

  @Override
  public DocumentSubmitter get() {
    return provideInstance(module, contextProvider.get(), databaseProvider.get());
  }
}
