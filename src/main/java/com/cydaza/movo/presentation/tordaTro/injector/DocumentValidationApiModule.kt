/*
 * Builds the document-validation chain from the bottom up. A Retrofit service for
 * DocumentValidationApiDefinition is created against the environment's server URL and wrapped as a
 * DocumentApi remote source, which DocumentRepository then uses. None of these providers is
 * scoped, so each injection point gets new instances of all three.
 */
package com.cydaza.movo.presentation.tordaTro.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.documents.validation.DocumentValidationRemoteSource
import app.environment2.Environment2
import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition
import dagger.Module
import dagger.Provides
import document.DocumentApi
import document.DocumentRepository

@Module
class DocumentValidationApiModule {

    @Provides
    fun provideDocumentValidationApi(definition: DocumentValidationApiDefinition): DocumentApi =
        DocumentValidationRemoteSource(definition)

    @Provides
    fun provideTordaTroService(api: DocumentApi): DocumentRepository = DocumentRepository(api)

    @Provides
    fun provideApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): DocumentValidationApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(DocumentValidationApiDefinition::class)
}
