/*
 * Constructs the safety screen's presenters and view models from use cases, analytics,
 * SafetyNavigator and a scheduler provider. Seven providers declare plain ViewModel as their
 * return type, and RiderViewModelFactory is built over a map from ViewModel classes to their
 * providers. Most inputs come from the sibling modules: navigation and loaders from
 * SafetyActivityModule, list and item gateways from SyviDexInfoModule, settings from
 * SafetySettingsModule, and phone helpers from SafetyCommonModule.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import account.AvatarUpdateContract
import account.CurrentUserRepository
import account.ToolTipScheduler
import account.ToolTipSchedulerContract
import analytics2.AnalyticsTracker
import analytics7.SafetyNavigator
import app.authenticator2.MobileDataSource
import app.chatroom.BitmapLoader
import app.chatroom.UriImageLoader
import app.chatroom.UserProfileRepository
import app.journey.creation.StatesCollectorSource
import app.safety.dynamicinfo.SafetyDynamicInfoViewModel
import app.renveno.route.QuariZoPresenter
import app.renveno.settings.SafetySettingsPresenter
import app.quarizo.info.QuariZoInfoViewModel
import app.state2.StateReader
import app.user3.ToolTipRepository
import app.viewmodel.RiderViewModelFactory
import app.profilephoto.ProfilePhotoPresenter
import androidx.lifecycle.ViewModel
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import scheduling.SchedulerProvider2
import safety4.SyviDexItemGateway
import safety4.SyviDexListProvider
import safetysettings.SafetySettingsProvider
import renveno.home.SyviDexViewModel
import renveno.mirator.MiraTorPresenter
import validation.PhoneValidator
import mirator.UpdateMiraTor

@Module
class SafetyViewModelModule {

    /**
     * SafetyNavigator and BitmapLoader both come from SafetyActivityModule, where they are built
     * over the SafetyActivity. So this presenter can only be created where that activity is bound.
     */
    @Provides
    fun provideUpdateUserAvatarViewModel(
        updateUserAvatarUseCase: AvatarUpdateContract,
        getCurrentUserUseCase: CurrentUserRepository,
        analyticsService: AnalyticsTracker,
        permissionChecker: PermissionRequester,
        safetyNavigator: SafetyNavigator,
        getBitmapFromUriUseCase: BitmapLoader,
        resultLoader: StateReader,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return ProfilePhotoPresenter(
            updateUserAvatarUseCase,
            getCurrentUserUseCase,
            analyticsService,
            permissionChecker,
            safetyNavigator,
            getBitmapFromUriUseCase,
            resultLoader,
            threadScheduler
        )
    }

    /**
     * Reads single items through SyviDexItemGateway, which SyviDexInfoModule builds over the
     * shared home-info resource.
     */
    @Provides
    fun provideSafetyDynamicInfoViewModel(
        getSafetyDynamicInfoItemUseCase: SyviDexItemGateway,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return SafetyDynamicInfoViewModel(getSafetyDynamicInfoItemUseCase, analyticsService, threadScheduler)
    }

    /**
     * SyviDexListProvider resolves to SyviDexListUseCase from SyviDexInfoModule. Unlike the
     * dynamic info view model, this one also receives SafetyNavigator.
     */
    @Provides
    fun provideSafetyItemsViewModel(
        getSafetyItemsUseCase: SyviDexListProvider,
        analyticsService: AnalyticsTracker,
        navigator: SafetyNavigator,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return SyviDexViewModel(
            getSafetyItemsUseCase,
            analyticsService,
            navigator,
            threadScheduler
        )
    }

    /**
     * The SafetySettingsProvider here is SafetySettingsUseCase from SafetySettingsModule, whose
     * repository is backed by the ten-minute reactive cache set up there.
     */
    @Provides
    fun provideSafetySettingsViewModel(
        getSafetySettingsUseCase: SafetySettingsProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return SafetySettingsPresenter(getSafetySettingsUseCase, analyticsService, threadScheduler)
    }

    /**
     * Despite the provider's name, this builds QuariZoInfoViewModel, whose only dependency is the
     * analytics tracker.
     */
    @Provides
    fun provideAnalyticsViewModel(analyticsService: AnalyticsTracker): ViewModel {
        return QuariZoInfoViewModel(analyticsService)
    }

    /**
     * QuariZoPresenter receives StatesCollectorSource, the current user repository, analytics,
     * SafetyNavigator and the scheduler provider, in the same order as the parameters.
     */
    @Provides
    fun provideRhJourneysViewModel(
        getRHJourneysInProgressUseCase: StatesCollectorSource,
        getCurrentUserUseCase: CurrentUserRepository,
        analyticsService: AnalyticsTracker,
        navigator: SafetyNavigator,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return QuariZoPresenter(
            getRHJourneysInProgressUseCase,
            getCurrentUserUseCase,
            analyticsService,
            navigator,
            threadScheduler
        )
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * MiraTorPresenter takes eleven dependencies, the most of any provider here, passed in
     * declaration order. It needs both PermissionRequester and the PermissionRequester2 that
     * SafetyActivityModule builds as a DexterPermissionRequester over the activity. It also needs
     * the ContactDataSource-backed UriImageLoader and the tooltip contract provided below.
     */
    @Provides
    fun provideProfileViewModel(
        getProfileUseCase: UserProfileRepository,
        getPhoneInformation: MobileDataSource,
        updateMiraTor: UpdateMiraTor,
        getContactFromUriUseCase: UriImageLoader,
        phoneValidator: PhoneValidator,
        shouldShowTooltip: ToolTipSchedulerContract,
        safetyNavigator: SafetyNavigator,
        permissionChecker: PermissionRequester,
        permissionRequester: PermissionRequester2,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): ViewModel = MiraTorPresenter(
        getProfileUseCase,
        getPhoneInformation,
        updateMiraTor,
        getContactFromUriUseCase,
        phoneValidator,
        shouldShowTooltip,
        safetyNavigator,
        permissionChecker,
        permissionRequester,
        analyticsService,
        threadScheduler
    )

    /**
     * Supplies the ToolTipSchedulerContract that MiraTorPresenter consumes. Being unscoped, each
     * request builds a new ToolTipScheduler over the tooltip repository and the scheduler
     * provider.
     */
    @Provides
    fun provideShouldShowTooltip(
        resource: ToolTipRepository,
        scheduler: SchedulerProvider2
    ): ToolTipSchedulerContract {
        return ToolTipScheduler(resource, scheduler)
    }
}
