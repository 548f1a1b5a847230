/*
 * Supplies the DocumentValidationApiDefinition by calling the DocumentValidationApiModule with an
 * Environment2 and an ApiClient read from two providers. create() only stores the three inputs,
 * and neither provider is read until get() runs.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition;

import api.ApiClient;

import app.environment2.Environment2;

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
public final class DocumentValidationApiDefinitionFactory implements Factory<DocumentValidationApiDefinition> {
  public final DocumentValidationApiModule module;

  public final Provider2<Environment2> configProvider;

  public final Provider2<ApiClient> appConfigProvider;

  public DocumentValidationApiDefinitionFactory(DocumentValidationApiModule module,
      Provider2<Environment2> configProvider, Provider2<ApiClient> appConfigProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DocumentValidationApiDefinition get() {
    // Both providers are read again on each get(), and the module method runs again each time,
    // with no caching here.
    return provideApiDefinition(module, configProvider.get(), appConfigProvider.get());
  }

  public static DocumentValidationApiDefinitionFactory create(DocumentValidationApiModule module,
      Provider2<Environment2> configProvider, Provider2<ApiClient> appConfigProvider) {
    return new DocumentValidationApiDefinitionFactory(module, configProvider, appConfigProvider);
  }

  public static DocumentValidationApiDefinition provideApiDefinition(DocumentValidationApiModule instance,
      Environment2 config, ApiClient appConfig) {
    // The static form lets callers reach the module directly with ready values; the module's
    // result passes through checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideApiDefinition(config, appConfig));
  }
}
