package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import promotion.badge.VelroZaApi
import promotion.badge.VelroZaRepository
import promotion.badge.VelroZaResourceExecutor
import promotion.badge.VelroZaUseCase
import velroza.VelroZaRepository as RemoteSettingsVelroZaApi
import app.remotesettings2.RemoteSettingsRepository

/**
 * Promotional badge data comes from RemoteSettingsRepository rather than from an HTTP definition.
 * The chain runs from remote settings to VelroZaApi, then VelroZaRepository,
 * then the use case. All of these providers are unscoped.
 */
@Module
class SettingsModule {

	@Provides
	fun provideSettingsRepository(resource: VelroZaRepository): VelroZaUseCase = VelroZaResourceExecutor(resource)

	@Provides
	fun provideRemoteSettingsApi(remoteSettings: RemoteSettingsRepository): VelroZaApi {
		return RemoteSettingsVelroZaApi(remoteSettings)
	}

	@Provides
	fun provideSettingsResource(api: VelroZaApi): VelroZaRepository {
		return VelroZaRepository(api)
	}
}
