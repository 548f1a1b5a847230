/*
 * Supplies one shared Volley RequestQueue and a new UserLocalDataStore for each request. Both are
 * built from a Context that another module must bind, since this module is declared incomplete.
 */
package com.cydaza.rider.datasource.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl;
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, library = true)
public class DataSourceModule {

    @Provides
    @Singleton
    RequestQueue provideRequestQueue(Context ctx) {
        // HurlStack makes the queue send its network calls through HttpURLConnection.
        return Volley.newRequestQueue(ctx, new HurlStack());
    }

    @Provides
    UserLocalDataStore provideDataStore(Context context) {
        return new UserLocalDataStoreImpl(context, new UserRealmMapper());
    }
}
