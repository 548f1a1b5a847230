/*
 * Turns a DocumentValidationApiDefinition into a DocumentApi through the module. In the component,
 * the definition comes from DocumentValidationApiDefinitionFactory.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition;

import document.DocumentApi;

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
public final class DocumentValidationClientFactory implements Factory<DocumentApi> {
  public final DocumentValidationApiModule module;

  public final Provider2<DocumentValidationApiDefinition> definitionProvider;

  public DocumentValidationClientFactory(DocumentValidationApiModule module,
      Provider2<DocumentValidationApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public DocumentApi get() {
    // Each call first pulls a definition, which in the component re-runs the definition factory's
    // get(), and then asks the module for the client.
    return provideDocumentValidationClient(module, definitionProvider.get());
  }

  public static DocumentValidationClientFactory create(DocumentValidationApiModule module,
      Provider2<DocumentValidationApiDefinition> definitionProvider) {
    return new DocumentValidationClientFactory(module, definitionProvider);
  }

  public static DocumentApi provideDocumentValidationClient(DocumentValidationApiModule instance,
      DocumentValidationApiDefinition definition) {
    // The module method invoked is provideDocumentValidationApi, whatever this static method is
    // called.
    return Preconditions2.checkProvidesReturn(instance.provideDocumentValidationApi(definition));
  }
}
