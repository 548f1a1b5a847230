/*
 * Builds the ClubBannerStateProvider2 through WeldaNoModule.provideCancelBadPracticesPolicy from
 * five resolved inputs: experiment variants, loyalty level, the loyalty-benefit flag, the
 * cancel-dialog store and a clock. The CancelDialogShownStore it consumes is the type
 * CancelDialogShownStoreFactory supplies, so that binding must be reachable in the same graph.
 * get() resolves all five providers and passes them positionally to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import app.injection.Clock2;
import app.solnomex.CancelDialogShownStore;
import app.solnomex.ClubBannerStateProvider2;
import experiments.ExperimentVariantProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.loyalty4.LoyaltyLevelSource;

public final class ClubBannerStateProviderFactory
implements c_2<ClubBannerStateProvider2> {
    public final WeldaNoModule cancelBadPracticesModule;
    /**
     * There are five providers, one per module-method argument. Their declaration order matches
     * the parameter order of provide and of provideCancelBadPracticesPolicy.
     */
    public final Provider<ExperimentVariantProvider> experimentVariantProvider;
    public final Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider;
    public final Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider;
    public final Provider<CancelDialogShownStore> cancelDialogShownStoreProvider;
    public final Provider<Clock2> clock2Provider;

    public ClubBannerStateProviderFactory(WeldaNoModule cancelBadPracticesModule, Provider<ExperimentVariantProvider> experimentVariantProvider, Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider, Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider, Provider<CancelDialogShownStore> cancelDialogShownStoreProvider, Provider<Clock2> clock2Provider) {
        this.cancelBadPracticesModule = cancelBadPracticesModule;
        this.experimentVariantProvider = experimentVariantProvider;
        this.loyaltyLevelSourceProvider = loyaltyLevelSourceProvider;
        this.isLoyaltyBenefitEnabledProvider = isLoyaltyBenefitEnabledProvider;
        this.cancelDialogShownStoreProvider = cancelDialogShownStoreProvider;
        this.clock2Provider = clock2Provider;
    }

    public static ClubBannerStateProviderFactory create(WeldaNoModule cancelBadPracticesModule, Provider<ExperimentVariantProvider> experimentVariantProvider, Provider<LoyaltyLevelSource> loyaltyLevelSourceProvider, Provider<IsLoyaltyBenefitEnabled> isLoyaltyBenefitEnabledProvider, Provider<CancelDialogShownStore> cancelDialogShownStoreProvider, Provider<Clock2> clock2Provider) {
        return new ClubBannerStateProviderFactory(cancelBadPracticesModule, experimentVariantProvider, loyaltyLevelSourceProvider, isLoyaltyBenefitEnabledProvider, cancelDialogShownStoreProvider, clock2Provider);
    }

    /**
     * Takes already-resolved values, so a caller holding instances can build the provider without
     * going through the Provider fields.
     */
    public static ClubBannerStateProvider2 provide(WeldaNoModule cancelBadPracticesModule, ExperimentVariantProvider experimentVariantProvider, LoyaltyLevelSource loyaltyLevelSource, IsLoyaltyBenefitEnabled isLoyaltyBenefitEnabled, CancelDialogShownStore cancelDialogShownStore, Clock2 clock2) {
        return Preconditions2.checkProvidesReturn(cancelBadPracticesModule.provideCancelBadPracticesPolicy(experimentVariantProvider, loyaltyLevelSource, isLoyaltyBenefitEnabled, cancelDialogShownStore, clock2));
    }

    @Override
    public ClubBannerStateProvider2 get() {
        // Java evaluates these get() calls left to right, so the experiment provider is resolved
        // first and the clock last. If any provider throws, the ones after it are not called and
        // the module method never runs.
        return ClubBannerStateProviderFactory.provide(this.cancelBadPracticesModule, this.experimentVariantProvider.get(), this.loyaltyLevelSourceProvider.get(), this.isLoyaltyBenefitEnabledProvider.get(), this.cancelDialogShownStoreProvider.get(), this.clock2Provider.get());
    }
}
