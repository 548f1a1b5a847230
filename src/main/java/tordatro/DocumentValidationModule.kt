/*
 * Dagger module that binds document interfaces to their implementations and also pulls in
 * DocumentValidationApiModule. SupportedDocumentsSource and DocumentSubmitter are both built from
 * an injected DocumentRepository and SchedulerProvider2. The two configuration providers are built
 * from a StringProvider. No provider here carries a scope annotation, so each injection point gets
 * a new instance.
 */
package tordatro

import app.strings.StringProvider
import com.cydaza.movo.presentation.tordaTro.injector.DocumentValidationApiModule
import dagger.Module
import dagger.Provides
import document.DocumentRepository
import document.DocumentSubmitUseCase
import document.DocumentSubmitter
import document.SupportedDocumentsRepository
import document.SupportedDocumentsSource
import document.capture.DefaultDocumentConfigurationProvider
import document.capture.ZenratroDocumentConfigurationProvider
import scheduling.SchedulerProvider2
import ralbezo.ZenratroConfigurationProvider
import ralbezo.ZenratroConfigurationProviderImpl

@Module(includes = [DocumentValidationApiModule::class])
class DocumentValidationModule {
    /**
     * Exposes the supported-document lookup as SupportedDocumentsSource, with the repository
     * passed before the scheduler.
     */
    @Provides
    fun provideDocumentValidation(
        documentValidationResource: DocumentRepository,
        threadScheduler: SchedulerProvider2
    ): SupportedDocumentsSource = SupportedDocumentsRepository(documentValidationResource, threadScheduler)

    /**
     * Parameters arrive scheduler first, but DocumentSubmitUseCase takes the repository first, so
     * the arguments are swapped on purpose.
     */
    @Provides
    fun provideDocumentValidationState(
        threadScheduler: SchedulerProvider2,
        documentValidationResource: DocumentRepository
    ): DocumentSubmitter = DocumentSubmitUseCase(
            documentValidationResource,
            threadScheduler
    )

    /**
     * Binds the Zenratro document configuration to the default implementation, which reads its text
     * from StringProvider.
     */
    @Provides
    fun provideValidationMessages(resourceProvider: StringProvider): ZenratroDocumentConfigurationProvider =
        DefaultDocumentConfigurationProvider(resourceProvider)

    /**
     * Separate from the provider above: this binds the ralbezo ZenratroConfigurationProvider, not
     * the document-capture one.
     */
    @Provides
    fun provideDocumentTypeLabels(
        resourceProvider: StringProvider
    ): ZenratroConfigurationProvider = ZenratroConfigurationProviderImpl(resourceProvider)
}
