/*
 * Builds an RHStateManager from ten dependencies through StateModule.provideStateManager. The
 * constructor and create store the module and ten providers. get() resolves all ten on each call
 * and passes them through the static provideService, which forwards them in the same order and
 * runs the module's result through di.Preconditions2.checkProvidesReturn. The RHStateSubject input
 * is the type StateFactory supplies from the same StateModule type, and JourneyFactory also
 * consumes the QuaneVanSubject type. No manager is stored, so every get() builds another.
 */
package com.cydaza.rider.presentation.states.injector;

import admin2.AdminFlagsStore;
import app.journey.state2.QuaneVanFlow;
import app.journey.state2.QuaneVanSource;
import app.journey.state2.QuaneVanSubject;
import app.journey.state2.RHStateManager;
import app.journey.state2.RHStateStore;
import app.journey.state2.RHStateSubject;
import rating4.RatingApi;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import app.validation.Validatable;

public final class ServiceFactory implements di.c_2<RHStateManager> {
    /**
     * Module that performs the construction. StateFactory and StateRecoveryFactory hold the same
     * StateModule type.
     */
    public final StateModule component;
    public final dagger.internal.Provider<RHStateSubject> rhStateSubjectProvider;
    /**
     * The QuaneVan subject, source and flow are three separate providers, passed second to fourth.
     */
    public final dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider;
    public final dagger.internal.Provider<QuaneVanSource> quaneVanSourceProvider;
    public final dagger.internal.Provider<QuaneVanFlow> quaneVanFlowProvider;
    public final dagger.internal.Provider<RHStateStore> rhStateStoreProvider;
    /**
     * Reachability status is resolved sixth, right after the RHStateStore.
     */
    public final dagger.internal.Provider<ReachabilityStatusSource> reachabilityProvider;
    public final dagger.internal.Provider<Validatable> validatableProvider;
    public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;
    public final dagger.internal.Provider<RatingApi> ratingApiProvider;
    /**
     * The last input, resolved after the RatingApi.
     */
    public final dagger.internal.Provider<AdminFlagsStore> adminFlagsProvider;

    /**
     * Parameters are in the module method's order. All ten provider types differ, so a swapped
     * pair fails to compile rather than wiring the wrong value.
     */
    public ServiceFactory(StateModule stateModule, dagger.internal.Provider<RHStateSubject> rhStateSubjectProvider, dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider, dagger.internal.Provider<QuaneVanSource> quaneVanSourceProvider, dagger.internal.Provider<QuaneVanFlow> quaneVanFlowProvider, dagger.internal.Provider<RHStateStore> rhStateStoreProvider, dagger.internal.Provider<ReachabilityStatusSource> reachabilityProvider, dagger.internal.Provider<Validatable> validatableProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider, dagger.internal.Provider<RatingApi> ratingApiProvider, dagger.internal.Provider<AdminFlagsStore> adminFlagsProvider) {
        this.component = stateModule;
        this.rhStateSubjectProvider = rhStateSubjectProvider;
        this.quaneVanSubjectProvider = quaneVanSubjectProvider;
        this.quaneVanSourceProvider = quaneVanSourceProvider;
        this.quaneVanFlowProvider = quaneVanFlowProvider;
        this.rhStateStoreProvider = rhStateStoreProvider;
        this.reachabilityProvider = reachabilityProvider;
        this.validatableProvider = validatableProvider;
        this.schedulerProvider = schedulerProvider;
        this.ratingApiProvider = ratingApiProvider;
        this.adminFlagsProvider = adminFlagsProvider;
    }

    public static ServiceFactory create(StateModule stateModule, dagger.internal.Provider<RHStateSubject> rhStateSubjectProvider, dagger.internal.Provider<QuaneVanSubject> quaneVanSubjectProvider, dagger.internal.Provider<QuaneVanSource> quaneVanSourceProvider, dagger.internal.Provider<QuaneVanFlow> quaneVanFlowProvider, dagger.internal.Provider<RHStateStore> rhStateStoreProvider, dagger.internal.Provider<ReachabilityStatusSource> reachabilityProvider, dagger.internal.Provider<Validatable> validatableProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider, dagger.internal.Provider<RatingApi> ratingApiProvider, dagger.internal.Provider<AdminFlagsStore> adminFlagsProvider) {
        return new ServiceFactory(stateModule, rhStateSubjectProvider, quaneVanSubjectProvider, quaneVanSourceProvider, quaneVanFlowProvider, rhStateStoreProvider, reachabilityProvider, validatableProvider, schedulerProvider, ratingApiProvider, adminFlagsProvider);
    }

    /**
     * Accepts resolved values for callers that have no factory. Arguments are passed on unchanged
     * and in the same order.
     */
    public static RHStateManager provideService(StateModule stateModule, RHStateSubject rHStateSubject, QuaneVanSubject quaneVanSubject, QuaneVanSource quaneVanSource, QuaneVanFlow quaneVanFlow, RHStateStore rHStateStore, ReachabilityStatusSource reachabilityStatusSource, Validatable validatable, SchedulerProvider2 schedulerProvider2, RatingApi ratingApi, AdminFlagsStore adminFlagsStore) {
        return di.Preconditions2.checkProvidesReturn(stateModule.provideStateManager(rHStateSubject, quaneVanSubject, quaneVanSource, quaneVanFlow, rHStateStore, reachabilityStatusSource, validatable, schedulerProvider2, ratingApi, adminFlagsStore));
    }

    @Override
    public RHStateManager get() {
        // Java evaluates the ten get() calls left to right, from the state subject to the admin
        // flags. If any provider throws, the later providers are not asked and the module is not
        // called.
        return provideService(this.component, this.rhStateSubjectProvider.get(), this.quaneVanSubjectProvider.get(), this.quaneVanSourceProvider.get(), this.quaneVanFlowProvider.get(), this.rhStateStoreProvider.get(), this.reachabilityProvider.get(), this.validatableProvider.get(), this.schedulerProvider.get(), this.ratingApiProvider.get(), this.adminFlagsProvider.get());
    }
}
