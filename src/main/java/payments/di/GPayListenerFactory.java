/*
 * Produces a MetricSink by handing a MetricsCollector to
 * PaymentActivityModule.provideMetricsReporter and passing the result through Preconditions.e;
 * get() resolves the collector from contextProvider first.
 */
package payments.di;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import metrics.MetricSink;
import metrics.MetricsCollector;

public final class GPayListenerFactory implements Factory<MetricSink> {
    /**
     * Supplies the MetricsCollector, not a context; it is read on every get().
     */
    public final Provider<MetricsCollector> contextProvider;
    public final PaymentActivityModule module;

    public GPayListenerFactory(PaymentActivityModule paymentActivityModule, Provider<MetricsCollector> contextProvider) {
        this.module = paymentActivityModule;
        this.contextProvider = contextProvider;
    }

    public static GPayListenerFactory create(PaymentActivityModule paymentActivityModule, Provider<MetricsCollector> contextProvider) {
        return new GPayListenerFactory(paymentActivityModule, contextProvider);
    }

    public static MetricSink provideGPayListener(PaymentActivityModule paymentActivityModule, MetricsCollector metricsCollector) {
        return Preconditions.e(paymentActivityModule.provideMetricsReporter(metricsCollector));
    }

    @Override
    public MetricSink get() {
        // Each call asks the module again, so any reuse of one MetricSink depends on the module or
        // on scoping outside this class.
        return provideGPayListener(this.module, this.contextProvider.get());
    }
}
