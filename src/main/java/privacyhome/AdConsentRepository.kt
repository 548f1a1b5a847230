package privacyhome

import com.cydaza.rider.data.user.adconsent.UserAdConsentApiDefinition
import io.reactivex.Completable
import rider.prefs.SharedPreferencesCache
import unnamed.UserAdConsentRequest

/**
 * The rider's ad consent: sent to the server (UserAdConsentApiDefinition), and the last answer the server took
 * kept on the device under "ad_consent", since the API offers no read of it.
 */
class AdConsentRepository(
    private val api: UserAdConsentApiDefinition,
    private val storage: SharedPreferencesCache,
) {

    /** The consent last registered, or null when the rider has not answered yet. */
    fun consent(): Boolean? =
        if (storage.preferences.contains(KEY)) storage.preferences.getBoolean(KEY, false) else null

    /** Registers [accepted] on the server; it is kept on the device only once the server took it. */
    fun register(accepted: Boolean): Completable =
        api.registerAdConsent(UserAdConsentRequest(accepted))
            .doOnComplete { storage.preferences.edit().putBoolean(KEY, accepted).apply() }

    private companion object {
        const val KEY = "ad_consent"
    }
}
