/*
 * Builds the PSD2 network chain: a Retrofit Psd2ApiDefinition on the server API URL is wrapped as
 * Psd2Api, then as Psd2Resource.
 */
package app.di9

import api.RetrofitServiceFactory
import app.environment2.Environment2
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiClient
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import api.ApiClient
import psd22.Psd2Api
import psd22.Psd2Resource

@Module
class Psd2ApiModule {

    @Provides
    @Reusable
    fun providePsd2Resource(
        psd2Api: Psd2Api
    ): Psd2Resource = Psd2Resource(psd2Api)

    @Provides
    fun provideApi(paymentMethodApiDefinition: Psd2ApiDefinition
    ): Psd2Api = Psd2ApiClient(paymentMethodApiDefinition)

    @Provides
    fun provideApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): Psd2ApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(Psd2ApiDefinition::class)

}
