/*
 * Supplies a RemoteMetricsSender from MetricsModule.provideRiderMetricProvider, given the
 * MetricsReporter drawn from its provider. get() fetches the reporter and calls the module on
 * every request.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsReporter;
import metrics.RemoteMetricsSender;

public final class RemoteMetricsSenderFactory implements c_2<RemoteMetricsSender> {
    public final MetricsModule module;
    /**
     * Yields a MetricsReporter, which is a separate type from the MetricsReporter2 used by
     * MetricsInterceptorFactory.
     */
    public final Provider<MetricsReporter> dataProvider;

    public RemoteMetricsSenderFactory(MetricsModule module, Provider<MetricsReporter> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static RemoteMetricsSenderFactory create(MetricsModule module, Provider<MetricsReporter> dataProvider) {
        return new RemoteMetricsSenderFactory(module, dataProvider);
    }

    public static RemoteMetricsSender proxyProvide(MetricsModule instance, MetricsReporter reporter) {
        return Preconditions2.checkProvidesReturn(instance.provideRiderMetricProvider(reporter));
    }

    @Override
    public RemoteMetricsSender get() {
        return proxyProvide(module, dataProvider.get());
    }
}
