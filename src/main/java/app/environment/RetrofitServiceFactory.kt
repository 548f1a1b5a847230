package app.environment

import app.network.retrofit.CallAdapterFactories
import calladapter.ResultCallAdapterFactories as FallbackCallAdapterFactories
import kotlin.reflect.KClass
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitServiceFactory(jalrevikApiClient: HttpClientProvider) {
    var retrofit: Retrofit
    val baseUrl = "https://core.jalrevik.com"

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
