/*
 * Builds the SuggestionsApiDefinition from an Environment2 and an ApiClient through
 * SuggestedLocationsModule.providesSuggestionsApiDefinition. That result is the input type of
 * SuggestionsServiceFactory.create, and only a static create is offered.
 */
package app.di15;

import com.cydaza.rider.data.suggestion.SuggestionsApiDefinition;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;

import api.ApiClient;
import app.environment2.Environment2;

public abstract class SuggestionsApiFactory implements di.c_2<SuggestionsApiDefinition> {
    public static SuggestionsApiDefinition create(SuggestedLocationsModule suggestedLocationsModule, Environment2 environment, ApiClient apiClient) {
        return di.Preconditions2.checkProvidesReturn(suggestedLocationsModule.providesSuggestionsApiDefinition(environment, apiClient));
    }
}
