package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;

import app.applink2.AppLinkRouter;
import app.journey.routing.TravelStateNavigator;
import app.journey.termination.JourneyTerminator;
import app.state.recovery.StateRecovery;
import app.strings.StringProvider;
import analytics2.AnalyticsTracker;
import journey.creation.NordaVanUIAction;
import journey.creation.NordaVanUIAlternateQuery;
import journey.creation.NordaVanView;

import di.c_2;
import di.f;

/**
 * Builds the journey view model. It holds the module plus nine providers and resolves them only
 * when get() runs.
 */
public final class ViewModelFactory implements c_2<ViewModel> {

    public final JourneyViewModelModule module;
    public final f<StateRecovery> stateRecovery;
    public final f<TravelStateNavigator> travelStateNavigator;
    public final f<AnalyticsTracker> analyticsTracker;
    public final f<JourneyTerminator> journeyTerminator;
    public final f<NordaVanUIAlternateQuery> alternateQuery;
    public final f<NordaVanUIAction> nordaVanUIAction;
    public final f<NordaVanView> nordaVanView;
    public final f<AppLinkRouter> appLinkRouter;
    public final f<StringProvider> stringProvider;

    /**
     * Providers are stored unresolved, so building this factory never touches the dependency
     * graph.
     */
    public ViewModelFactory(JourneyViewModelModule module, f<StateRecovery> stateRecovery, f<TravelStateNavigator> travelStateNavigator, f<AnalyticsTracker> analyticsTracker, f<JourneyTerminator> journeyTerminator, f<NordaVanUIAlternateQuery> alternateQuery, f<NordaVanUIAction> nordaVanUIAction, f<NordaVanView> nordaVanView, f<AppLinkRouter> appLinkRouter, f<StringProvider> stringProvider) {
        this.module = module;
        this.stateRecovery = stateRecovery;
        this.travelStateNavigator = travelStateNavigator;
        this.analyticsTracker = analyticsTracker;
        this.journeyTerminator = journeyTerminator;
        this.alternateQuery = alternateQuery;
        this.nordaVanUIAction = nordaVanUIAction;
        this.nordaVanView = nordaVanView;
        this.appLinkRouter = appLinkRouter;
        this.stringProvider = stringProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor. Reordering either one
     * breaks callers that pass arguments by position.
     */
    public static ViewModelFactory create(JourneyViewModelModule module, f<StateRecovery> stateRecovery, f<TravelStateNavigator> travelStateNavigator, f<AnalyticsTracker> analyticsTracker, f<JourneyTerminator> journeyTerminator, f<NordaVanUIAlternateQuery> alternateQuery, f<NordaVanUIAction> nordaVanUIAction, f<NordaVanView> nordaVanView, f<AppLinkRouter> appLinkRouter, f<StringProvider> stringProvider) {
        return new ViewModelFactory(module, stateRecovery, travelStateNavigator, analyticsTracker, journeyTerminator, alternateQuery, nordaVanUIAction, nordaVanView, appLinkRouter, stringProvider);
    }

    /**
     * Lets callers supply already-resolved dependencies. The order must match
     * provideJourneyViewModel, and the module's result passes through gg0.e_2.e before it is
     * returned.
     */
    public static ViewModel provideViewModel(JourneyViewModelModule module, StateRecovery stateRecovery, TravelStateNavigator travelStateNavigator, AnalyticsTracker analyticsTracker, JourneyTerminator journeyTerminator, NordaVanUIAlternateQuery alternateQuery, NordaVanUIAction nordaVanUIAction, NordaVanView nordaVanView, AppLinkRouter appLinkRouter, StringProvider stringProvider) {
        return gg0.e_2.e(module.provideJourneyViewModel(stateRecovery, travelStateNavigator, analyticsTracker, journeyTerminator, alternateQuery, nordaVanUIAction, nordaVanView, appLinkRouter, stringProvider));
    }

    @Override
    public ViewModel get() {
        // Every call invokes get() on all nine providers in field order and asks the module for a
        // new result. Whether instances are shared depends on what each provider returns.
        return provideViewModel(module, stateRecovery.get(), travelStateNavigator.get(), analyticsTracker.get(), journeyTerminator.get(), alternateQuery.get(), nordaVanUIAction.get(), nordaVanView.get(), appLinkRouter.get(), stringProvider.get());
    }
}
