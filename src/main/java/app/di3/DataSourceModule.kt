/*
 * Dagger bindings that back ZoomAnimationStore with a SharedPreferencesZoomStore built from the
 * Context, then wrap that store in a JourneyStore served as JourneyTracker.
 */
package app.di3

import android.content.Context
import app.journey4.JourneyStore
import dagger.Module
import dagger.Provides
import journey.tracking.JourneyTracker
import zoomanimation.SharedPreferencesZoomStore
import zoomanimation.ZoomAnimationStore

@Module
class DataSourceModule {

    @Provides
    fun provideDataSource(context: Context): ZoomAnimationStore {
        return SharedPreferencesZoomStore(context)
    }

    @Provides
    fun provideRepository(dataSource: ZoomAnimationStore): JourneyTracker {
        return JourneyStore(dataSource)
    }

}
