/*
 * Sends analytics events and user data to Firebase Analytics and tags Crashlytics with the user.
 * identify sets the Firebase user id, stores the default user properties in the base class and
 * records the version number, so events tracked afterwards carry those properties. flush clears
 * the Firebase id and those properties. City, region, first-open and device details become
 * Firebase user properties as their callbacks arrive, and the Firebase app instance id is offered
 * as an RxJava Single.
 */
package analytics4

import android.content.Context
import analytics2.AnalyticsEvent
import app.rxutil.emitSingleSuccess
import app.rxutil.errorSingle
import app.tracking.AppInfo
import app.tracking.AppInstanceIdSource
import app.tracking.DeviceInfoSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Optional
import scheduling.ThreadExecutor
import io.reactivex.Single as a0_2
import io.reactivex.SingleEmitter as b0_2

class FirebaseAnalyticsTracker(
    context: Context,
    applicationInformationProvider: AppInfo,
    private val deviceInformationProvider: DeviceInfoSource,
    private val threadExecutor: ThreadExecutor
) :
    BaseAnalyticsTracker(applicationInformationProvider),
    AppInstanceIdSource {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun track(event: AnalyticsEvent) {
        // Dashes in the event name become underscores, so "ride-ordered" is logged as
        // "ride_ordered".
        firebaseAnalytics.logEvent(event.name.replace("-", "_"), event.toPropertyMap().toBundle())
    }

    override fun onCityChanged(city: String) {
        firebaseAnalytics.setUserProperty("city", city)
    }

    override fun identify(userId: String, email: String?) {
        firebaseAnalytics.setUserId(userId)
        addDefaultUserProperties(userId)
        onSessionStarted()
        FirebaseCrashlytics.getInstance().setUserId(userId)
        // A null email is stored as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("user_email", email.orEmpty())
    }

    override fun flush() {
        val userId: String? = null
        // Passing null removes the Firebase user id; the Crashlytics user id and key set in
        // identify are not touched here.
        firebaseAnalytics.setUserId(userId)
        clearUserProperties()
    }

    override fun onRegionChanged(regionId: String) {
        firebaseAnalytics.setUserProperty("region_id", regionId)
    }

    override fun onFirstOpen(firstOpen: Boolean) {
        firebaseAnalytics.setUserProperty("first_open", if (firstOpen) "true" else "false")
    }

    override fun onReset() {
        firebaseAnalytics.setUserProperty("os_version", deviceInformationProvider.sdkVersion)
        firebaseAnalytics.setUserProperty("device_manufacturer", deviceInformationProvider.manufacturer)
    }

    override fun onSessionStarted() {
        // A version of "3.2.1" is recorded as "3002001", and a version without an x.y.z part is
        // recorded as "-1".
        firebaseAnalytics.setUserProperty("version_number", parseVersionCode(applicationInformationProvider.version).toString())
    }

    override fun getAppInstanceId(): a0_2<Optional<String>> {
        // Both listeners run on threadExecutor. A null instance id emits an empty Optional, and
        // onErrorReturn turns a lookup failure into an empty Optional as well, so subscribers
        // receive no error from a Firebase failure.
        return a0_2.create { emitter: b0_2<Optional<String>> ->

            val onSuccess = { instanceId: String? ->
                emitter.emitSingleSuccess(Optional.ofNullable(instanceId))
            }
            firebaseAnalytics.appInstanceId
                .addOnSuccessListener(threadExecutor) { instanceId -> onSuccess(instanceId.let { it }) }
                .addOnFailureListener(threadExecutor) { exception -> emitter.errorSingle(exception) }
        }
            .onErrorReturn {
                Optional.empty()
            }
    }
}
