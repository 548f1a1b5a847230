/*
 * Implements each splash startup step by wrapping a use case or platform call in a Completable
 * named through withInitLogging. Most steps then swallow their errors with onErrorComplete so
 * startup carries on. checkPlayServicesAvailable and requestNotificationPermissions do not swallow
 * errors, so their failures reach the caller. The permission steps bridge callback APIs with
 * Completable.create: the emitter completes from the permission answer or from a follow-up
 * request.
 */
package app.splash

import app.ads.Action2
import app.chatroom.AppVersionStore
import app.chatroom.DeviceInitializerUseCase
import app.chatroom.IntTask
import app.bundle.BundleChangeListener
import app.notification.SyncDevicesUseCase
import app.notification2.NotificationSettingsGateway
import app.remotesettings2.RemoteSettingsSync
import app.rxutil.completeCompletable
import app.rxutil.errorCompletable
import app.rxutil.singleToCompletable
import app.rxutil.takeFirstAsCompletable
import analytics2.AnalyticsTracker
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState2
import com.google.android.gms.common.ConnectionResult
import devicePosition.DevicePositionSource
import io.reactivex.Completable as b_2
import io.reactivex.CompletableEmitter as c_2

class DefaultSplashInitializationTasks(
    private val saveAppVersion: AppVersionStore,
    private val saveFirstOpenProperty: Action2,
    private val analyticsService: AnalyticsTracker,
    private val isPlayServicesAvailable: IntTask,
    private val cydazaPermissionChecker: PermissionRequester,
    private val getDevicePositionUseCase: DevicePositionSource,
    private val refreshRemoteSettings: RemoteSettingsSync,
    private val permissionRequester: PermissionRequester2,
    private val sendDeviceInformationForAllUsers: SyncDevicesUseCase,
    private val preloadMapUseCase: MapPreloadUseCase,
    private val notificationManager: NotificationSettingsGateway,
    private val registerDeviceUseCase: DeviceInitializerUseCase,
    private val initLocalHostUseCase: LocalHostInitUseCase,
    private val sendFirstAppOpenEventUseCase: BundleChangeListener,
) : AuthenticatorProcessStarter {

    /**
     * The four analytics calls run in order on subscription; if one throws, the remaining calls
     * are skipped and the step still completes.
     */
    override fun setupAnalyticsProperties(): b_2 = b_2.fromAction {
        analyticsService.onAppPackageSet("org.example.app")
        analyticsService.onSessionStarted()
        analyticsService.onReset()
        analyticsService.onSessionEnded()
    }.withInitLogging("analyticsPropertiesSetup").onErrorComplete()

    override fun refreshRemoteSettings(): b_2 {
        // Inside this method the name resolves to the constructor property, not the method,
        // because Kotlin keeps functions and properties in separate namespaces.
        return refreshRemoteSettings.execute().singleToCompletable().withInitLogging("refreshRemoteSettings").onErrorComplete()
    }

    override fun registerDevice(): b_2 {
        return registerDeviceUseCase.execute().withInitLogging("registerDevice").onErrorComplete()
    }

    override fun initializeNokte(): b_2 {
        return initLocalHostUseCase.execute().withInitLogging("nokteInitializationTask").onErrorComplete()
    }

    override fun sendDeviceInformation(): b_2 {
        return sendDeviceInformationForAllUsers.execute().takeFirstAsCompletable()
            .withInitLogging("sendDeviceInformation").onErrorComplete()
    }

    override fun preloadMaps(): b_2 {
        return preloadMapUseCase.invoke().withInitLogging("preloadMaps").onErrorComplete()
    }

    /**
     * There is no onErrorComplete here, so a failed availability check fails this step for whoever
     * subscribes to it.
     */
    override fun checkPlayServicesAvailable(): b_2 {
        return b_2.create { completable ->
            val playServiceResult = isPlayServicesAvailable.execute()
            if (playServiceResult == ConnectionResult.SUCCESS) {
                completable.completeCompletable()
            } else {
                // The error keeps the raw result code so it can be inspected later through
                // errorCode.
                completable.errorCompletable(InitializationException.ErrorCodeException(playServiceResult))
            }
        }.withInitLogging("playServicesAvailable")
    }

    /**
     * Asks for coarse location first; any answer other than GRANTED leads to
     * requestForegroundPermissions, which completes the step whatever that second request yields.
     */
    override fun requestLocationPermissions(): b_2 =
        b_2.create { completable ->
            cydazaPermissionChecker.requestPermission(AppPermission.CoarseLocationPermission) { permissionState ->
                when (permissionState) {
                    PermissionState2.GRANTED -> completable.completeCompletable()
                    else -> requestForegroundPermissions(completable)
                }
            }
        }.withInitLogging("requestLocationPermissions").onErrorComplete()

    /**
     * Prompts only when the gateway says a notification permission is required and notifications
     * are not allowed yet; otherwise the step completes at once. A non-granted answer leads to
     * requestSplashPermissions, which also completes, so this step fails only if a call throws.
     */
    override fun requestNotificationPermissions(): b_2 =
        b_2.create { completable ->
            if (notificationManager.isPermissionRequired() && !notificationManager.areNotificationsAllowed()) {
                cydazaPermissionChecker.requestPermission(AppPermission.NotificationPermission) { permissionState ->
                    when (permissionState) {
                        PermissionState2.GRANTED ->
                            completable.completeCompletable()
                        else -> requestSplashPermissions(completable)
                    }
                }
            } else completable.completeCompletable()
        }

    override fun sendFirstAppOpenEvent(): b_2 = b_2.fromAction {
        sendFirstAppOpenEventUseCase.onBundleChanged("org.example.app")
    }.withInitLogging("sendFirstAppOpenEvent").onErrorComplete()

    /**
     * The version is saved before the first-open action runs; if saving throws, the action is
     * skipped and the step still completes.
     */
    override fun setupAppPackage(): b_2 = b_2.fromAction {
        saveAppVersion.saveAppVersion("8.207.0")
        saveFirstOpenProperty.execute()
    }.withInitLogging("appPackageSetup").onErrorComplete()

    /**
     * watchPosition is called as soon as this method runs, while its argument is built, before any
     * permission answer arrives.
     */
    override fun startLocationRetrieval(): b_2 =
        b_2.create { completable ->
            cydazaPermissionChecker.requestPermission(AppPermission.LocationPermissions) { ps ->
                when (ps) {
                    // Any answer other than GRANTED errors here, so the position watch is never
                    // subscribed; the trailing onErrorComplete then turns that into completion.
                    PermissionState2.GRANTED -> completable.completeCompletable()
                    else -> completable.errorCompletable(Exception())
                }
            }
        }.andThen(
            getDevicePositionUseCase.watchPosition(9.223372E18F, 3L)
                .takeFirstAsCompletable()
                .withInitLogging("getDevicePosition"),
        )
            .withInitLogging("startLocationRetrieval")
            .onErrorComplete()

    /**
     * The emitter completes whenever the request calls back; the outcome of the request is not
     * inspected.
     */
    fun requestForegroundPermissions(completable: c_2) {
        permissionRequester.requestSingle {
            completable.completeCompletable()
        }
    }

    /**
     * Follows the same pattern as requestForegroundPermissions, with the request tagged as coming
     * from the SPLASH permission screen.
     */
    fun requestSplashPermissions(completable: c_2) {
        permissionRequester.requestFrom({
            completable.completeCompletable()
        }, PermissionAnalyticsEvent.PermissionScreen.SPLASH)
    }
}
