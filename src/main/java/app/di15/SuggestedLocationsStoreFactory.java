/*
 * Builds a String-keyed DatabaseCache of SuggestedLocation from a Clock, a DatabaseHelper and a
 * CacheItemGsonAdapter through SuggestedLocationsModule.providesDatabaseCacheDataSource. Being
 * abstract with just a static create, the class holds no providers and takes resolved values from
 * its caller.
 */
package app.di15;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.suggestion.SuggestedLocation;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import time.Clock;

public abstract class SuggestedLocationsStoreFactory implements di.c_2<DatabaseCache<String, SuggestedLocation>> {
    public static DatabaseCache<String, SuggestedLocation> create(SuggestedLocationsModule suggestedLocationsModule, Clock clock, DatabaseHelper databaseHelper, CacheItemGsonAdapter<String, SuggestedLocation> cacheItemAdapter) {
        return di.Preconditions2.checkProvidesReturn(suggestedLocationsModule.providesDatabaseCacheDataSource(clock, databaseHelper, cacheItemAdapter));
    }
}
