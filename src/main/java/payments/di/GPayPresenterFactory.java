/*
 * Produces a GPayLauncherObserver by passing an AppCompatActivity and a PaymentsClient to
 * PaymentActivityModule.provideGooglePayLauncher. get() resolves the activity provider, then the
 * client provider, and forwards both with the module to the static method, which returns the
 * module's result after Preconditions.e.
 */
package payments.di;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.wallet.PaymentsClient;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import gpay.GPayLauncherObserver;

public final class GPayPresenterFactory implements Factory<GPayLauncherObserver> {
    /**
     * Resolved on every get(), so each observer built is tied to whatever activity this provider
     * yields at that moment.
     */
    public final Provider<AppCompatActivity> activityProvider;
    public final Provider<PaymentsClient> clientProvider;
    public final PaymentActivityModule module;

    public GPayPresenterFactory(PaymentActivityModule paymentActivityModule, Provider<AppCompatActivity> activityProvider, Provider<PaymentsClient> clientProvider) {
        this.module = paymentActivityModule;
        this.activityProvider = activityProvider;
        this.clientProvider = clientProvider;
    }

    public static GPayPresenterFactory create(PaymentActivityModule paymentActivityModule, Provider<AppCompatActivity> activityProvider, Provider<PaymentsClient> clientProvider) {
        return new GPayPresenterFactory(paymentActivityModule, activityProvider, clientProvider);
    }

    /**
     * Usable without a factory instance when the activity and the client are already in hand; the
     * module is asked on each call.
     */
    public static GPayLauncherObserver providePresenter(PaymentActivityModule paymentActivityModule, AppCompatActivity appCompatActivity, PaymentsClient paymentsClient) {
        return Preconditions.e(paymentActivityModule.provideGooglePayLauncher(appCompatActivity, paymentsClient));
    }

    @Override
    public GPayLauncherObserver get() {
        return providePresenter(this.module, this.activityProvider.get(), this.clientProvider.get());
    }
}
