/*
 * Supplies the Google Pay PaymentsClient, which is built by PaymentsClientFactory.
 */
package payments.di

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import gpay.PaymentsClientFactory

@Module
class PaymentsClientModule {
    /**
     * This binding is unscoped, so each injection calls the factory again.
     */
    @Provides
    fun providePaymentsClient(context: Context, appBuildResource: AppBuildResource): PaymentsClient =
        PaymentsClientFactory.createPaymentsClient(context, appBuildResource)
}
