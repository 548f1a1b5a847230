/*
 * Builds the tips ViewModel from a TipsModule and seven holders, among them the TipWithKindSource
 * that UpStoreFactory returns. get() resolves all seven holders in a fixed order and passes the
 * values to the static provideViewModel, which forwards them unchanged to
 * TipsModule.provideTipsViewModel. The module is held directly, not through a holder, so every
 * call uses the same module.
 */
package app.di.tips;

import androidx.lifecycle.ViewModel;
import analytics2.AnalyticsTracker;
import app.journey.termination.JourneyTerminator;
import app.journey.termination.TerminateLocallyUseCase;
import app.state.recovery.StateRecovery;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import tips2.TipWithKindSource;

public final class UpViewModelFactory implements c_2<ViewModel> {
    /**
     * Fields are declared in name order, not in the order the module needs them; only the
     * constructor and get() fix that order.
     */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<JourneyTerminator> journeyTerminatorProvider;
    public final TipsModule module;
    public final Provider<SchedulerProvider2> schedulerProvider;
    public final Provider<StateRecovery> stateRecoveryProvider;
    public final Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;
    public final Provider<TipWithKindSource> tipWithKindSourceProvider;
    public final Provider<ViewStateLookup> viewStateLookupProvider;

    /**
     * Argument position decides which field each holder lands in. For example, the fifth argument,
     * provider25, is the TipWithKindSource holder: it is stored in tipWithKindSourceProvider and
     * read fifth in get(), so it also reaches provideTipsViewModel fifth.
     */
    public UpViewModelFactory(TipsModule tipsModule, Provider<StateRecovery> provider2, Provider<JourneyTerminator> provider22, Provider<TerminateLocallyUseCase> provider23, Provider<ViewStateLookup> provider24, Provider<TipWithKindSource> provider25, Provider<AnalyticsTracker> provider26, Provider<SchedulerProvider2> provider27) {
        this.module = tipsModule;
        this.stateRecoveryProvider = provider2;
        this.journeyTerminatorProvider = provider22;
        this.terminateLocallyUseCaseProvider = provider23;
        this.viewStateLookupProvider = provider24;
        this.tipWithKindSourceProvider = provider25;
        this.analyticsTrackerProvider = provider26;
        this.schedulerProvider = provider27;
    }

    public static UpViewModelFactory create(TipsModule tipsModule, Provider<StateRecovery> provider2, Provider<JourneyTerminator> provider22, Provider<TerminateLocallyUseCase> provider23, Provider<ViewStateLookup> provider24, Provider<TipWithKindSource> provider25, Provider<AnalyticsTracker> provider26, Provider<SchedulerProvider2> provider27) {
        return new UpViewModelFactory(tipsModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27);
    }

    public static ViewModel provideViewModel(TipsModule tipsModule, StateRecovery stateRecovery, JourneyTerminator journeyTerminator, TerminateLocallyUseCase terminateLocallyUseCase, ViewStateLookup viewStateLookup, TipWithKindSource tipWithKindSource, AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider2) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsViewModel(stateRecovery, journeyTerminator, terminateLocallyUseCase, viewStateLookup, tipWithKindSource, analyticsTracker, schedulerProvider2));
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so the holders are resolved from
        // stateRecoveryProvider through schedulerProvider before the module runs, and a holder
        // that throws stops the rest.
        return provideViewModel(this.module, this.stateRecoveryProvider.get(), this.journeyTerminatorProvider.get(), this.terminateLocallyUseCaseProvider.get(), this.viewStateLookupProvider.get(), this.tipWithKindSourceProvider.get(), this.analyticsTrackerProvider.get(), this.schedulerProvider.get());
    }
}
