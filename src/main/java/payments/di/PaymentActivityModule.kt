/*
 * Provides the Google Pay launcher and the metrics sink for a payment activity.
 */
package payments.di

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.PaymentsClient
import dagger.Module
import dagger.Provides
import dagger.Reusable
import gpay.GPayLauncherObserver
import metrics.ManagerMetricSink
import metrics.MetricSink
import metrics.MetricsCollector

@Module
class PaymentActivityModule {
    @Provides
    @Reusable
    fun provideGooglePayLauncher(activity: AppCompatActivity, paymentsClient: PaymentsClient): GPayLauncherObserver =
        GPayLauncherObserver(activity.activityResultRegistry, paymentsClient)

    /**
     * This binding is unscoped, so each injection wraps the collector in a new ManagerMetricSink.
     */
    @Provides
    fun provideMetricsReporter(metricsManager: MetricsCollector): MetricSink = ManagerMetricSink(metricsManager)
}
