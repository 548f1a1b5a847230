/*
 * Builds a Retrofit instance over the shared client and creates service implementations from it.
 * The base URL comes from the server system property when it is set, and from the built-in default
 * otherwise. Retrofit asks call adapter factories in the order they were added, so the fallback
 * set is used only when the first declines.
 */
package app.environment

import app.environment2.Environment2
import app.network.retrofit.CallAdapterFactories
import calladapter.ResultCallAdapterFactories as FallbackCallAdapterFactories
import kotlin.reflect.KClass
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceFactory(jalrevikApiClient: HttpClientProvider) {
    var retrofit: Retrofit
    val baseUrl = System.getProperty(Environment2.SERVER_SETTING) ?: "https://core.jalrevik.com"

    init {
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(jalrevikApiClient.client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactories.create())
                .addCallAdapterFactory(FallbackCallAdapterFactories.create())
                .build()
    }

    fun <T : Any> createService(apiClass: KClass<T>): T = retrofit.create(apiClass.java)
}
