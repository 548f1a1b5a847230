/*
 * Builds the web authorization configuration for Dagger in stages. A Retrofit service for
 * IAMGrantCodeApiDefinition points at the environment's server URL. GrantCodeRepository wraps that
 * service, and GrantCodeFetcher wraps the repository. GetWebAuthorizationConfigImpl then combines
 * the fetcher with authorization storage, the build-based WebAuthorizationPolicy and the request
 * context. ApiInterceptorModule is included. No provider has a scope, so Dagger runs each method
 * whenever its type is requested.
 */
package com.cydaza.rider.web.injector

import api.ApiClient
import api.RetrofitServiceFactory
import flavor.AppBuildResource
import authorization3.AuthorizationStorageAccess
import authorization3.GrantCodeSource
import authorization.GrantCodeRepository
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition
import dagger.Module
import dagger.Provides
import app.environment2.Environment2
import authorization4.GrantCodeSource as GetWebGrantCodeUseCase
import authorization4.GrantCodeFetcher
import request.RequestContext
import app.di12.ApiInterceptorModule
import webauthorization.GetWebAuthorizationConfig
import webauthorization.GetWebAuthorizationConfigImpl
import webauthorization.ShouldAllowWebAuthorization
import webauthorization.WebAuthorizationPolicy

@Module(includes = [ApiInterceptorModule::class])
class GrantCodeModule {

    @Provides
    fun provideWebAuthorizationConfig(
        authorizationResourceInterface: AuthorizationStorageAccess,
        getWebGrantCodeUseCase: GetWebGrantCodeUseCase,
        shouldAllowWebAuthorization: ShouldAllowWebAuthorization,
        publicHeadersResource: RequestContext
    ): GetWebAuthorizationConfig =
        GetWebAuthorizationConfigImpl(
            authorizationResourceInterface,
            getWebGrantCodeUseCase,
            shouldAllowWebAuthorization,
            publicHeadersResource
        )

    /**
     * Creates a new Retrofit service on each call, with the base URL from
     * Environment2.serverApiUrl and the shared ApiClient.
     */
    @Provides
    fun provideGrantCodeApi(environment: Environment2, client: ApiClient): IAMGrantCodeApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(IAMGrantCodeApiDefinition::class)

    @Provides
    fun provideShouldAllowWebAuthorization(appBuildResourceInterface: AppBuildResource): ShouldAllowWebAuthorization =
        WebAuthorizationPolicy(appBuildResourceInterface)

    @Provides
    fun provideWebGrantCodeApi(apiDefinition: IAMGrantCodeApiDefinition): GrantCodeSource =
        GrantCodeRepository(apiDefinition)

    /**
     * GetWebGrantCodeUseCase is the authorization4 GrantCodeSource under an import alias, a
     * different type from the authorization3 GrantCodeSource taken as the parameter.
     */
    @Provides
    fun provideGetWebGrantCodeUseCase(webGrantCodeApi: GrantCodeSource): GetWebGrantCodeUseCase =
        GrantCodeFetcher(webGrantCodeApi)
}
