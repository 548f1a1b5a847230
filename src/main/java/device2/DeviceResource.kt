/*
 * Builds Device payloads and sends them to DeviceApi. Each payload comes from an Installation, the
 * Firebase app instance id and the Adjust identifier. The Installation is read from the cache, or
 * built from the session id source when nothing is stored under REPOSITORY_KEY. zipDevice pairs
 * one item from each of the three sources. loadInstallation is the only method here that writes to
 * the cache, so reads see a new push token only after it has run.
 */
package device2

import app.cache.ReactiveCache
import app.tracking.AppInfo
import app.tracking.AppInstanceIdSource
import app.tracking.CredentialsProvider
import app.tracking.FeatureToggle
import app.tracking.SessionIdSource
import app.tracking.StringFlowProvider
import com.cydaza.rider.domain.analytics.Installation
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import io.reactivex.Observable

/**
 * In the code shown, installationRepository is only read and written under
 * Installation.REPOSITORY_KEY.
 */
class DeviceResource(
    private val deviceApi: DeviceApi,
    private val UUIDProvider: SessionIdSource,
    private val systemInformationProvider: CredentialsProvider,
    private val applicationInformationProvider: AppInfo,
    private val installationRepository: ReactiveCache<String, Installation>,
    private val adjustIdentifierProvider: StringFlowProvider,
    private val firebaseIdentifierProvider: AppInstanceIdSource,
    private val notificationIdentifierProvider: FeatureToggle
) {
    /**
     * Each zipped Device triggers one register call, carrying the header taken from the
     * authorization given at call time.
     */
    fun registerDevice(authorization: OAuthAuthorization): Observable<Device> =
        zipDevice().flatMap { deviceApi.registerDevice(authorization.authorizationHeader, it) }

    // Reuses the stored installation, swapping in the push token when one is given.
    fun getInstallation(pushToken: String? = null): Observable<Installation> =
        installationRepository.getByKey(Installation.REPOSITORY_KEY)?.let { installation ->
            Observable.just(if (pushToken != null) installation.copy(pushToken = pushToken) else installation)
        } ?: newInstallation(pushToken)

    fun getAdjustIdentifier(): Observable<String> = adjustIdentifierProvider.flow()

    /**
     * Same zipping as registerDevice but without a header; the method reference passes each zipped
     * Device straight to the API.
     */
    fun updateDevice(): Observable<Device> = zipDevice().flatMap(deviceApi::updateDevice)

    /**
     * Reads the session id synchronously; newInstallation also uses this value as the installation
     * UUID.
     */
    fun getUUID(): String = UUIDProvider.sessionId()

    fun getAppVersion(): String = applicationInformationProvider.version

    /**
     * Single-item stream of the version read at call time; it completes right after emitting.
     */
    fun getAppVersionStream(): Observable<String> = Observable.just(applicationInformationProvider.version)

    /**
     * Example: with a cached installation holding token "a", loadInstallation("b") emits and
     * stores a copy holding "b". Later getInstallation() calls then return it.
     */
    fun loadInstallation(pushToken: String): Observable<Installation> =
        getInstallation(pushToken).doOnNext {
            // Runs for each emitted installation before downstream subscribers receive it, so the
            // cache already holds the new token when they react.
            installationRepository.put(it)
        }

    /**
     * getInstallation is called without a token, so the cached token is kept, or is null for a new
     * installation. zip waits for every source and pairs items by position. It ends when any
     * source completes, so a cached installation yields at most one Device.
     */
    fun zipDevice(): Observable<Device> =
        Observable.zip(
            getInstallation(),
            firebaseIdentifierProvider.getAppInstanceId().toObservable(),
            getAdjustIdentifier()
        ) { installation, firebaseAppInstanceId, adjustIdentifier ->
            createDevice(installation, firebaseAppInstanceId, adjustIdentifier)
        }

    /**
     * For each session id emitted by observeSessionId, pairs it as advertisingUUID with the
     * current sessionId() as UUID; the result is not stored here.
     */
    fun newInstallation(pushToken: String?): Observable<Installation> =
        UUIDProvider.observeSessionId().map { advertisingUUID ->
            Installation(UUIDProvider.sessionId(), advertisingUUID, pushToken)
        }

    /**
     * Fills Device positionally; an empty Optional becomes a null firebaseAppInstanceId, and
     * pushNotificationAvailable reflects the toggle when the Device is built.
     */
    fun createDevice(
        installation: Installation,
        firebaseAppInstanceId: Optional<String>,
        adjustIdentifier: String
    ) = Device(
        installation.UUID,
        installation.advertisingUUID,
        "Android",
        systemInformationProvider.getClientId(),
        systemInformationProvider.getClientSecret(),
        systemInformationProvider.getEndpoint(),
        applicationInformationProvider.name,
        applicationInformationProvider.version,
        installation.pushToken,
        adjustIdentifier,
        firebaseAppInstanceId.getOrNull(),
        notificationIdentifierProvider.isEnabled
    )
}
