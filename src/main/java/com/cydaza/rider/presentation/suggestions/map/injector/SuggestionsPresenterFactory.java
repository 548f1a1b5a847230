package com.cydaza.rider.presentation.suggestions.map.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity;
import viewstate.ViewStateWriter;

/**
 * Provider for {@link Navigator2}.
 */
public final class SuggestionsPresenterFactory {
    /**
     * The activity is passed as the view, so the returned Navigator2 is built for that activity.
     * The module's result passes through di.Preconditions2.checkProvidesReturn.
     */
    public static Navigator2 provideSuggestionsPresenter(ChooseLocationFromMapModule module, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter,
        ChooseLocationFromMapActivity view) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(appLinkStore, viewStateWriter, view));
    }
}
