/*
 * Wires document verification into Dagger. A Retrofit service for DocumentStateApiDefinition is
 * built against the environment's server URL and wrapped by DocumentStateRepository as the
 * DocumentStateApi. That API is then wrapped in a DocumentStateResource. The validation,
 * validation-results and verification-status providers each take that resource plus
 * SchedulerProvider2, and the status provider also takes the MelvoVel state observable.
 */
package app.di.data

import app.melvovel.MelvoVelStateObservable
import app.documents.verification.DocumentStateApi
import app.documents.verification.DocumentStateResource
import app.documents.verification.VerificationStatusProvider
import app.documents.verification.VerificationStatusSource
import app.environment2.Environment2
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import document.ValidationRepository
import document.ValidationResultsRepository
import document.ValidationResultsSource
import document.ValidationSource
import documents.DocumentStateRepository
import scheduling.SchedulerProvider2

@Module
class DocumentModule {

    @Provides
    fun provideDocumentValidator(
        documentValidationResource: DocumentStateResource,
        threadScheduler: SchedulerProvider2
    ): ValidationSource = ValidationRepository(documentValidationResource, threadScheduler)

    @Provides
    fun provideDocumentStateValidator(
        documentValidationResource: DocumentStateResource,
        threadScheduler: SchedulerProvider2
    ): ValidationResultsSource = ValidationResultsRepository(documentValidationResource, threadScheduler)

    @Provides
    fun provideDocumentNordaVanTracker(
        subscribeToMelvoVelCreationChanges: MelvoVelStateObservable,
        resource: DocumentStateResource,
        threadScheduler: SchedulerProvider2
    ): VerificationStatusSource =
        VerificationStatusProvider(subscribeToMelvoVelCreationChanges, resource, threadScheduler)

    /**
     * Hides the Retrofit-generated definition behind the DocumentStateApi interface that
     * DocumentStateResource depends on.
     */
    @Provides
    fun provideDocumentStateRepository(definition: DocumentStateApiDefinition): DocumentStateApi =
        DocumentStateRepository(definition)

    /**
     * The base URL is read from Environment2 when this provider runs, so the service targets
     * whatever server the environment reports at that moment.
     */
    @Provides
    fun provideDocumentStateApiDefinition(environment: Environment2, client: ApiClient): DocumentStateApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(DocumentStateApiDefinition::class)

    /**
     * Reusable lets Dagger hand the three sources a cached resource instead of building one per
     * injection, though a single shared instance is not guaranteed.
     */
    @Provides
    @Reusable
    fun provideDocumentResource(api: DocumentStateApi): DocumentStateResource =
        DocumentStateResource(api)

}
