/*
 * Produces a GPayUpdateUseCase from GPayNetworkModule.provideGPayUseCase, given an availability
 * checker, a GPayFacade, a SchedulerProvider2 and a MetricsCollector, with the result passed
 * through Preconditions.e. The class is abstract and holds no providers, so callers resolve all
 * four inputs themselves.
 */
package payments.di;

import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;

import app.gpay.GPayUpdateUseCase;
import di.Factory;
import di.Preconditions;
import gpay2.GPayAvailabilityChecker;
import gpay2.GPayFacade;
import metrics.MetricsCollector;
import scheduling.SchedulerProvider2;

public abstract class GPayGatewayFactory implements Factory<GPayUpdateUseCase> {
    public static GPayUpdateUseCase provideGPayGateway(GPayNetworkModule gPayNetworkModule, GPayAvailabilityChecker gPayAvailabilityChecker, GPayFacade gPayFacade, SchedulerProvider2 schedulerProvider, MetricsCollector metricsCollector) {
        return Preconditions.e(gPayNetworkModule.provideGPayUseCase(gPayAvailabilityChecker, gPayFacade, schedulerProvider, metricsCollector));
    }
}
