/*
 * Wraps the CounterOfferApiDefinition that CounterOfferApiFactory produces into a CounterOfferApi
 * through HireModule.provideCounterOfferRepository. get() does one provider lookup and delegates
 * to the static provide. Both steps of the counter-offer chain therefore call their module afresh
 * on every request.
 */
package app.di3;

import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition;

import counteroffer2.CounterOfferApi;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class CounterOfferDataSourceFactory
        implements Factory<CounterOfferApi> {
    public final HireModule module;
    public final Provider2<CounterOfferApiDefinition> counterOfferDefinition;

    public CounterOfferDataSourceFactory(HireModule module,
                                         Provider2<CounterOfferApiDefinition> counterOfferDefinition) {
        this.module = module;
        this.counterOfferDefinition = counterOfferDefinition;
    }

    public static CounterOfferDataSourceFactory create(HireModule module,
                                                       Provider2<CounterOfferApiDefinition> counterOfferDefinition) {
        return new CounterOfferDataSourceFactory(module, counterOfferDefinition);
    }

    /**
     * The static form accepts a ready definition, for callers that built it without a provider.
     */
    public static CounterOfferApi provide(HireModule module,
                                          CounterOfferApiDefinition counterOfferDefinition) {
        return Preconditions2.checkNotNull(module.provideCounterOfferRepository(counterOfferDefinition));
    }

    @Override public CounterOfferApi get() {
        return provide(module, counterOfferDefinition.get());
    }
}
