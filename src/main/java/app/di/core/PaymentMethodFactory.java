/*
 * Builds a RouteLoader by calling module.provideRouteUseCase with a route repository and a thread
 * scheduler. get() resolves both providers, repository first, and passes them through the static
 * provide, which also accepts ready values. JourneyViewModelFactory takes RouteLoader as its
 * seventeenth dependency.
 */
package app.di.core;

import app.route.RouteRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journeys.RouteLoader;
import scheduling.ThreadScheduler;

public final class PaymentMethodFactory implements c_2<RouteLoader> {
    public final JourneyDependenciesModule module;
    public final Provider<RouteRepository> routeRepositoryProvider;
    public final Provider<ThreadScheduler> threadSchedulerProvider;

    public PaymentMethodFactory(JourneyDependenciesModule module, Provider<RouteRepository> routeRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    /**
     * Static alternative to the constructor with the same parameter order.
     */
    public static PaymentMethodFactory create(JourneyDependenciesModule module, Provider<RouteRepository> routeRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        return new PaymentMethodFactory(module, routeRepositoryProvider, threadSchedulerProvider);
    }

    /**
     * The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static RouteLoader provide(JourneyDependenciesModule module, RouteRepository routeRepository, ThreadScheduler threadScheduler) {
        return Preconditions2.checkProvidesReturn(module.provideRouteUseCase(routeRepository, threadScheduler));
    }

    @Override
    public RouteLoader get() {
        // Each call resolves both providers again and calls the module again. No RouteLoader is
        // kept in this class.
        return provide(this.module, this.routeRepositoryProvider.get(), this.threadSchedulerProvider.get());
    }
}
