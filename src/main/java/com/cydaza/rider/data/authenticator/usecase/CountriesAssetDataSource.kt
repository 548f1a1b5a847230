/*
 * Loads the country list for phone number entry from a JSON asset bundled with the app. execute
 * wraps the read in a Single, so nothing is read until subscription, and applies the provider's
 * schedulers. Gson parses the text into StaticCountryData, which converts it to MobileData.
 */
package com.cydaza.rider.data.authenticator.usecase

import android.content.res.AssetManager
import app.authenticator2.MobileDataUseCase
import com.cydaza.rider.domain.mobiledata.MobileData
import com.google.gson.Gson
import io.reactivex.Single
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

class CountriesAssetDataSource(
    private val gson: Gson,
    private val assetManager: AssetManager,
    private val threadScheduler: SchedulerProvider2
) : MobileDataUseCase {

    override fun execute(): Single<MobileData> = Single.fromCallable { loadCountries() }.applySchedulersSingle(threadScheduler)

    private fun loadCountries(): MobileData {
        // A missing asset makes open throw, and fromCallable turns that into an error on the
        // Single.
        val inputStream = assetManager.open(PHONE_COUNTRIES_FILE_NAME)
        // use closes the reader, and with it the asset stream, even if reading fails.
        val data = inputStream.bufferedReader().use {
            it.readText()
        }
        return gson.fromJson<StaticCountryData>(data, StaticCountryData::class.java).toMobileData()
    }

    companion object {
        private const val PHONE_COUNTRIES_FILE_NAME = "authenticator/countries.json"
    }

}
