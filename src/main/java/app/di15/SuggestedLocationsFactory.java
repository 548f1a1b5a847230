package app.di15;

import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;
import di.c_2;
import di.Preconditions2;
import place.search.SuggestionsApi;
import suggestions.SuggestionsRepository;

public abstract class SuggestedLocationsFactory implements c_2<SuggestionsApi> {
  /**
   * Builds the SuggestionsApi straight from an already resolved repository, so every call reaches
   * the module again.
   */
  public static SuggestionsApi create(SuggestedLocationsModule module,
      SuggestionsRepository source) {
    return Preconditions2.checkProvidesReturn(module.providesSuggestionsApi(source));
  }
}
