/*
 * Reads typed settings from Firebase Remote Config and exposes a refresh as a Completable. The
 * getters return whatever values are currently active. observeChanges fetches and activates new
 * values, so the getters only see fetched values after that Completable completes.
 */
package app.remoteconfig

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsDataSource
import app.rxutil.completeCompletable
import app.rxutil.errorCompletable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import scheduling.ThreadExecutor

class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val threadExecutor: ThreadExecutor
) : RemoteSettingsDataSource {

    override fun getLongSetting(remoteSetting: RemoteSettingKey): Long {
        return remoteConfig.getLong(remoteSetting.key)
    }

    override fun getBooleanSetting(remoteSetting: RemoteSettingKey): Boolean {
        return remoteConfig.getBoolean(remoteSetting.key)
    }

    override fun getStringSetting(key: String): String {
        return remoteConfig.getString(key)
    }

    /**
     * Cold, so each subscription starts its own fetch-and-activate.
     */
    override fun observeChanges() = Completable.create { subscribeFetch(it) }

    private fun subscribeFetch(subscriber: CompletableEmitter) {
        // Both listeners run on threadExecutor. Success ignores the Boolean result, so the
        // Completable also completes when no new values were activated.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(threadExecutor) { success ->
                subscriber.completeCompletable()
            }
            .addOnFailureListener(threadExecutor) { failureException ->
                subscriber.errorCompletable(failureException)
            }
    }
}
