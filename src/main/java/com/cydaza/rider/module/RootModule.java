/*
 * Supplies the app-wide Context, a LayoutInflater built from it and the EventBus to the Dagger
 * graph, and pulls in four other modules. The Context given to the constructor is kept for the
 * module's lifetime and backs both Context-based providers.
 */
package com.cydaza.rider.module;

import android.content.Context;
import android.view.LayoutInflater;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.modules.DataSourceModule;
import com.cydaza.rider.domain.executors.ExecutorModule;
import com.cydaza.rider.domain.interactors.icons.IconsModule;
import com.cydaza.rider.ui.modules.BaseModule;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

/**
 * Modules necessary throughout the app
 */
@Module(
        library = true,
        includes = {BaseModule.class, ExecutorModule.class, IconsModule.class, DataSourceModule.class},
        injects = {
                CydazaApplication.class
        })
public class RootModule {

    private final Context mContext;

    public RootModule(Context context) {
        mContext = context;
    }

    @Provides Context provideApplicationContext() {
        return mContext;
    }

    // Not scoped, so each request builds an inflater from the held Context.
    @Provides LayoutInflater provideLayoutInflater() {
        return LayoutInflater.from(mContext);
    }


    // Returns EventBus's process-wide default instance, so code that calls EventBus.getDefault()
    // directly shares this same bus.
    @Singleton @Provides EventBus provideBus(){
        return EventBus.getDefault();
    }
}
