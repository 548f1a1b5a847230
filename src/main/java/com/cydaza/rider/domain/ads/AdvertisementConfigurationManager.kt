/*
 * Supplies the ads configuration from a reactive cache, sends impression events and stores fetched
 * configurations. Loading depends on the ADS remote setting. When the setting is off or the cache
 * read fails, it falls back to a default-constructed AdvertisementConfiguration. A failed save
 * clears the whole cache.
 */
package com.cydaza.rider.domain.ads

import rider.ads.tracking.AdvertisementImpression
import rider.ads.tracking.AdvertisementImpressionSender
import authorization3.AuthorizationRepository
import app.cache.ReactiveCache
import logging.loggerOf
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.user3.AppUserManager
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class AdvertisementConfigurationManager(
    private val repository: ReactiveCache<String, AdvertisementConfiguration>,
    private val remoteSettings: RemoteSettingsRepository,
    private val api: AdvertisementImpressionSender,
    private val appUserResource: AppUserManager,
    private val appAuthorizationResource: AuthorizationRepository
) {
    fun loadConfiguration(): r_2<AdvertisementConfiguration> {
        return if (remoteSettings.getBooleanSetting(RemoteSettingKey.ADS)) {
            // Reads the single entry under the fixed key "UNIQUE". Errors are logged and then
            // swallowed, so this stream never terminates with an error.
            repository.getByKeyRx("UNIQUE")
                .doOnError {
                    loggerOf(this).log("ADS_LOG Error loading ads $it")
                }
                .onErrorReturnItem(AdvertisementConfiguration())
        } else {
            r_2.just(AdvertisementConfiguration())
        }
    }

    fun sendImpression(advertisementImpression: AdvertisementImpression): b_2 {
        // The header is null when there is no current user or no authorization stored for that
        // user's id; the impression is still passed on with that null.
        val authHeader = appUserResource.getCurrentUser()?.let {
            appAuthorizationResource.get(it.id)
        }?.authorizationHeader

        return api.sendImpression(
            auth = authHeader,
            advertisementImpression = advertisementImpression
        )
    }

    /**
     * Each emitted configuration is put into the cache and the put's emissions are discarded. An
     * error from the source or from any put switches to logging and deleting every cached entry.
     */
    fun saveAdvertisements(result: r_2<AdvertisementConfiguration>): b_2 =
        result.flatMapCompletable(::saveConfigurationAndIgnore).onErrorResumeNext(::onSaveError)

    private fun saveConfigurationAndIgnore(configuration: AdvertisementConfiguration) =
        configuration
            .also { loggerOf(this).log("ADS_LOG Config retrieved $it") }
            .let(repository::putRx)
            .ignoreElements()

    private fun onSaveError(error: Throwable) =
        loggerOf(this).log("ADS_LOG Error Saving Ads $error")
            .run { repository.deleteAllRx() }
}
