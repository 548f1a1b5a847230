/*
 * Supplies a Dagger binding for ViewModel by constructing a PriceWatcherPresenter from six
 * injected dependencies. The arguments are passed by name, so their order can differ from the
 * parameter list without effect. With no scope annotation, each injection gets a new presenter,
 * exposed only as the base ViewModel type.
 */
package pricealert

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import journey.creation.NordaVanUIValueProvider
import app.notification2.NotificationSettingsGateway
import app.pricedrop.GroupRepository
import app.pricewatcher.PriceWatcherPresenter
import scheduling.SchedulerProvider2

@Module
class JourneyPriceAlertModule {

    @Provides
    fun provideViewModel(
        getNordaVanUI: NordaVanUIValueProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        permissionRequester: PermissionRequester2,
        setPriceDropAlertUseCase: GroupRepository,
        notificationManager: NotificationSettingsGateway
    ): ViewModel = PriceWatcherPresenter(
        getNordaVanUI = getNordaVanUI,
        notificationManager = notificationManager,
        analyticsService = analyticsService,
        permissionRequester = permissionRequester,
        setPriceDropAlertUseCase = setPriceDropAlertUseCase,
        threadScheduler = threadScheduler
    )

}
