/*
 * Chains support events from a Retrofit definition on the server API URL to SupportEventApi, then
 * to a SupportEventTracker, then to a SupportEventRouter exposed as SupportEventHandler. Every
 * provider is unscoped.
 */
package com.cydaza.rider.presentation.states.injector

import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.data.support.events.SupportEventApiDefinition
import dagger.Module
import dagger.Provides
import app.environment2.Environment2
import app.support.api.SupportEventTracker as SupportEventApiClient
import support.chat.SupportEventApi
import support.chat.SupportEventHandler
import support.chat.SupportEventRouter
import support.chat.SupportEventTracker

@Module
class SupportEventModule {
	/**
	 * SupportEventApiClient is an alias of app.support.api.SupportEventTracker, a different class
	 * from the support.chat.SupportEventTracker provided below.
	 */
	@Provides
	fun provideSupportEventApi(definition: SupportEventApiDefinition): SupportEventApi = SupportEventApiClient(definition)
	@Provides
	fun provideSupportEventApiDefinition(environment: Environment2, client: ApiClient): SupportEventApiDefinition {
		val endpoint = environment.serverApiUrl
		return RetrofitServiceFactory(endpoint, client).createService(SupportEventApiDefinition::class)
	}
	/**
	 * The return type is inferred as support.chat.SupportEventTracker, the type the router
	 * provider consumes.
	 */
	@Provides
	fun provideSupportEventResource(api: SupportEventApi) = SupportEventTracker(api)
	@Provides
	fun provideSupportEventRepository(resource: SupportEventTracker): SupportEventHandler {
		return SupportEventRouter(resource)
	}
}
