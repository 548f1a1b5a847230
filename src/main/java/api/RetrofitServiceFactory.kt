/*
 * Owns one Retrofit instance that combines a base URL, the ApiClient's OkHttp client and a JSON
 * converter, and turns API interface classes into working service objects. By default JSON goes
 * through Gson with a fixed date pattern. The two call adapter factories are registered in order,
 * and Retrofit asks them in that order.
 */
package api

import app.network.retrofit.CallAdapterFactories
import calladapter.ResultCallAdapterFactories
import com.google.gson.GsonBuilder
import logging.loggerOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

class RetrofitServiceFactory(
    url: String,
    cydazaApiClient: ApiClient,
    customConverterFactory: GsonConverterFactory? = null
) {

    private companion object {
        private const val GSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }

    private val gson = GsonBuilder().setDateFormat(GSON_DATE_FORMAT).create()

    /**
     * A custom converter factory replaces the local gson entirely, so GSON_DATE_FORMAT has no
     * effect in that case.
     */
    private val converterFactory = customConverterFactory ?: GsonConverterFactory.create(gson)

    private val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(cydazaApiClient.client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(CallAdapterFactories.create())
        .addCallAdapterFactory(ResultCallAdapterFactories.create())
        .build()

    /**
     * Read once from the built client, purely for the log line in createService.
     */
    private val retryOnConnectionFailure = cydazaApiClient.client.retryOnConnectionFailure

    fun <T : Any> createService(apiClass: KClass<T>): T {
        // Matches on the simple class name only, so a same-named interface in any package triggers
        // the log too.
        if (apiClass.java.simpleName == "JourneyApiDefinition") {
            loggerOf(this).d("Created Journey endpoint with retryOnConnectionFailure: $retryOnConnectionFailure")
        }
        return retrofit.create(apiClass.java)
    }

}
