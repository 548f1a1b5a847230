/*
 * Serves ClubBannerStateProvider2 through ClubBannerStateProviderImpl, which takes the experiment
 * variant, loyalty level, loyalty benefit flag, dialog-shown store and clock. WeldaNoSource comes
 * through WeldaNoRepository, WeldaNoResource and WeldaNoGateway. CancelDialogShownStore and
 * CancelDialogWriter are separate wrappers, each built over an injected MigratingKeyValueStore. No
 * provider is scoped, so each injection builds its chain afresh.
 */
package com.cydaza.rider.presentation.states.injector

import api.ApiClient
import api.RetrofitServiceFactory
import rider.cancel.impl.WeldaNoRepository
import app.solnomex.CancelDialogShownStore
import app.solnomex.CancelDialogShownStoreImpl
import app.solnomex.CancelDialogWriter
import app.solnomex.CancelDialogWriterImpl
import app.solnomex.ClubBannerStateProviderImpl as ClubBannerStateProvider
import app.solnomex.ClubBannerStateProvider2
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition
import dagger.Module
import dagger.Provides
import app.environment2.Environment2
import experiments.ExperimentVariantProvider
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LoyaltyLevelSource
import weldano.WeldaNoApi
import weldano.WeldaNoGateway
import weldano.WeldaNoResource
import weldano.WeldaNoSource
import storage.migration.MigratingKeyValueStore
import app.injection.Clock2

/**
 * Two chains: the club banner state provider with its dialog store and writer, and the
 * bad-practices chain from the Retrofit definition to WeldaNoSource.
 */
@Module
class WeldaNoModule {

        /**
         * Because of the import alias, ClubBannerStateProvider names the Impl class here. Its
         * constructor receives the arguments in the same order as this method's parameters.
         */
        @Provides
        fun provideCancelBadPracticesPolicy(
                getExperimentVariant: ExperimentVariantProvider,
                getLoyaltyLevelUseCase: LoyaltyLevelSource,
                isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
                hasCydazaClubCancelDialogBeenShown: CancelDialogShownStore,
                timeProvider: Clock2
        ): ClubBannerStateProvider2 =
                ClubBannerStateProvider(getExperimentVariant, getLoyaltyLevelUseCase, isLoyaltyBenefitEnabled, hasCydazaClubCancelDialogBeenShown, timeProvider)

        /**
         * Consumes the WeldaNoResource from the provider further down; the order of providers
         * within a module does not matter to Dagger.
         */
        @Provides
        fun provideCancelBadPracticesResource(weldaNoResource: WeldaNoResource): WeldaNoSource {
                return WeldaNoGateway(weldaNoResource)
        }

	/**
	 * The dialog-shown store passed into the banner state provider above comes from here.
	 */
	@Provides
	fun provideCydazaClubCancelDialogState(resource: MigratingKeyValueStore): CancelDialogShownStore {
		return CancelDialogShownStoreImpl(resource)
	}

        @Provides
        fun provideCancelBadPracticesApi(weldaNoApiDefinition: WeldaNoApiDefinition): WeldaNoApi =
                WeldaNoRepository(weldaNoApiDefinition)

        @Provides
        fun provideCancelBadPracticesApiDefinition(environment: Environment2, client: ApiClient): WeldaNoApiDefinition {
                val endpoint = environment.serverApiUrl
                return RetrofitServiceFactory(endpoint, client).createService(WeldaNoApiDefinition::class)
        }

        @Provides
        fun provideCancelBadPracticesRepository(weldaNoApi: WeldaNoApi): WeldaNoResource =
                WeldaNoResource(weldaNoApi)

	/**
	 * Gets its own CancelDialogWriterImpl over the injected MigratingKeyValueStore, apart from the
	 * shown-store built above.
	 */
	@Provides
	fun provideCancelDialogResource(resource: MigratingKeyValueStore): CancelDialogWriter {
		return CancelDialogWriterImpl(resource)
	}
}
