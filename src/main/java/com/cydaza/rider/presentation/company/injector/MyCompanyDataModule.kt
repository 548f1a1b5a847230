/*
 * Builds the data chain behind the company use cases. A Retrofit service for
 * MyCompanyApiDefinition becomes a CompanyApi, and NotifyingCompanyResource joins that with a
 * PendingNotificationsStore to form the CompanyResource that the feature modules request. The
 * pending-user count action reads from that resource and from the UserRepository.
 */
package com.cydaza.rider.presentation.company.injector

import com.cydaza.rider.data.mycompany.MyCompanyApiDefinition
import api.ApiClient
import api.RetrofitServiceFactory
import app.company.MyCompanyRepositoryImpl
import app.company.PendingNotificationsHolder
import app.company2.CompanyApi
import app.company2.CompanyResource
import app.company2.NotifyingCompanyResource
import app.company2.PendingNotificationsStore
import app.company2.PendingUsersCountAction
import app.company2.PendingUsersCountContract
import app.environment2.Environment2
import app.forms.DataFormConverterProvider
import app.user3.UserRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class MyCompanyDataModule {

    @Provides
    @Reusable
    fun provideUserNotificationsRepository():
        PendingNotificationsStore = PendingNotificationsHolder()

    @Provides
    fun provideGetMyCompanyPendingNotifications(
        myCompanyResource: CompanyResource,
        userResource: UserRepository
    ): PendingUsersCountContract =
        PendingUsersCountAction(
            myCompanyResource,
            userResource
        )

    @Provides
    fun provideMyCompanyApi(
        myCompanyApiDefinition: MyCompanyApiDefinition
    ): CompanyApi = MyCompanyRepositoryImpl(myCompanyApiDefinition)

    /**
     * The base URL is read from environment.serverApiUrl on each call, and responses are parsed
     * with the converter factory from DataFormConverterProvider.
     */
    @Provides
    fun provideMyCompanyApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): MyCompanyApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client,
            DataFormConverterProvider.createConverterFactory()
        ).createService(MyCompanyApiDefinition::class)
    }

    @Provides
    fun provideMyCompanyResource(
        myCompanyApi: CompanyApi,
        userNotificationsRepository: PendingNotificationsStore
    ): CompanyResource =
        NotifyingCompanyResource(
            myCompanyApi,
            userNotificationsRepository
        )
}
