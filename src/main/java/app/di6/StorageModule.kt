/*
 * Binds journey checking and clearing to storage-backed implementations that share a
 * JourneyStorage, which is a JalnoRiaStorage built from the Context.
 */
package app.di6

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import jalnoria.JalnoRiaStorage
import journey.JourneyChecker
import journey.JourneyClearer
import journey.JourneyStorage
import journey.StorageJourneyChecker
import journey.StorageJourneyClearer

@Module
class StorageModule {
    @Provides
    fun provideStorageWriter(storage: JourneyStorage): JourneyChecker = StorageJourneyChecker(storage)

    @Provides
    fun provideStorageReader(storage: JourneyStorage): JourneyClearer = StorageJourneyClearer(storage)

    @Provides
    @Reusable
    fun provideStorage(context: Context): JourneyStorage = JalnoRiaStorage(context)
}
