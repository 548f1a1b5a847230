package app.di15;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import com.cydaza.rider.domain.suggestion.SuggestedLocation;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;
import di.c_2;
import di.Preconditions2;

public abstract class SuggestedLocationMapFactory implements c_2<ReactiveCache<String, SuggestedLocation>> {
  /**
   * The in-memory cache comes first and the database cache second, the order
   * providesSuggestionsCache takes. Swapping them does not compile because the types differ.
   */
  public static ReactiveCache<String, SuggestedLocation> create(SuggestedLocationsModule module,
      InMemoryCache<String, SuggestedLocation> source,
      DatabaseCache<String, SuggestedLocation> cache) {
    return Preconditions2.checkProvidesReturn(module.providesSuggestionsCache(source, cache));
  }
}
