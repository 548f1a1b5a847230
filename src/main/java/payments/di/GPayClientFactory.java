/*
 * Builds a GPayAvailabilityChecker from PaymentRepositoryModule.providePaymentRepository with a
 * PaymentsClient and a ThreadExecutor, passing the result through Preconditions.e; the class is
 * abstract, so only the static method is used.
 */
package payments.di;

import com.google.android.gms.wallet.PaymentsClient;

import di.Factory;
import di.Preconditions;
import gpay2.GPayAvailabilityChecker;
import scheduling.ThreadExecutor;

public abstract class GPayClientFactory implements Factory<GPayAvailabilityChecker> {
    public static GPayAvailabilityChecker provideGPayClient(PaymentRepositoryModule paymentRepositoryModule, PaymentsClient paymentsClient, ThreadExecutor threadExecutor) {
        return Preconditions.e(paymentRepositoryModule.providePaymentRepository(paymentsClient, threadExecutor));
    }
}
