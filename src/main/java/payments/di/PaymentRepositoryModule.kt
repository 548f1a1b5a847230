/*
 * Binds the Google Pay availability check to GPayIsReadyChecker, built from the payments client
 * and a thread executor.
 */
package payments.di

import com.google.android.gms.wallet.PaymentsClient
import dagger.Module
import dagger.Provides
import gpay.GPayIsReadyChecker
import gpay2.GPayAvailabilityChecker
import scheduling.ThreadExecutor

@Module
class PaymentRepositoryModule {

    /**
     * This binding is unscoped, so each request creates a new checker.
     */
    @Provides
    fun providePaymentRepository(
        paymentsClient: PaymentsClient,
        threadExecutor: ThreadExecutor,
    ): GPayAvailabilityChecker =
        GPayIsReadyChecker(paymentsClient, threadExecutor)
}
