/*
 * Builds a PaymentsClient from an Android Context and an AppBuildResource via
 * PaymentsClientModule.providePaymentsClient, passing the result through Preconditions.e; the
 * class is abstract, so only the static method is called.
 */
package payments.di;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import flavor.AppBuildResource;
import di.Factory;
import di.Preconditions;

public abstract class PaymentsClientFactory implements Factory<PaymentsClient> {
    public static PaymentsClient providePaymentsClient(PaymentsClientModule paymentsClientModule, Context context, AppBuildResource appBuildResource) {
        return Preconditions.e(paymentsClientModule.providePaymentsClient(context, appBuildResource));
    }
}
