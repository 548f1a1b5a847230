/*
 * Each create() call builds a fresh ResourcesDatabase that reads its files through the given
 * Context's Android assets.
 */
package com.zenratro.resource.database.factory

import android.content.Context
import androidx.annotation.Keep
import com.zenratro.resource.database.IResourcesDatabase
import com.zenratro.resource.database.ResourcesDatabase
import com.zenratro.resource.database.assetsprovider.AndroidDatabaseAssetsProvider

@Keep
class AndroidResourcesDatabaseFactory(private val context: Context): IResourcesDatabaseFactory {
    override fun create(): IResourcesDatabase {
        return ResourcesDatabase(
            AndroidDatabaseAssetsProvider(context)
        )
    }
}
