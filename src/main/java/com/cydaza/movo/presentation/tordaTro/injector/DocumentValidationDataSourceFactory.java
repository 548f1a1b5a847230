/*
 * Produces the DocumentRepository by passing a DocumentApi from clientProvider to the module's
 * provideTordaTroService.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import document.DocumentApi;
import document.DocumentRepository;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentValidationDataSourceFactory implements Factory<DocumentRepository> {
  public final DocumentValidationApiModule module;

  public final Provider2<DocumentApi> clientProvider;

  public DocumentValidationDataSourceFactory(DocumentValidationApiModule module,
      Provider2<DocumentApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DocumentRepository get() {
    // In the component, this get() runs the whole chain: client, then definition, then
    // Environment2 and ApiClient from the UserComponent.
    return provideDataSource(module, clientProvider.get());
  }

  public static DocumentValidationDataSourceFactory create(DocumentValidationApiModule module,
      Provider2<DocumentApi> clientProvider) {
    return new DocumentValidationDataSourceFactory(module, clientProvider);
  }

  public static DocumentRepository provideDataSource(DocumentValidationApiModule instance,
      DocumentApi client) {
    // The module result passes through checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideTordaTroService(client));
  }
}
