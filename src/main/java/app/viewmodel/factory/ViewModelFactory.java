/*
 * Factory for the journey ViewModel. The constructor and create only store the module and nine
 * providers. get() resolves every provider and hands the values to the static provideViewModel,
 * which forwards them to module.provideJourneyViewModel and checks the result. Callers that
 * already hold the nine values can call provideViewModel directly and skip the providers.
 */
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
import dagger.internal.Provider;

public final class ViewModelFactory implements c_2<ViewModel> {

    /**
     * The module builds the view model; this class only gathers its inputs and passes them on.
     */
    public final JourneyViewModelModule module;
    /**
     * None of these providers is called in the constructor, so creating the factory builds no
     * dependency; each one is resolved only when get() runs.
     */
    public final Provider<StateRecovery> stateRecovery;
    public final Provider<TravelStateNavigator> travelStateNavigator;
    public final Provider<AnalyticsTracker> analyticsTracker;
    public final Provider<JourneyTerminator> journeyTerminator;
    public final Provider<NordaVanUIAlternateQuery> alternateQuery;
    public final Provider<NordaVanUIAction> nordaVanUIAction;
    public final Provider<NordaVanView> nordaVanView;
    public final Provider<AppLinkRouter> appLinkRouter;
    public final Provider<StringProvider> stringProvider;

    public ViewModelFactory(JourneyViewModelModule module, Provider<StateRecovery> stateRecovery, Provider<TravelStateNavigator> travelStateNavigator, Provider<AnalyticsTracker> analyticsTracker, Provider<JourneyTerminator> journeyTerminator, Provider<NordaVanUIAlternateQuery> alternateQuery, Provider<NordaVanUIAction> nordaVanUIAction, Provider<NordaVanView> nordaVanView, Provider<AppLinkRouter> appLinkRouter, Provider<StringProvider> stringProvider) {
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

    public static ViewModelFactory create(JourneyViewModelModule module, Provider<StateRecovery> stateRecovery, Provider<TravelStateNavigator> travelStateNavigator, Provider<AnalyticsTracker> analyticsTracker, Provider<JourneyTerminator> journeyTerminator, Provider<NordaVanUIAlternateQuery> alternateQuery, Provider<NordaVanUIAction> nordaVanUIAction, Provider<NordaVanView> nordaVanView, Provider<AppLinkRouter> appLinkRouter, Provider<StringProvider> stringProvider) {
        // A plain wrapper around the constructor that resolves nothing.
        return new ViewModelFactory(module, stateRecovery, travelStateNavigator, analyticsTracker, journeyTerminator, alternateQuery, nordaVanUIAction, nordaVanView, appLinkRouter, stringProvider);
    }

    /**
     * Lets callers supply already-resolved dependencies. The order must match
     * provideJourneyViewModel, and the module's result passes through di.Preconditions2.checkProvidesReturn before it is
     * returned.
     */
    public static ViewModel provideViewModel(JourneyViewModelModule module, StateRecovery stateRecovery, TravelStateNavigator travelStateNavigator, AnalyticsTracker analyticsTracker, JourneyTerminator journeyTerminator, NordaVanUIAlternateQuery alternateQuery, NordaVanUIAction nordaVanUIAction, NordaVanView nordaVanView, AppLinkRouter appLinkRouter, StringProvider stringProvider) {
        // The nine values reach the module unchanged; the module itself is the receiver and is not
        // passed as an argument.
        return di.Preconditions2.checkProvidesReturn(module.provideJourneyViewModel(stateRecovery, travelStateNavigator, analyticsTracker, journeyTerminator, alternateQuery, nordaVanUIAction, nordaVanView, appLinkRouter, stringProvider));
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the providers are resolved in field order,
        // stateRecovery first and stringProvider last. Nothing is cached, so each call asks every
        // provider again and goes back to the module.
        return provideViewModel(module, stateRecovery.get(), travelStateNavigator.get(), analyticsTracker.get(), journeyTerminator.get(), alternateQuery.get(), nordaVanUIAction.get(), nordaVanView.get(), appLinkRouter.get(), stringProvider.get());
    }
}
