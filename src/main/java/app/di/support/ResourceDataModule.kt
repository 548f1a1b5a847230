/*
 * Binds both sides of ServiceTypeStore: reads through ItemFetcher, implemented by ResourceFetcher
 * with a scheduler, and writes through ItemSaver, implemented by ResourceSaver.
 */
package app.di.support

import dagger.Module
import dagger.Provides
import resourcestore.ItemFetcher
import resourcestore.ResourceFetcher
import resourcestore.ItemSaver
import resourcestore.ResourceSaver
import scheduling.SchedulerProvider2
import servicetype.ServiceTypeStore

@Module
open class ResourceDataModule {

    @Provides
    fun provideItemStore(resource: ServiceTypeStore, threadScheduler: SchedulerProvider2): ItemFetcher {
        return ResourceFetcher(resource, threadScheduler)
    }

    /**
     * Unlike the fetcher, the saver is built without a scheduler.
     */
    @Provides
    fun provideItemSource(resource: ServiceTypeStore): ItemSaver {
        return ResourceSaver(resource)
    }
}
