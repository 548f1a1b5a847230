/*
 * Builds a SuggestedLocationsResource from a SuggestionsApi and a String-keyed ReactiveCache of
 * SuggestedLocation through SuggestedLocationsModule.providesSuggestionsRepository. The abstract
 * class offers only its static create, so values arrive already resolved.
 */
package app.di15;

import com.cydaza.rider.domain.suggestion.SuggestedLocation;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;

import app.cache.ReactiveCache;
import place.search.SuggestedLocationsResource;
import place.search.SuggestionsApi;

public abstract class SuggestedLocationsUseCaseFactory implements di.c_2<SuggestedLocationsResource> {
    public static SuggestedLocationsResource create(SuggestedLocationsModule suggestedLocationsModule, SuggestionsApi suggestionsApi, ReactiveCache<String, SuggestedLocation> reactiveCache) {
        return di.Preconditions2.checkProvidesReturn(suggestedLocationsModule.providesSuggestionsRepository(suggestionsApi, reactiveCache));
    }
}
