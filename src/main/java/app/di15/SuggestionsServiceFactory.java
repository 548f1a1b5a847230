/*
 * Turns a SuggestionsApiDefinition into a SuggestionsRepository through
 * SuggestedLocationsModule.providesSuggestionsApiClient, returning the module's result through
 * di.Preconditions2.checkProvidesReturn. Only the static create is offered.
 */
package app.di15;

import com.cydaza.rider.data.suggestion.SuggestionsApiDefinition;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;

import suggestions.SuggestionsRepository;

public abstract class SuggestionsServiceFactory implements di.c_2<SuggestionsRepository> {
    public static SuggestionsRepository create(SuggestedLocationsModule suggestedLocationsModule, SuggestionsApiDefinition suggestionsApiDefinition) {
        return di.Preconditions2.checkProvidesReturn(suggestedLocationsModule.providesSuggestionsApiClient(suggestionsApiDefinition));
    }
}
