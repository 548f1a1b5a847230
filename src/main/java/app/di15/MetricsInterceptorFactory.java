/*
 * Produces the MetricsInterceptor from ApiClientModule.provideMetricsInterceptor, given a
 * MetricsReporter2. Its output is the type CheckoutServiceFactory takes for its metrics
 * interceptor. get() reruns the module call with a freshly fetched reporter each time.
 */
package app.di15;

import app.environment.MetricsInterceptor;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsReporter2;

public final class MetricsInterceptorFactory implements c_2<MetricsInterceptor> {
    public final ApiClientModule module;
    /**
     * Holds a MetricsReporter2 provider, which is a different type from the MetricsReporter that
     * RemoteMetricsSenderFactory uses.
     */
    public final Provider<MetricsReporter2> reporterProvider;

    public MetricsInterceptorFactory(ApiClientModule module, Provider<MetricsReporter2> reporterProvider) {
        this.module = module;
        this.reporterProvider = reporterProvider;
    }

    public static MetricsInterceptorFactory create(ApiClientModule module, Provider<MetricsReporter2> reporterProvider) {
        return new MetricsInterceptorFactory(module, reporterProvider);
    }

    public static MetricsInterceptor proxyProvide(ApiClientModule instance, MetricsReporter2 reporter) {
        return Preconditions2.checkProvidesReturn(instance.provideMetricsInterceptor(reporter));
    }

    @Override
    public MetricsInterceptor get() {
        return proxyProvide(module, reporterProvider.get());
    }
}
