/*
 * Turns LoyaltyUseCase and ChallengeDetailsUseCase into the narrower loyalty interfaces the app
 * consumes. Most providers just wrap LoyaltyUseCase. Availability is the shared step:
 * RemoteIsLoyaltyAvailable combines LoyaltyUseCase with remote settings, and both the level and
 * benefit use cases take its result. The level chain runs LoyaltyLevelUseCase into
 * LoyaltyLevelProvider. The two onboarding flags are backed by MigratingKeyValueStore instead of
 * the loyalty use case.
 */
package app.di15

import account.ToolTipSchedulerContract
import app.loyalty3.LoyaltyLevelProvider
import app.loyalty4.CydazaClubTooltipSource
import app.loyalty4.CydazaClubTooltipUseCase
import app.loyalty4.ChallengeDetailsRepository
import app.loyalty4.ChallengeDetailsRepositoryImpl
import app.loyalty4.GetLoyaltyDetails
import app.loyalty4.IsLoyaltyAvailable
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LevelsBenefitsRepositoryImpl
import app.loyalty4.LevelsBenefitsSource
import app.loyalty4.LoyaltyBenefitUseCase
import app.loyalty4.LoyaltyDetailsRepository
import app.loyalty4.LoyaltyInfoRepositoryImpl
import app.loyalty4.LoyaltyInfoSource
import app.loyalty4.LoyaltyLevelSource
import app.loyalty4.LoyaltyLevelUseCase
import app.loyalty4.LoyaltyOnboardingFlagRepositoryImpl
import app.loyalty4.LoyaltyOnboardingFlagSource
import app.loyalty4.LoyaltyProgressEntrySink
import app.loyalty4.LoyaltyProgressEntryUploader
import app.loyalty4.LoyaltyProgressSource
import app.loyalty4.LoyaltyProgressUseCase
import app.loyalty4.NextLevelOnboardingSeenSource
import app.loyalty4.NextLevelOnboardingSeenUseCase
import app.loyalty4.PartnerUniqueCodeRepository
import app.loyalty4.PartnerUniqueCodeRepositoryImpl
import app.loyalty4.RemoteIsLoyaltyAvailable
import app.loyalty4.SubmitLoyaltyParams
import app.loyalty4.SubmitLoyaltyParamsImpl
import app.remotesettings2.RemoteSettingsReader
import app.user3.UserRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import experiments.ExperimentVariantProvider
import loyalty3.ChallengeDetailsUseCase
import loyalty3.LoyaltyUseCase
import storage.migration.MigratingKeyValueStore

@Module
class LoyaltyModule {

    @Provides
    fun provideLoyaltyAvailability(
        loyaltyResource: LoyaltyUseCase,
    ): SubmitLoyaltyParams {
        return SubmitLoyaltyParamsImpl(loyaltyResource)
    }

    @Provides
    fun provideLoyaltyStatus(loyaltyResource: LoyaltyUseCase): LoyaltyInfoSource {
        return LoyaltyInfoRepositoryImpl(loyaltyResource)
    }

    @Provides
    fun provideLoyaltyBalance(
        loyaltyResource: LoyaltyUseCase,
    ): PartnerUniqueCodeRepository {
        return PartnerUniqueCodeRepositoryImpl(loyaltyResource)
    }

    /**
     * The one wrapper fed by ChallengeDetailsUseCase instead of LoyaltyUseCase.
     */
    @Provides
    fun provideLoyaltyRewards(
        resource: ChallengeDetailsUseCase,
    ): ChallengeDetailsRepository {
        return ChallengeDetailsRepositoryImpl(resource)
    }

    @Provides
    fun provideLoyaltyHistory(
        loyaltyResource: LoyaltyUseCase,
    ): LevelsBenefitsSource {
        return LevelsBenefitsRepositoryImpl(loyaltyResource)
    }

    @Provides
    @Reusable
    fun provideLoyaltyLevel(
        getLoyaltyLevelUseCase: LoyaltyLevelSource
    ): app.loyalty3.LoyaltyLevelSource {
        return LoyaltyLevelProvider(getLoyaltyLevelUseCase)
    }

    @Provides
    fun provideLoyaltyTier(
        loyaltyResource: LoyaltyUseCase,
    ): GetLoyaltyDetails {
        return LoyaltyDetailsRepository(loyaltyResource)
    }

    /**
     * Needs IsLoyaltyAvailable, so its level lookups are built on the remote-settings check
     * provided below.
     */
    @Provides
    @Reusable
    fun provideGetLoyaltyLevel(
        isLoyaltyAvailable: IsLoyaltyAvailable,
        loyaltyResource: LoyaltyUseCase,
    ): LoyaltyLevelSource {
        return LoyaltyLevelUseCase(isLoyaltyAvailable, loyaltyResource)
    }

    /**
     * The only provider here built without loyalty data, combining the tooltip scheduler,
     * experiment variants and UserRepository.
     */
    @Provides
    fun provideTooltipVisibility(
        shouldShowTooltip: ToolTipSchedulerContract,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        userResource: UserRepository,
    ): CydazaClubTooltipSource {
        return CydazaClubTooltipUseCase(shouldShowTooltip, getExperimentVariantUseCase, userResource)
    }

    @Provides
    fun provideLoyaltyPoints(
        loyaltyResource: LoyaltyUseCase,
    ): LoyaltyProgressSource {
        return LoyaltyProgressUseCase(loyaltyResource)
    }

    /**
     * The one place remote settings enter this module; its result is injected into
     * LoyaltyLevelUseCase and LoyaltyBenefitUseCase.
     */
    @Provides
    fun provideLoyaltyAvailable(
        loyaltyResource: LoyaltyUseCase,
        getRemoteSettings: RemoteSettingsReader,
    ): IsLoyaltyAvailable {
        return RemoteIsLoyaltyAvailable(loyaltyResource, getRemoteSettings)
    }

    @Provides
    fun provideLoyaltyOffers(
        isLoyaltyAvailable: IsLoyaltyAvailable,
        loyaltyResource: LoyaltyUseCase,
    ): IsLoyaltyBenefitEnabled {
        return LoyaltyBenefitUseCase(isLoyaltyAvailable, loyaltyResource)
    }

    @Provides
    fun provideEventCounterIncrement(
        eventCounterResource: MigratingKeyValueStore,
    ): LoyaltyOnboardingFlagSource {
        return LoyaltyOnboardingFlagRepositoryImpl(eventCounterResource)
    }

    @Provides
    fun provideEventCounterReset(
        eventCounterResource: MigratingKeyValueStore,
    ): NextLevelOnboardingSeenSource {
        return NextLevelOnboardingSeenUseCase(eventCounterResource)
    }

    /**
     * Like the progress source, it is built only from LoyaltyUseCase.
     */
    @Provides
    fun provideLoyaltyNotices(
        loyaltyResource: LoyaltyUseCase,
    ): LoyaltyProgressEntrySink {
        return LoyaltyProgressEntryUploader(loyaltyResource)
    }
}
