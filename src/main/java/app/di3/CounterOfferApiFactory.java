/*
 * Builds the CounterOfferApiDefinition from an Environment2 and an ApiClient through
 * HireModule.provideCounterOfferApiDefinition, and CounterOfferDataSourceFactory takes this
 * output. It mirrors DocumentStateApiFactory, which takes the same two input types through a
 * different module.
 */
package app.di3;

import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition;

import api.ApiClient;
import app.environment2.Environment2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class CounterOfferApiFactory
        implements Factory<CounterOfferApiDefinition> {
    public final HireModule module;
    /**
     * counterOfferSource yields the Environment2 and clock yields the ApiClient; provide passes
     * them to the module in that order.
     */
    public final Provider2<Environment2> counterOfferSource;
    public final Provider2<ApiClient> clock;

    public CounterOfferApiFactory(HireModule module,
                                  Provider2<Environment2> counterOfferSource,
                                  Provider2<ApiClient> clock) {
        this.module = module;
        this.counterOfferSource = counterOfferSource;
        this.clock = clock;
    }

    public static CounterOfferApiFactory create(HireModule module,
                                                Provider2<Environment2> counterOfferSource,
                                                Provider2<ApiClient> clock) {
        return new CounterOfferApiFactory(module, counterOfferSource, clock);
    }

    public static CounterOfferApiDefinition provide(HireModule module,
                                                    Environment2 counterOfferSource,
                                                    ApiClient clock) {
        return Preconditions2.checkNotNull(module.provideCounterOfferApiDefinition(counterOfferSource, clock));
    }

    @Override public CounterOfferApiDefinition get() {
        // Environment2 is resolved before ApiClient. No definition is stored, so each call reaches
        // the module again.
        return provide(module, counterOfferSource.get(), clock.get());
    }
}
