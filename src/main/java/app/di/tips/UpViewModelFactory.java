package app.di.tips;

import androidx.lifecycle.ViewModel;
import analytics2.AnalyticsTracker;
import app.journey.termination.JourneyTerminator;
import app.journey.termination.TerminateLocallyUseCase;
import app.state.recovery.StateRecovery;
import viewstate.ViewStateLookup;
import di.c_2;
import di.e_2;
import di.f;
import scheduling.SchedulerProvider2;
import tips2.TipWithKindSource;

/**
 * Builds the tips ViewModel from the module plus seven dependencies. Fields are declared
 * alphabetically, but the constructor, create, provideViewModel and provideTipsViewModel share one
 * positional order. That order is state recovery, journey terminator, terminate-locally use case,
 * view state lookup, tip source, analytics tracker, scheduler.
 */
public final class UpViewModelFactory implements c_2<ViewModel> {
    public final f<AnalyticsTracker> analyticsTrackerProvider;
    public final f<JourneyTerminator> journeyTerminatorProvider;
    public final TipsModule module;
    public final f<SchedulerProvider2> schedulerProvider;
    public final f<StateRecovery> stateRecoveryProvider;
    public final f<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;
    public final f<TipWithKindSource> tipWithKindSourceProvider;
    public final f<ViewStateLookup> viewStateLookupProvider;

    public UpViewModelFactory(TipsModule tipsModule, f<StateRecovery> provider2, f<JourneyTerminator> provider22, f<TerminateLocallyUseCase> provider23, f<ViewStateLookup> provider24, f<TipWithKindSource> provider25, f<AnalyticsTracker> provider26, f<SchedulerProvider2> provider27) {
        this.module = tipsModule;
        this.stateRecoveryProvider = provider2;
        this.journeyTerminatorProvider = provider22;
        this.terminateLocallyUseCaseProvider = provider23;
        this.viewStateLookupProvider = provider24;
        this.tipWithKindSourceProvider = provider25;
        this.analyticsTrackerProvider = provider26;
        this.schedulerProvider = provider27;
    }

    public static UpViewModelFactory create(TipsModule tipsModule, f<StateRecovery> provider2, f<JourneyTerminator> provider22, f<TerminateLocallyUseCase> provider23, f<ViewStateLookup> provider24, f<TipWithKindSource> provider25, f<AnalyticsTracker> provider26, f<SchedulerProvider2> provider27) {
        return new UpViewModelFactory(tipsModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27);
    }

    /**
     * The TipWithKindSource argument has the type that UpStoreFactory supplies.
     */
    public static ViewModel provideViewModel(TipsModule tipsModule, StateRecovery stateRecovery, JourneyTerminator journeyTerminator, TerminateLocallyUseCase terminateLocallyUseCase, ViewStateLookup viewStateLookup, TipWithKindSource tipWithKindSource, AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider2) {
        return e_2.e(tipsModule.provideTipsViewModel(stateRecovery, journeyTerminator, terminateLocallyUseCase, viewStateLookup, tipWithKindSource, analyticsTracker, schedulerProvider2));
    }

    /**
     * On every call the holders are queried left to right in the positional order above. An
     * exception from one holder stops the later ones.
     */
    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.stateRecoveryProvider.get(), this.journeyTerminatorProvider.get(), this.terminateLocallyUseCaseProvider.get(), this.viewStateLookupProvider.get(), this.tipWithKindSourceProvider.get(), this.analyticsTrackerProvider.get(), this.schedulerProvider.get());
    }
}
