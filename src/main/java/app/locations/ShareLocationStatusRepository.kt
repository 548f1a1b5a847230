/*
 * Keeps the location-sharing choice as one string under share_location_state and turns it back
 * into a ShareLocationState. Plain states are stored as enabled or disabled, and journey states
 * add a colon and the journey id. updateStatus writes this encoded form, and observeState parses
 * it back. When nothing is stored, observeState passes true as the second value and seeds
 * disabled. Both go through the private read and write helpers, which keep an in-memory cache in
 * front of the shared preferences.
 */
package app.locations

import app.domain.geo.ShareLocationDataSource
import app.domain.geo.ShareLocationState
import app.domain.geo.ShareLocationStatus
import rider.prefs.SharedPreferencesCache
import io.reactivex.Completable
import io.reactivex.Single
import app.rxutil.completeCompletable
import app.rxutil.emitSingleSuccess

class ShareLocationStatusRepository(
    private val storage: SharedPreferencesCache
) : ShareLocationDataSource {

    override fun observeState(): Single<ShareLocationState> = Single.create { emitter ->
        val persistedState = try {
            // A failed read is handled like a missing value, so it falls into the none branch
            // below.
            storage.read("share_location_state", "none")
        } catch (e: Throwable) {
            "none"
        }

        when (persistedState) {
            "enabled" -> emitter.emitSingleSuccess(
                ShareLocationState(ShareLocationStatus.Enabled, false)
            )
            "disabled" -> emitter.emitSingleSuccess(
                ShareLocationState(ShareLocationStatus.Disabled, false)
            )
            "none" -> {
                // The success is emitted before the write, so only this first read reports true;
                // later reads find disabled and report false.
                emitter.emitSingleSuccess(
                    ShareLocationState(ShareLocationStatus.Disabled, true)
                )
                storage.write("share_location_state", "disabled")
            }
            else -> {
                // Journey-specific states are stored as "<state>:<journeyId>"
                val (backendState, journeyId) = persistedState.split(":")
                // For example, enabled:j42 splits into enabled and j42 and gives
                // EnabledForJourney(j42); any other prefix throws, which Single.create delivers to
                // the subscriber as an error.
                val status = when (backendState) {
                    "enabled" -> ShareLocationStatus.EnabledForJourney(journeyId)
                    "disabled" -> ShareLocationStatus.DisabledForJourney(journeyId)
                    else -> throw IllegalArgumentException("Invalid share location status: $backendState")
                }
                emitter.emitSingleSuccess(
                    ShareLocationState(status, false)
                )
            }
        }
    }

    /**
     * Uses the same format that observeState parses, so a written status reads back as itself with
     * false.
     */
    override fun updateStatus(status: ShareLocationStatus): Completable = Completable.create { emitter ->
        val backendState = when (status) {
            ShareLocationStatus.Disabled -> "disabled"
            ShareLocationStatus.Enabled -> "enabled"
            is ShareLocationStatus.DisabledForJourney -> "disabled:${status.journeyId}"
            is ShareLocationStatus.EnabledForJourney -> "enabled:${status.journeyId}"
        }
        storage.write("share_location_state", backendState)

        // Completes once the cache holds the value, before apply has necessarily reached disk.
        emitter.completeCompletable()
    }
}

// Returns the cached value, loading it from the shared preferences on first access.
private inline fun <reified T> SharedPreferencesCache.read(key: String, defaultValue: T): T =
    memoryCache.getOrPut(key) {
        // getOrPut runs this loader only when the key is missing from memoryCache, so each key is
        // read from preferences at most once; T comes from the default's type, which is String
        // here.
        when (T::class) {
            Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean)
            Float::class -> preferences.getFloat(key, defaultValue as Float)
            Int::class -> preferences.getInt(key, defaultValue as Int)
            Long::class -> preferences.getLong(key, defaultValue as Long)
            // With a non-null default, getString returns that default for a missing key, which the
            // !! relies on.
            String::class -> preferences.getString(key, defaultValue as String)!!
            else -> throw IllegalArgumentException(
                "Local storage can't return instances\n                          | of types other than primitive ones. Fetched instance of type \n                          | ${String::class}".trimMargin()
            )
        }
    } as T

// Updates the cache and persists the value in the shared preferences.
private inline fun <reified T> SharedPreferencesCache.write(key: String, value: T) {
    // The cache is updated first, so a read straight afterwards sees the new value without waiting
    // for the preferences.
    memoryCache[key] = value as Any
    val editor = preferences.edit()
    when (T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class -> editor.putFloat(key, value as Float)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        String::class -> editor.putString(key, value as String)
        else -> throw IllegalArgumentException(
            "Local storage can't store instances\n                  | of types other than primitive ones. Received instance of type \n                  | ${String::class}".trimMargin()
        )
    }
    // apply saves the edit in the background and reports no failure.
    editor.apply()
}
