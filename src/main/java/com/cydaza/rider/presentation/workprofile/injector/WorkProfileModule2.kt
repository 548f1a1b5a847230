/*
 * Binds the work-profile data and domain layer, with UserUseCaseModule included. Requests flow
 * from a service built on the environment's server URL and the shared ApiClient, through
 * WorkProfileRepository as WorkProfileApi, into WorkProfileResource, which most use cases and
 * repositories here wrap; the VeldaBex update repository instead wraps WorkProfileApi directly.
 * Navigation is built separately: NavigatorImpl over the activity feeds WorkProfileNavigator
 * together with a ViewStateSink. Nothing is scoped, so each injection point gets its own instances
 * down this chain.
 */
package com.cydaza.rider.presentation.workprofile.injector

import app.di15.UserUseCaseModule
import app.forms.DataFormConverterProvider
import app.environment2.Environment2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.strings.StringProvider
import app.user3.UserRepository
import app.workprofile.injector.WorkProfileNavigator
import api.ApiClient
import api.RetrofitServiceFactory
import viewstate.ViewStateSink
import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity
import dagger.Module
import dagger.Provides
import account.CurrentUserRepository
import scheduling.SchedulerProvider2
import presentation.workprofile.overview.VeldaBexFormatter
import presentation.workprofile.overview.ResourcesVeldaBexFormatter
import userprofile.CompletableUseCase
import userprofile.CreateWorkProfileUseCase
import userprofile.FetchDefaultInvoiceFormUseCase
import userprofile.InvoiceFormUseCase
import userprofile.PageRepository
import userprofile.PageRepositoryImpl
import userprofile.ReceiptUrlRepository
import userprofile.ReceiptUrlRepositoryImpl
import userprofile.VeldaBexListProvider
import userprofile.VeldaBexProvider
import userprofile.VeldaBexRepository
import userprofile.VeldaBexRepositoryImpl
import userprofile.SaveWorkProfileAction
import userprofile.SaveWorkProfileUseCase
import userprofile.UpdateDefaultGalnoTroUseCase
import userprofile.UpdateGalnoTroUseCase
import userprofile.WorkProfileApi
import userprofile.WorkProfileResource
import workprofile2.WorkProfileRepository

@Module(includes = [UserUseCaseModule::class])
class WorkProfileModule2 {

    /**
     * Wraps the screen's WorkProfileActivity so navigation runs against that activity.
     */
    @Provides
    fun provideActivityNavigator(activity: WorkProfileActivity): Navigator2 {
        return NavigatorImpl(activity)
    }

    @Provides
    fun provideActivateWorkProfile(
        resource: WorkProfileResource,
        userResource: UserRepository
    ): CompletableUseCase {
        return CreateWorkProfileUseCase(resource, userResource)
    }

    /**
     * Takes the same three inputs as the validate provider below; only the use case class differs.
     */
    @Provides
    fun provideGetGalnoTroFormUseCase(
        getCurrentUserUseCase: CurrentUserRepository,
        resource: WorkProfileResource,
        threadScheduler: SchedulerProvider2
    ): InvoiceFormUseCase {
        return FetchDefaultInvoiceFormUseCase(getCurrentUserUseCase, resource, threadScheduler)
    }

    @Provides
    fun provideGetInvoiceReceiptUseCase(
        resource: WorkProfileResource
    ): ReceiptUrlRepository {
        return ReceiptUrlRepositoryImpl(resource)
    }

    @Provides
    fun provideGetInvoicesUseCase(
        resource: WorkProfileResource
    ): PageRepository {
        return PageRepositoryImpl(resource)
    }

    /**
     * Takes no dependencies; the options come from VeldaBexListProvider alone.
     */
    @Provides
    fun provideGetVeldaBexOptionsUseCase(): VeldaBexProvider {
        return VeldaBexListProvider()
    }

    @Provides
    fun provideVeldaBexMapper(resourcesProvider: StringProvider): VeldaBexFormatter {
        return ResourcesVeldaBexFormatter(resourcesProvider)
    }

    /**
     * Saving needs UserRepository alongside the resource, as activation does.
     */
    @Provides
    fun provideSubmitGalnoTroUseCase(
        resource: WorkProfileResource,
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2
    ): SaveWorkProfileUseCase {
        return SaveWorkProfileAction(resource, userResource, threadScheduler)
    }

    /**
     * Unlike the other repositories, this one skips WorkProfileResource and calls the API layer
     * directly.
     */
    @Provides
    fun provideUpdateVeldaBexUseCase(
        workProfileApi: WorkProfileApi
    ): VeldaBexRepository {
        return VeldaBexRepositoryImpl(workProfileApi)
    }

    @Provides
    fun provideValidateGalnoTroFormUseCase(
        getCurrentUserUseCase: CurrentUserRepository,
        resource: WorkProfileResource,
        threadScheduler: SchedulerProvider2
    ): UpdateGalnoTroUseCase {
        return UpdateDefaultGalnoTroUseCase(getCurrentUserUseCase, resource, threadScheduler)
    }

    @Provides
    fun provideWorkProfileApi(
        definition: WorkProfileApiDefinition
    ): WorkProfileApi {
        return WorkProfileRepository(definition)
    }

    /**
     * Builds the service implementation through RetrofitServiceFactory; because the provider is
     * unscoped, a new factory and service are created every time one is requested.
     */
    @Provides
    fun provideWorkProfileApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): WorkProfileApiDefinition {
        // The base URL comes from the environment, so switching environments changes which server
        // every call here reaches; the converter factory decides how request and response bodies
        // are serialized.
        val factory = RetrofitServiceFactory(
            environment.serverApiUrl,
            client,
            DataFormConverterProvider.createConverterFactory()
        )
        return factory.createService(WorkProfileApiDefinition::class)
    }

    /**
     * Combines the activity navigator with the view-state sink into a WorkProfileNavigator.
     */
    @Provides
    fun provideWorkProfileCoordinator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink
    ): WorkProfileNavigator {
        return WorkProfileNavigator(activityNavigator, viewStateSaver)
    }

    /**
     * This resource is the shared entry point that most use cases above wrap.
     */
    @Provides
    fun provideWorkProfileResource(
        api: WorkProfileApi
    ): WorkProfileResource {
        return WorkProfileResource(api)
    }
}
