/*
 * Lazily builds one shared resources database and a blocking wrapper around it, guarded by a
 * single lock. Both getters and warmup take the lock and run initialize first. Whichever is called
 * first pays for creation and init, and later calls return the stored instances.
 */
package com.zenratro.di

import android.content.Context

import androidx.annotation.Keep

import com.zenratro.resource.database.BlockingResourcesDatabase
import com.zenratro.resource.database.IBlockingResourcesDatabase
import com.zenratro.resource.database.IResourcesDatabase
import com.zenratro.resource.database.factory.AndroidResourcesDatabaseFactory

import kotlinx.coroutines.runBlocking

@Keep
object CommonLibraryDepInjector {
    private val lock: Any = Any()

    @Volatile
    internal var blockingResourcesDatabaseLazy: IBlockingResourcesDatabase? = null

    @Volatile
    internal var resourcesDatabaseLazy: IResourcesDatabase? = null

    @JvmStatic
    fun getBlockingResourcesDatabase(context: Context): IBlockingResourcesDatabase =
        synchronized(lock) {
            initialize(context)
            requireNotNull(value = blockingResourcesDatabaseLazy)
        }

    @JvmStatic
    fun getResourcesDatabase(context: Context): IResourcesDatabase = synchronized(lock) {
        initialize(context)
        requireNotNull(value = resourcesDatabaseLazy)
    }

    /**
     * Creation runs only while resourcesDatabaseLazy is null. runBlocking makes the suspending
     * init finish before the lock is released.
     */
    private fun initialize(context: Context) {
        runBlocking {
            if (resourcesDatabaseLazy == null) {
                resourcesDatabaseLazy = AndroidResourcesDatabaseFactory(context = context).create().also {
                    it.init()
                }
                // The nested getResourcesDatabase re-enters the same lock on this thread. Because
                // resourcesDatabaseLazy is already set, its initialize call does nothing.
                blockingResourcesDatabaseLazy = BlockingResourcesDatabase(resourcesDatabase = getResourcesDatabase(context = context))
            }
        }
    }

    @JvmStatic
    fun warmup(context: Context) =
        synchronized(lock) {
            initialize(context)
        }
}
