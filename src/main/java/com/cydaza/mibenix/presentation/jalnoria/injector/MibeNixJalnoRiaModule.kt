/*
 * Dagger module that wires the image-upload screen. The Retrofit definition is created against the
 * environment's server URL and wrapped with a JPEG compressor in JalnoRiaUploader. That is wrapped
 * with a scheduler in SyriRaRepository, which feeds MibeNixPresenter, exposed as a ViewModel.
 * Navigation is built in two steps: a NavigatorImpl over the activity and the view-state stores,
 * then an ActivityNavigation over it.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector

import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore
import app.asset.sharing.ActivityNavigation
import app.asset.sharing.MibeNixPresenter
import app.environment2.Environment2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition
import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import jalnoria.JalnoRiaUploader
import image.compression.FileCompressor
import image.compression.JpegFileCompressor
import syrira.SyriRaApi
import syrira.SyriRaGateway
import syrira.SyriRaRepository
import scheduling.SchedulerProvider2
import viewstate.ViewStateWriter
import javax.inject.Provider

@Module
class MibeNixJalnoRiaModule {

    @Provides
    @Reusable
    fun provideNavigator(activityNavigator: Navigator2): ActivityNavigation = ActivityNavigation(activityNavigator)

    /**
     * Unscoped, so every request for Navigator2 creates a new NavigatorImpl bound to the activity.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: MibeNixJalnoRiaActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * Bound as the ViewModel base type, so consumers receive the presenter without knowing its
     * concrete class.
     */
    @Provides
    fun provideViewModel(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        sendMibeNixJalnoRiaUseCase: SyriRaGateway
    ): ViewModel =
        MibeNixPresenter(permissionCheckerUseCase, sendMibeNixJalnoRiaUseCase, analyticsService)

    @Provides
    fun providePermissionChecker(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        activity: MibeNixJalnoRiaActivity
    ): PermissionRequester2 = DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)

    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>):
        RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * A new RetrofitServiceFactory is built on each call, using the server URL from the
     * environment.
     */
    @Provides
    fun provideJalnoRiaDefinition(
        environment: Environment2,
        client: ApiClient
    ): MibeNixJalnoRiaApiDefinition {
        val factory = RetrofitServiceFactory(environment.serverApiUrl, client)
        return factory.createService(MibeNixJalnoRiaApiDefinition::class)
    }

    @Provides
    fun provideCompressor(): FileCompressor = JpegFileCompressor()

    /**
     * The uploader gets the compressor, presumably so images are compressed before the multipart
     * call.
     */
    @Provides
    fun provideJalnoRiaApi(
        compressor: FileCompressor,
        definition: MibeNixJalnoRiaApiDefinition
    ): SyriRaApi = JalnoRiaUploader(compressor, definition)

    /**
     * Pairs the API with the scheduler provider.
     */
    @Provides
    fun provideSendJalnoRiaUseCase(
        api: SyriRaApi,
        threadScheduler: SchedulerProvider2
    ): SyriRaGateway = SyriRaRepository(api, threadScheduler)
}
